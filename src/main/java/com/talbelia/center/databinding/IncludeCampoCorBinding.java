/*
 * Wraps include_campo_cor so callers get its text field and the layout around it as typed fields.
 * inflate builds the view tree and passes its root to bind, which finds corTextInputEditText and
 * then corTextInputLayout. The private constructor runs only when both are found, so neither field
 * is ever null. A missing view stops bind with a NullPointerException that names that view's
 * resource.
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
 * Binds include_campo_cor.xml (area meus-dados).
 */
public final class IncludeCampoCorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText corTextInputEditText;

  @NonNull
  public final TextInputLayout corTextInputLayout;

  private IncludeCampoCorBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText corTextInputEditText, @NonNull TextInputLayout corTextInputLayout) {
    this.rootView = rootView;
    this.corTextInputEditText = corTextInputEditText;
    this.corTextInputLayout = corTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCampoCorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampoCorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to shape layout params. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_campo_cor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampoCorBinding bind(@NonNull View rootView) {
    int id;
    // If corTextInputEditText is missing, the block exits with id = R.id.corTextInputEditText, and
    // corTextInputLayout is never looked up.
    missingId: {
      id = R.id.corTextInputEditText;
      TextInputEditText corTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (corTextInputEditText == null) {
        break missingId;
      }

      id = R.id.corTextInputLayout;
      TextInputLayout corTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (corTextInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new IncludeCampoCorBinding((LinearLayout) rootView, corTextInputEditText, corTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
