/*
 * Wraps include_campo_modelo so callers reach modeloTextInputEditText and modeloTextInputLayout
 * through fields. inflate produces the view tree and forwards its root to bind. bind looks up the
 * edit text and then the layout, and returns a binding only when both exist. A missing view causes
 * a NullPointerException that names its ID, so no instance ever holds a null view.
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
 * Binds include_campo_modelo.xml (area meus-dados).
 */
public final class IncludeCampoModeloBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText modeloTextInputEditText;

  @NonNull
  public final TextInputLayout modeloTextInputLayout;

  /**
   * Private and used only by bind, once both lookups have returned views.
   */
  private IncludeCampoModeloBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText modeloTextInputEditText, @NonNull TextInputLayout modeloTextInputLayout) {
    this.rootView = rootView;
    this.modeloTextInputEditText = modeloTextInputEditText;
    this.modeloTextInputLayout = modeloTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCampoModeloBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent. The caller must add getRoot() to a container before
    // the field is visible.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampoModeloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params without attaching; addView below does the attach and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_campo_modelo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampoModeloBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only modeloTextInputLayout is missing, the first check passes and the second
    // breaks with id = R.id.modeloTextInputLayout.
    missingId: {
      id = R.id.modeloTextInputEditText;
      TextInputEditText modeloTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (modeloTextInputEditText == null) {
        break missingId;
      }

      id = R.id.modeloTextInputLayout;
      TextInputLayout modeloTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeloTextInputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new IncludeCampoModeloBinding((LinearLayout) rootView, modeloTextInputEditText, modeloTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
