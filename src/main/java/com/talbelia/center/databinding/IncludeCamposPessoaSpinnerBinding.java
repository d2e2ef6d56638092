/*
 * Wraps a layout whose LinearLayout root holds two Spinner children, spinnerEscolaridade and
 * spinnerEstadoCivil, in a typed holder. Callers either inflate
 * R.layout.include_campos_pessoa_spinner through one of the inflate methods or hand an existing
 * view tree to bind. Both paths end in bind, the only caller of the private constructor. bind
 * looks each child up by id and throws if one is absent, so any binding it returns has both
 * spinners set.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_campos_pessoa_spinner.xml (area meus-dados).
 */
public final class IncludeCamposPessoaSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerEscolaridade;

  @NonNull
  public final Spinner spinnerEstadoCivil;

  private IncludeCamposPessoaSpinnerBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinnerEscolaridade, @NonNull Spinner spinnerEstadoCivil) {
    this.rootView = rootView;
    this.spinnerEscolaridade = spinnerEscolaridade;
    this.spinnerEstadoCivil = spinnerEstadoCivil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCamposPessoaSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCamposPessoaSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take its layout parameters. Attaching is left to
    // the explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_campos_pessoa_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCamposPessoaSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinnerEscolaridade;
      Spinner spinnerEscolaridade = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEscolaridade == null) {
        break missingId;
      }

      id = R.id.spinnerEstadoCivil;
      Spinner spinnerEstadoCivil = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEstadoCivil == null) {
        break missingId;
      }

      return new IncludeCamposPessoaSpinnerBinding((LinearLayout) rootView, spinnerEscolaridade, spinnerEstadoCivil);
    }
    // id still holds the id of the lookup that failed, so the message names that view. For
    // example, if only spinnerEstadoCivil is absent, id is R.id.spinnerEstadoCivil and the message
    // ends with its resource name, such as <package>:id/spinnerEstadoCivil.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
