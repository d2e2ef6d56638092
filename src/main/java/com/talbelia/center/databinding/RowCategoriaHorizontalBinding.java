/*
 * Gives typed access to row_categoria_horizontal: a MaterialCardView root holding an image view
 * and a name text view. inflate builds the tree and hands it to bind, which looks up the two
 * children in order and wraps them in a binding whose fields never change.
 * rowCategoriaDocumentosCardView is the root itself, shared with the private rootView behind
 * getRoot().
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;

/**
 * Binds row_categoria_horizontal. Every view below is required; bind throws naming the first id it does not find.
 */
public final class RowCategoriaHorizontalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView categoriaDocumentosImageView;

  @NonNull
  public final TextView nomeCategoriaTextView;

  /**
   * Filled from the root rather than from a child lookup, so it is identical to getRoot().
   */
  @NonNull
  public final MaterialCardView rowCategoriaDocumentosCardView;

  private RowCategoriaHorizontalBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView categoriaDocumentosImageView, @NonNull TextView nomeCategoriaTextView,
      @NonNull MaterialCardView rowCategoriaDocumentosCardView) {
    this.rootView = rootView;
    this.categoriaDocumentosImageView = categoriaDocumentosImageView;
    this.nomeCategoriaTextView = nomeCategoriaTextView;
    this.rowCategoriaDocumentosCardView = rowCategoriaDocumentosCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoriaHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoriaHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is appended to parent with addView, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.row_categoria_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoriaHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // If categoriaDocumentosImageView is absent, the block exits with id still set to it and
    // nomeCategoriaTextView is never searched. The code after the block then reports that id.
    missingId: {
      id = R.id.categoriaDocumentosImageView;
      ImageView categoriaDocumentosImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoriaDocumentosImageView == null) {
        break missingId;
      }

      id = R.id.nomeCategoriaTextView;
      TextView nomeCategoriaTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeCategoriaTextView == null) {
        break missingId;
      }

      // No lookup happens here: the card field is the root cast to MaterialCardView. The cast
      // fails with ClassCastException for any other root type.
      MaterialCardView rowCategoriaDocumentosCardView = (MaterialCardView) rootView;

      return new RowCategoriaHorizontalBinding((MaterialCardView) rootView,
          categoriaDocumentosImageView, nomeCategoriaTextView, rowCategoriaDocumentosCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
