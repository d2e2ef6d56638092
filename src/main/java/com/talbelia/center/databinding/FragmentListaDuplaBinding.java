/*
 * Binds the fragment_lista_dupla layout into one object. It carries two ListContentView lists with
 * their titles and containers, an arrow ImageView, two more TextViews and a RadioGroupView. It
 * also holds a nested IncludeMinhasReservasBinding for an included sub-layout. inflate loads the
 * layout and passes the root to bind. bind checks thirteen children by ID, delegates the included
 * part to the nested binding's own bind, and takes relative straight from the root. All references
 * are final and set once in the private constructor.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.ListContentView;
import com.talbelia.center.viewModel.RadioGroupView;

/**
 * Binding for fragment_lista_dupla: two lists, the second one collapsed under a header that expands
 * it. The root carries the relative id, so relative and rootView are the same LinearLayout.
 */
public final class FragmentListaDuplaBinding implements ViewBinding {
  /**
   * Same object as the relative field, since bind takes both from the one root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView autorizarTextView;

  @NonNull
  public final TextView descritivoTextView;

  @NonNull
  public final ListContentView firstContentView;

  @NonNull
  public final LinearLayout firstLinear;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout firstTituloLinear;

  /**
   * Holds a binding, not a view. Reach the included layout's views through its fields, and its
   * root through its getRoot.
   */
  @NonNull
  public final IncludeMinhasReservasBinding includeMinhasReservas;

  @NonNull
  public final RadioGroupView radioGroupView;

  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final ListContentView secondContentView;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final LinearLayout secondLinear;

  @NonNull
  public final TextView secondTextView;

  private FragmentListaDuplaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView autorizarTextView,
      @NonNull TextView descritivoTextView, @NonNull ListContentView firstContentView,
      @NonNull LinearLayout firstLinear, @NonNull TextView firstTextView,
      @NonNull LinearLayout firstTituloLinear,
      @NonNull IncludeMinhasReservasBinding includeMinhasReservas,
      @NonNull RadioGroupView radioGroupView, @NonNull LinearLayout relative,
      @NonNull ListContentView secondContentView, @NonNull FrameLayout secondFrameLayout,
      @NonNull LinearLayout secondLinear, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.autorizarTextView = autorizarTextView;
    this.descritivoTextView = descritivoTextView;
    this.firstContentView = firstContentView;
    this.firstLinear = firstLinear;
    this.firstTextView = firstTextView;
    this.firstTituloLinear = firstTituloLinear;
    this.includeMinhasReservas = includeMinhasReservas;
    this.radioGroupView = radioGroupView;
    this.relative = relative;
    this.secondContentView = secondContentView;
    this.secondFrameLayout = secondFrameLayout;
    this.secondLinear = secondLinear;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListaDuplaBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaDuplaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below. attachToParent true with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.fragment_lista_dupla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaDuplaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order follows the field list: arrowImageView, autorizarTextView, descritivoTextView,
    // firstContentView, firstLinear, firstTextView, firstTituloLinear, includeMinhasReservas,
    // radioGroupView, then the second-list views. If firstTextView and secondTextView were both
    // absent, only firstTextView would be reported.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.autorizarTextView;
      TextView autorizarTextView = ViewBindings.findChildViewById(rootView, id);
      if (autorizarTextView == null) {
        break missingId;
      }

      id = R.id.descritivoTextView;
      TextView descritivoTextView = ViewBindings.findChildViewById(rootView, id);
      if (descritivoTextView == null) {
        break missingId;
      }

      id = R.id.firstContentView;
      ListContentView firstContentView = ViewBindings.findChildViewById(rootView, id);
      if (firstContentView == null) {
        break missingId;
      }

      id = R.id.firstLinear;
      LinearLayout firstLinear = ViewBindings.findChildViewById(rootView, id);
      if (firstLinear == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.firstTituloLinear;
      LinearLayout firstTituloLinear = ViewBindings.findChildViewById(rootView, id);
      if (firstTituloLinear == null) {
        break missingId;
      }

      id = R.id.includeMinhasReservas;
      // Looked up as a plain View because its typed children are resolved by the nested binding,
      // not here.
      View includeMinhasReservas = ViewBindings.findChildViewById(rootView, id);
      if (includeMinhasReservas == null) {
        break missingId;
      }
      // The nested bind performs its own lookups. If the included layout lacks one of its views,
      // that call throws with the nested class's missing ID, and this block's id plays no part.
      IncludeMinhasReservasBinding binding_includeMinhasReservas = IncludeMinhasReservasBinding.bind(includeMinhasReservas);

      id = R.id.radioGroupView;
      RadioGroupView radioGroupView = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupView == null) {
        break missingId;
      }

      // No lookup is made and id is not changed, so later failures still report their own ID. A
      // root that is not a LinearLayout throws a ClassCastException at this cast, before
      // secondContentView is searched.
      LinearLayout relative = (LinearLayout) rootView;

      id = R.id.secondContentView;
      ListContentView secondContentView = ViewBindings.findChildViewById(rootView, id);
      if (secondContentView == null) {
        break missingId;
      }

      id = R.id.secondFrameLayout;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.secondLinear;
      LinearLayout secondLinear = ViewBindings.findChildViewById(rootView, id);
      if (secondLinear == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as relative.
      return new FragmentListaDuplaBinding((LinearLayout) rootView, arrowImageView,
          autorizarTextView, descritivoTextView, firstContentView, firstLinear, firstTextView,
          firstTituloLinear, binding_includeMinhasReservas, radioGroupView, relative,
          secondContentView, secondFrameLayout, secondLinear, secondTextView);
    }
    // Only failures inside this block reach here. Errors from the nested binding or from the casts
    // leave bind by their own exceptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
