/*
 * Binds an inflated include_linear_layout_telefone tree, exposing its TelefoneLinearLayout child
 * under the name telefoneLinearLayout. The three-argument inflate inflates against an optional
 * parent, attaches only if asked, then passes the root to bind. bind looks the child up by ID and
 * either builds the object or falls through the labeled block to throw.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.TelefoneLinearLayout;

/**
 * Binds include_linear_layout_telefone.xml (area meus-dados).
 */
public final class IncludeLinearLayoutTelefoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view class as the cell-phone binding, but here it is found under the
   * telefoneLinearLayout ID.
   */
  @NonNull
  public final TelefoneLinearLayout telefoneLinearLayout;

  /**
   * Private; bind is the only caller, and it passes non-null values.
   */
  private IncludeLinearLayoutTelefoneBinding(@NonNull LinearLayout rootView, @NonNull TelefoneLinearLayout telefoneLinearLayout) {
    this.rootView = rootView;
    this.telefoneLinearLayout = telefoneLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLinearLayoutTelefoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLinearLayoutTelefoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false returns the layout's own root rather than the parent, which bind
    // needs as its input.
    View root = inflater.inflate(R.layout.include_linear_layout_telefone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLinearLayoutTelefoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.telefoneLinearLayout;
      // The search goes below the root for the telefoneLinearLayout ID; a null result means the
      // layout lacks it.
      TelefoneLinearLayout telefoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (telefoneLinearLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new IncludeLinearLayoutTelefoneBinding((LinearLayout) rootView, telefoneLinearLayout);
    }
    // id still holds the failed ID here, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
