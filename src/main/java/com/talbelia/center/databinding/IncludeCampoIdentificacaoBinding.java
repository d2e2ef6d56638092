/*
 * Wraps include_campo_identificacao, giving callers identificacaoTextInputEditText and
 * identificacaoTextInputLayout as typed fields. inflate creates the view tree and passes its root
 * to bind. bind checks the two IDs in order and calls the private constructor only when both
 * resolve, so neither field can be null. If either view is absent, bind throws a
 * NullPointerException that names the first one missing.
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
 * Binds include_campo_identificacao.xml (area meus-dados).
 */
public final class IncludeCampoIdentificacaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText identificacaoTextInputEditText;

  @NonNull
  public final TextInputLayout identificacaoTextInputLayout;

  /**
   * Private so that every instance comes from bind with both views already confirmed.
   */
  private IncludeCampoIdentificacaoBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText identificacaoTextInputEditText, @NonNull TextInputLayout identificacaoTextInputLayout) {
    this.rootView = rootView;
    this.identificacaoTextInputEditText = identificacaoTextInputEditText;
    this.identificacaoTextInputLayout = identificacaoTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCampoIdentificacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampoIdentificacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the attach is done by addView below. A null
    // parent combined with attachToParent set to true fails at that call with
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_campo_identificacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampoIdentificacaoBinding bind(@NonNull View rootView) {
    int id;
    // The edit text is looked up first; if it is missing, the exception names it even if the
    // layout is missing too.
    missingId: {
      id = R.id.identificacaoTextInputEditText;
      TextInputEditText identificacaoTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (identificacaoTextInputEditText == null) {
        break missingId;
      }

      id = R.id.identificacaoTextInputLayout;
      TextInputLayout identificacaoTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (identificacaoTextInputLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout and throws ClassCastException
      // if it is not.
      return new IncludeCampoIdentificacaoBinding((LinearLayout) rootView, identificacaoTextInputEditText, identificacaoTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
