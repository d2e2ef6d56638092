/*
 * Connects the row_documentos_drawer_subcategoria layout to typed code. inflate builds the view
 * tree from the layout and passes its root to bind. bind looks up the single text view child and
 * wraps the root and that child in an immutable holder, which callers read through the public
 * field and getRoot.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds row_documentos_drawer_subcategoria. Every view below is required; bind throws naming the first id it does not find.
 */
public final class RowDocumentosDrawerSubcategoriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nomeSubcategoriaTextView;

  private RowDocumentosDrawerSubcategoriaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nomeSubcategoriaTextView) {
    this.rootView = rootView;
    this.nomeSubcategoriaTextView = nomeSubcategoriaTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDocumentosDrawerSubcategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no layout params generated by
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDocumentosDrawerSubcategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the next step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_documentos_drawer_subcategoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDocumentosDrawerSubcategoriaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nomeSubcategoriaTextView;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and yields null when the root is not a ViewGroup.
      TextView nomeSubcategoriaTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeSubcategoriaTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new RowDocumentosDrawerSubcategoriaBinding((LinearLayout) rootView,
          nomeSubcategoriaTextView);
    }
    // Reached only through break, while id still holds the id that failed; getResourceName turns
    // it into a package:type/name string ending in id/nomeSubcategoriaTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
