/*
 * Gives typed access to the two text input fields and the text input layout of an inflated
 * fragment_documentos_categoria tree whose root is a LinearLayout. Both inflate overloads produce
 * the tree and delegate to bind, which can also be used on a root inflated elsewhere. bind
 * resolves each child once, in a fixed order. It then either returns the finished binding or
 * throws, so a caller never receives a binding that holds a null reference.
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
 * Binds fragment_documentos_categoria. Every view below is required; bind throws naming the first id it does not find.
 */
public final class FragmentDocumentosCategoriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText categoriaTextInputEditText;

  @NonNull
  public final TextInputEditText subcategoriaTextInputEditText;

  @NonNull
  public final TextInputLayout subcategoriaTextInputLayout;

  private FragmentDocumentosCategoriaBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText categoriaTextInputEditText,
      @NonNull TextInputEditText subcategoriaTextInputEditText,
      @NonNull TextInputLayout subcategoriaTextInputLayout) {
    this.rootView = rootView;
    this.categoriaTextInputEditText = categoriaTextInputEditText;
    this.subcategoriaTextInputEditText = subcategoriaTextInputEditText;
    this.subcategoriaTextInputLayout = subcategoriaTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the LinearLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static FragmentDocumentosCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentosCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is inflated with the parent's
    // layout params and added manually afterwards, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_documentos_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentosCategoriaBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the id of the first child
    // not found among categoriaTextInputEditText, subcategoriaTextInputEditText and
    // subcategoriaTextInputLayout.
    missingId: {
      id = R.id.categoriaTextInputEditText;
      TextInputEditText categoriaTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (categoriaTextInputEditText == null) {
        break missingId;
      }

      id = R.id.subcategoriaTextInputEditText;
      TextInputEditText subcategoriaTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (subcategoriaTextInputEditText == null) {
        break missingId;
      }

      // The subcategoria layout and edit text are separate lookups with their own ids, and a
      // missing one of either stops bind.
      id = R.id.subcategoriaTextInputLayout;
      TextInputLayout subcategoriaTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (subcategoriaTextInputLayout == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout, otherwise ClassCastException
      // is thrown once all three children were found.
      return new FragmentDocumentosCategoriaBinding((LinearLayout) rootView,
          categoriaTextInputEditText, subcategoriaTextInputEditText, subcategoriaTextInputLayout);
    }
    // For example, with subcategoriaTextInputLayout absent the message reads "Missing required
    // view with ID: " followed by a name of the form package:id/subcategoriaTextInputLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
