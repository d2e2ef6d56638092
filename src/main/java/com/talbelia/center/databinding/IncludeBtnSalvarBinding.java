/*
 * Holds the root LinearLayout of include_btn_salvar and the AppCompatButton found under
 * R.id.salvarButton. The inflate overloads create the layout and delegate to bind. bind checks the
 * button is present and throws a NullPointerException naming the id when it is missing.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_btn_salvar.xml (area meus-dados).
 */
public final class IncludeBtnSalvarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton salvarButton;

  /**
   * Private, so every instance comes from bind with a button that has already been found.
   */
  private IncludeBtnSalvarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton salvarButton) {
    this.rootView = rootView;
    this.salvarButton = salvarButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBtnSalvarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBtnSalvarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. A non-null parent only lets the inflater give the root matching
    // layout params.
    View root = inflater.inflate(R.layout.include_btn_salvar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent on this branch, or a NullPointerException is thrown before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBtnSalvarBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor, with id still equal to R.id.salvarButton
    // for the message.
    missingId: {
      id = R.id.salvarButton;
      AppCompatButton salvarButton = ViewBindings.findChildViewById(rootView, id);
      if (salvarButton == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws a ClassCastException for any other type.
      return new IncludeBtnSalvarBinding((LinearLayout) rootView, salvarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
