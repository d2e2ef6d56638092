/*
 * Holds typed references to the root LinearLayout and the three children of the
 * dialog_fragment_chave_virtual_compartilhar layout, so callers read fields instead of searching
 * the view tree. Both inflate overloads end in bind, and bind is also the entry point when the
 * views already exist. bind is the only caller of the private constructor, so every instance has
 * all three children set and non-null.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for dialog_fragment_chave_virtual_compartilhar, whose root is a LinearLayout.
 */
public final class DialogFragmentChaveVirtualCompartilharBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chaveVirtualCompartilhar;

  @NonNull
  public final Button chaveVirtualCopiar;

  @NonNull
  public final TextView voltarTextView;

  private DialogFragmentChaveVirtualCompartilharBinding(@NonNull LinearLayout rootView,
      @NonNull Button chaveVirtualCompartilhar, @NonNull Button chaveVirtualCopiar,
      @NonNull TextView voltarTextView) {
    this.rootView = rootView;
    this.chaveVirtualCompartilhar = chaveVirtualCompartilhar;
    this.chaveVirtualCopiar = chaveVirtualCopiar;
    this.voltarTextView = voltarTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChaveVirtualCompartilharBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root with no parent layout params and detached,
    // so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChaveVirtualCompartilharBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make inflate return the
    // parent, and bind would then run on the parent instead of this layout's root. A non-null
    // parent still lends its layout params to the root.
    View root = inflater.inflate(R.layout.dialog_fragment_chave_virtual_compartilhar, parent,
        false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChaveVirtualCompartilharBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the failed one: if only
      // chaveVirtualCopiar is absent, the message names chaveVirtualCopiar's resource, not
      // chaveVirtualCompartilhar.
      id = R.id.chaveVirtualCompartilhar;
      Button chaveVirtualCompartilhar = ViewBindings.findChildViewById(rootView, id);
      if (chaveVirtualCompartilhar == null) {
        break missingId;
      }

      id = R.id.chaveVirtualCopiar;
      Button chaveVirtualCopiar = ViewBindings.findChildViewById(rootView, id);
      if (chaveVirtualCopiar == null) {
        break missingId;
      }

      id = R.id.voltarTextView;
      TextView voltarTextView = ViewBindings.findChildViewById(rootView, id);
      if (voltarTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a LinearLayout.
      return new DialogFragmentChaveVirtualCompartilharBinding((LinearLayout) rootView,
          chaveVirtualCompartilhar, chaveVirtualCopiar, voltarTextView);
    }
    // Reached only through a break, since the block's one normal exit is the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
