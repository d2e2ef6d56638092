/*
 * Binds row_documentos_drawer_categoria, a LinearLayout row with two image views and a category
 * name text view. inflate creates the tree, and bind resolves corImageView, expandirImageView and
 * nomeCategoriaTextView in that order. The binding is built only when all three exist. No public
 * field repeats the root; it is reached only through getRoot().
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds row_documentos_drawer_categoria. Every view below is required; bind throws naming the first id it does not find.
 */
public final class RowDocumentosDrawerCategoriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView corImageView;

  /**
   * Looked up second. It is searched only when corImageView was found.
   */
  @NonNull
  public final ImageView expandirImageView;

  @NonNull
  public final TextView nomeCategoriaTextView;

  private RowDocumentosDrawerCategoriaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView corImageView, @NonNull ImageView expandirImageView,
      @NonNull TextView nomeCategoriaTextView) {
    this.rootView = rootView;
    this.corImageView = corImageView;
    this.expandirImageView = expandirImageView;
    this.nomeCategoriaTextView = nomeCategoriaTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDocumentosDrawerCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDocumentosDrawerCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the addView call below does it and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_documentos_drawer_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDocumentosDrawerCategoriaBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out here with id set to it. For example, if only nomeCategoriaTextView
    // is absent, both image lookups succeed and the message names nomeCategoriaTextView.
    missingId: {
      id = R.id.corImageView;
      ImageView corImageView = ViewBindings.findChildViewById(rootView, id);
      if (corImageView == null) {
        break missingId;
      }

      id = R.id.expandirImageView;
      ImageView expandirImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandirImageView == null) {
        break missingId;
      }

      id = R.id.nomeCategoriaTextView;
      TextView nomeCategoriaTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeCategoriaTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups. Any other root type throws
      // ClassCastException at this point.
      return new RowDocumentosDrawerCategoriaBinding((LinearLayout) rootView, corImageView,
          expandirImageView, nomeCategoriaTextView);
    }
    // Converts the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
