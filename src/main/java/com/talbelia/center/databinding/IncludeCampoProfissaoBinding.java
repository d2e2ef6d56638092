/*
 * Holds references to the include_campo_profissao views: a LinearLayout root, a TextInputLayout
 * and the TextInputEditText of that field. The two inflate methods and bind form one path: inflate
 * creates the view tree, bind does the lookups, then the private constructor runs. Every instance
 * therefore has all three references set and non-null.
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
 * Binds include_campo_profissao.xml (area meus-dados).
 */
public final class IncludeCampoProfissaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText profissaoTextInputEditText;

  @NonNull
  public final TextInputLayout profissaoTextInputLayout;

  /**
   * Private, so bind is the only place that builds an instance, and only after both lookups have
   * returned non-null views.
   */
  private IncludeCampoProfissaoBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText profissaoTextInputEditText, @NonNull TextInputLayout profissaoTextInputLayout) {
    this.rootView = rootView;
    this.profissaoTextInputEditText = profissaoTextInputEditText;
    this.profissaoTextInputLayout = profissaoTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCampoProfissaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampoProfissaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_campo_profissao, parent, false);
    // Added after inflating rather than through inflate's own attach flag, so root is the layout's
    // root and can be passed straight to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampoProfissaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profissaoTextInputEditText;
      TextInputEditText profissaoTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (profissaoTextInputEditText == null) {
        break missingId;
      }

      id = R.id.profissaoTextInputLayout;
      TextInputLayout profissaoTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (profissaoTextInputLayout == null) {
        break missingId;
      }

      return new IncludeCampoProfissaoBinding((LinearLayout) rootView, profissaoTextInputEditText, profissaoTextInputLayout);
    }
    // Example: a tree holding profissaoTextInputEditText but not profissaoTextInputLayout breaks
    // at the second check with id set to the layout's ID, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
