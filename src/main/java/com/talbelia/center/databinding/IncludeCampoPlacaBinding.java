/*
 * Gives typed access to the include_campo_placa layout, a LinearLayout root with one
 * TextInputLayout and its TextInputEditText. Callers get an instance from inflate, which creates
 * and optionally attaches the view tree, or from bind on an existing tree. The instance only holds
 * references and does no work of its own.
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
 * Binds include_campo_placa.xml (area meus-dados).
 */
public final class IncludeCampoPlacaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText placaTextInputEditText;

  @NonNull
  public final TextInputLayout placaTextInputLayout;

  private IncludeCampoPlacaBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText placaTextInputEditText, @NonNull TextInputLayout placaTextInputLayout) {
    this.rootView = rootView;
    this.placaTextInputEditText = placaTextInputEditText;
    this.placaTextInputLayout = placaTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCampoPlacaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampoPlacaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_campo_placa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampoPlacaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is checked before its layout, so if both are absent the exception names
      // placaTextInputEditText, not placaTextInputLayout.
      id = R.id.placaTextInputEditText;
      TextInputEditText placaTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (placaTextInputEditText == null) {
        break missingId;
      }

      id = R.id.placaTextInputLayout;
      TextInputLayout placaTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (placaTextInputLayout == null) {
        break missingId;
      }

      return new IncludeCampoPlacaBinding((LinearLayout) rootView, placaTextInputEditText, placaTextInputLayout);
    }
    // Reached only through a break, never after the return inside the block, so id here is always
    // the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
