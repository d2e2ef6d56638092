/*
 * Gives typed access to the include_campo_nome_tratamento layout: a LinearLayout root plus the
 * TextInputLayout and TextInputEditText of one text field. Instances come only from the static
 * methods, since the constructor is private. inflate builds the view tree and hands its root to
 * bind, which resolves both children or throws.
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
 * Binds include_campo_nome_tratamento.xml (area meus-dados).
 */
public final class IncludeCampoNomeTratamentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText nomeTratamentoTextInputEditText;

  @NonNull
  public final TextInputLayout nomeTratamentoTextInputLayout;

  private IncludeCampoNomeTratamentoBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText nomeTratamentoTextInputEditText, @NonNull TextInputLayout nomeTratamentoTextInputLayout) {
    this.rootView = rootView;
    this.nomeTratamentoTextInputEditText = nomeTratamentoTextInputEditText;
    this.nomeTratamentoTextInputLayout = nomeTratamentoTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCampoNomeTratamentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container, and the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampoNomeTratamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_campo_nome_tratamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampoNomeTratamentoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nomeTratamentoTextInputEditText;
      TextInputEditText nomeTratamentoTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (nomeTratamentoTextInputEditText == null) {
        break missingId;
      }

      id = R.id.nomeTratamentoTextInputLayout;
      TextInputLayout nomeTratamentoTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nomeTratamentoTextInputLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type makes bind fail
      // with ClassCastException rather than the missing-view exception.
      return new IncludeCampoNomeTratamentoBinding((LinearLayout) rootView, nomeTratamentoTextInputEditText, nomeTratamentoTextInputLayout);
    }
    // getResourceName returns the full package:type/entry name, so the message is "Missing
    // required view with ID: " followed by that qualified ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
