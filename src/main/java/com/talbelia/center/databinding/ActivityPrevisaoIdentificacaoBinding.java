/*
 * Binds the activity_previsao_identificacao layout: a LinearLayout root holding three
 * TextInputLayoutView fields, a FotoCircleView, a TelefoneLinearLayout, a Button, an inner
 * LinearLayout, and one included section wrapped in its own binding. The inflate overloads inflate
 * the layout and delegate to bind. bind resolves the eight children by ID in turn and builds the
 * object only when none is absent; otherwise it throws NullPointerException with the first absent
 * ID's resource name.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.FotoCircleView;
import com.talbelia.center.viewModel.TelefoneLinearLayout;
import com.talbelia.center.viewModel.TextInputLayoutView;

/**
 * Binding for activity_previsao_identificacao, whose root is a LinearLayout.
 */
public final class ActivityPrevisaoIdentificacaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayoutView emailTextInputLayoutView;

  @NonNull
  public final FotoCircleView fotoCircleView;

  /**
   * Holds the nested binding made from the included view, not that view.
   */
  @NonNull
  public final IncludeAvancarBinding includeAvancar;

  @NonNull
  public final Button limparCamposButton;

  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final TextInputLayoutView nomeTextInputLayoutView;

  @NonNull
  public final TextInputLayoutView sobrenomeTextInputLayoutView;

  @NonNull
  public final TelefoneLinearLayout telefoneTelefoneLinearLayout;

  private ActivityPrevisaoIdentificacaoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayoutView emailTextInputLayoutView, @NonNull FotoCircleView fotoCircleView,
      @NonNull IncludeAvancarBinding includeAvancar, @NonNull Button limparCamposButton,
      @NonNull LinearLayout mainLinearLayout, @NonNull TextInputLayoutView nomeTextInputLayoutView,
      @NonNull TextInputLayoutView sobrenomeTextInputLayoutView,
      @NonNull TelefoneLinearLayout telefoneTelefoneLinearLayout) {
    this.rootView = rootView;
    this.emailTextInputLayoutView = emailTextInputLayoutView;
    this.fotoCircleView = fotoCircleView;
    this.includeAvancar = includeAvancar;
    this.limparCamposButton = limparCamposButton;
    this.mainLinearLayout = mainLinearLayout;
    this.nomeTextInputLayoutView = nomeTextInputLayoutView;
    this.sobrenomeTextInputLayoutView = sobrenomeTextInputLayoutView;
    this.telefoneTelefoneLinearLayout = telefoneTelefoneLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrevisaoIdentificacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrevisaoIdentificacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so its result is the layout root; that is the view bind
    // expects and casts.
    View root = inflater.inflate(R.layout.activity_previsao_identificacao, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrevisaoIdentificacaoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.emailTextInputLayoutView;
      // Assignment casts the generic result to TextInputLayoutView, so a view with the same ID but
      // another class fails with ClassCastException, not with the missing-ID exception.
      TextInputLayoutView emailTextInputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayoutView == null) {
        break missingId;
      }

      id = R.id.fotoCircleView;
      FotoCircleView fotoCircleView = ViewBindings.findChildViewById(rootView, id);
      if (fotoCircleView == null) {
        break missingId;
      }

      id = R.id.includeAvancar;
      View includeAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeAvancar == null) {
        break missingId;
      }
      // The include's view is wrapped right away, before the next lookup.
      IncludeAvancarBinding binding_includeAvancar = IncludeAvancarBinding.bind(includeAvancar);

      id = R.id.limparCamposButton;
      Button limparCamposButton = ViewBindings.findChildViewById(rootView, id);
      if (limparCamposButton == null) {
        break missingId;
      }

      id = R.id.mainLinearLayout;
      // findChildViewById searches the children of rootView, so this is a separate LinearLayout
      // from the one getRoot returns.
      LinearLayout mainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayout == null) {
        break missingId;
      }

      id = R.id.nomeTextInputLayoutView;
      TextInputLayoutView nomeTextInputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (nomeTextInputLayoutView == null) {
        break missingId;
      }

      id = R.id.sobrenomeTextInputLayoutView;
      TextInputLayoutView sobrenomeTextInputLayoutView = ViewBindings.findChildViewById(rootView,
          id);
      if (sobrenomeTextInputLayoutView == null) {
        break missingId;
      }

      id = R.id.telefoneTelefoneLinearLayout;
      TelefoneLinearLayout telefoneTelefoneLinearLayout = ViewBindings.findChildViewById(rootView,
          id);
      if (telefoneTelefoneLinearLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root cast throws ClassCastException
      // if the root is of another type.
      return new ActivityPrevisaoIdentificacaoBinding((LinearLayout) rootView,
          emailTextInputLayoutView, fotoCircleView, binding_includeAvancar, limparCamposButton,
          mainLinearLayout, nomeTextInputLayoutView, sobrenomeTextInputLayoutView,
          telefoneTelefoneLinearLayout);
    }
    // For example, a layout lacking telefoneTelefoneLinearLayout but having every earlier child
    // leaves id at R.id.telefoneTelefoneLinearLayout, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
