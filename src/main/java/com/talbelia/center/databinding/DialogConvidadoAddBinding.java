/*
 * Maps the dialog_convidado_add layout onto typed fields: a custom button view, cancel and close
 * controls, a title, a content text, a scroll container and a nested binding for an included
 * visitor section. A tree from either inflate overload goes to bind. bind checks each id in a
 * fixed order, converts the include into its own binding, and only then builds the instance
 * through the private constructor.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.ButtonCornerRadiusView;

/**
 * Binding for dialog_convidado_add, whose root is a LinearLayout.
 */
public final class DialogConvidadoAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's ButtonCornerRadiusView. findChildViewById returns whatever type the
   * assignment asks for, so a different view class under this id would throw ClassCastException
   * here rather than return null.
   */
  @NonNull
  public final ButtonCornerRadiusView buttonView;

  @NonNull
  public final TextView cancelarTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView conteudoTextView;

  /**
   * Stores the included section as its own binding, so its inner views are reached through this
   * field rather than by separate lookups.
   */
  @NonNull
  public final PortariaIncludeVisitantesBinding includeVisitantes;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tituloTextView;

  private DialogConvidadoAddBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCornerRadiusView buttonView, @NonNull TextView cancelarTextView,
      @NonNull ImageView closeImageView, @NonNull TextView conteudoTextView,
      @NonNull PortariaIncludeVisitantesBinding includeVisitantes, @NonNull ScrollView scrollView,
      @NonNull TextView tituloTextView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.cancelarTextView = cancelarTextView;
    this.closeImageView = closeImageView;
    this.conteudoTextView = conteudoTextView;
    this.includeVisitantes = includeVisitantes;
    this.scrollView = scrollView;
    this.tituloTextView = tituloTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvidadoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvidadoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent, if any, only supplies layout parameters,
    // and the explicit addView below handles attachment, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_convidado_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvidadoAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives a single exit for every failed lookup. Reaching the end of the block
    // means all seven views were found.
    missingId: {
      id = R.id.buttonView;
      ButtonCornerRadiusView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.cancelarTextView;
      TextView cancelarTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelarTextView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.conteudoTextView;
      TextView conteudoTextView = ViewBindings.findChildViewById(rootView, id);
      if (conteudoTextView == null) {
        break missingId;
      }

      // The include is looked up as a plain View first. If it is absent, the failure is reported
      // before PortariaIncludeVisitantesBinding.bind is ever called.
      id = R.id.includeVisitantes;
      View includeVisitantes = ViewBindings.findChildViewById(rootView, id);
      if (includeVisitantes == null) {
        break missingId;
      }
      // Only the nested binding is passed to the constructor. The raw included view itself is not
      // kept.
      PortariaIncludeVisitantesBinding binding_includeVisitantes = PortariaIncludeVisitantesBinding.bind(
          includeVisitantes);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout. Any other root type throws
      // ClassCastException, and only after all seven lookups have passed.
      return new DialogConvidadoAddBinding((LinearLayout) rootView, buttonView, cancelarTextView,
          closeImageView, conteudoTextView, binding_includeVisitantes, scrollView, tituloTextView);
    }
    // The resource name of the failing id becomes part of the message. If closeImageView were
    // absent, for example, the message names that id, because buttonView and cancelarTextView were
    // already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
