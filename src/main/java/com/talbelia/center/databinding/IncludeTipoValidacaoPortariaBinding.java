/*
 * Inflates include_tipo_validacao_portaria, or binds an existing root, and exposes an image, a
 * RadioGroupView and an inner LinearLayout under a FrameLayout root. The inflate overloads pass
 * the root to bind, which finds the three children in a fixed order. bind either returns a binding
 * with every field filled or throws naming the first child that is missing.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.RadioGroupView;

/**
 * Binding for include_tipo_validacao_portaria, whose root is a FrameLayout.
 */
public final class IncludeTipoValidacaoPortariaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView portariaRegraImageView;

  /**
   * This field's type comes from the app's own viewModel package rather than the Android widgets.
   * The view with this id must be a RadioGroupView.
   */
  @NonNull
  public final RadioGroupView radioGroupView;

  @NonNull
  public final LinearLayout tipoValidacaoLinearLayout;

  private IncludeTipoValidacaoPortariaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView portariaRegraImageView, @NonNull RadioGroupView radioGroupView,
      @NonNull LinearLayout tipoValidacaoLinearLayout) {
    this.rootView = rootView;
    this.portariaRegraImageView = portariaRegraImageView;
    this.radioGroupView = radioGroupView;
    this.tipoValidacaoLinearLayout = tipoValidacaoLinearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTipoValidacaoPortariaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTipoValidacaoPortariaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while the root stays detached. The explicit addView runs only
    // for attachToParent, and then parent must be non-null.
    View root = inflater.inflate(R.layout.include_tipo_validacao_portaria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTipoValidacaoPortariaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.portariaRegraImageView;
      ImageView portariaRegraImageView = ViewBindings.findChildViewById(rootView, id);
      if (portariaRegraImageView == null) {
        break missingId;
      }

      id = R.id.radioGroupView;
      // findChildViewById returns its result as the requested type, so a view with this id of
      // another class fails at this assignment with ClassCastException rather than a null result.
      RadioGroupView radioGroupView = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupView == null) {
        break missingId;
      }

      id = R.id.tipoValidacaoLinearLayout;
      LinearLayout tipoValidacaoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipoValidacaoLinearLayout == null) {
        break missingId;
      }

      // This step is reached only when all three children were found. The root cast requires a
      // FrameLayout top element.
      return new IncludeTipoValidacaoPortariaBinding((FrameLayout) rootView, portariaRegraImageView,
          radioGroupView, tipoValidacaoLinearLayout);
    }
    // The stored id names the child whose lookup returned null; getResourceName turns it into
    // package:id/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
