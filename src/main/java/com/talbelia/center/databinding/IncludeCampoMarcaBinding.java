/*
 * Wraps include_campo_marca so callers can use marcaTextInputEditText and marcaTextInputLayout
 * directly. The inflate overloads inflate the layout and hand its root to bind. bind resolves both
 * IDs in order and builds the binding only when both are present. Otherwise it throws a
 * NullPointerException that carries the missing view's resource name.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talbelia.center.R;

/**
 * Binds include_campo_marca.xml (area meus-dados).
 */
public final class IncludeCampoMarcaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText marcaTextInputEditText;

  @NonNull
  public final TextInputLayout marcaTextInputLayout;

  private IncludeCampoMarcaBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText marcaTextInputEditText, @NonNull TextInputLayout marcaTextInputLayout) {
    this.rootView = rootView;
    this.marcaTextInputEditText = marcaTextInputEditText;
    this.marcaTextInputLayout = marcaTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCampoMarcaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampoMarcaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation sees the parent for layout params but does not attach. attachToParent set to true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.include_campo_marca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampoMarcaBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the block is left with id still set to that view's ID, which the message
    // below uses.
    missingId: {
      id = R.id.marcaTextInputEditText;
      TextInputEditText marcaTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (marcaTextInputEditText == null) {
        break missingId;
      }

      id = R.id.marcaTextInputLayout;
      TextInputLayout marcaTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (marcaTextInputLayout == null) {
        break missingId;
      }

      return new IncludeCampoMarcaBinding((LinearLayout) rootView, marcaTextInputEditText, marcaTextInputLayout);
    }
    // Turns the int ID into its resource name so that the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
