/*
 * Gives typed access to the views of the include_campo_nome layout, whose root is a LinearLayout
 * holding a TextInputLayout and a TextInputEditText. Both inflate overloads end in bind. bind can
 * also be called directly on a view tree that was inflated elsewhere. It looks up each child by ID
 * and only then builds the holder, whose fields never change afterwards.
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
 * Binds include_campo_nome.xml (area meus-dados).
 */
public final class IncludeCampoNomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText nomeTextInputEditText;

  @NonNull
  public final TextInputLayout nomeTextInputLayout;

  private IncludeCampoNomeBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText nomeTextInputEditText, @NonNull TextInputLayout nomeTextInputLayout) {
    this.rootView = rootView;
    this.nomeTextInputEditText = nomeTextInputEditText;
    this.nomeTextInputLayout = nomeTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCampoNomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampoNomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, while parent
    // still supplies the layout params. Attaching is then done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_campo_nome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampoNomeBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.nomeTextInputEditText;
      TextInputEditText nomeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (nomeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.nomeTextInputLayout;
      TextInputLayout nomeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nomeTextInputLayout == null) {
        break missingId;
      }

      return new IncludeCampoNomeBinding((LinearLayout) rootView, nomeTextInputEditText, nomeTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
