/*
 * Holds the root LinearLayout of include_btn_adicionar and the Button found under it by
 * R.id.addButton. The two inflate overloads create the layout and pass its root to bind. bind
 * checks the button is present and throws a NullPointerException naming the id when it is not.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for include_btn_adicionar: the add button of AdicionarButtonLinearLayout.
 */
public final class IncludeBtnAdicionarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  /**
   * Private, so the only instances are the ones bind builds after the button lookup succeeds.
   */
  private IncludeBtnAdicionarBinding(@NonNull LinearLayout rootView, @NonNull Button addButton) {
    this.rootView = rootView;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBtnAdicionarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBtnAdicionarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the parent serves only to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.include_btn_adicionar, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so it may be null when attachToParent is false but not
      // when it is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBtnAdicionarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks out of this block with id still equal to R.id.addButton, which the code
    // after the block uses for its message.
    missingId: {
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A different root type throws a ClassCastException here.
      return new IncludeBtnAdicionarBinding((LinearLayout) rootView, addButton);
    }
    // Turns the id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
