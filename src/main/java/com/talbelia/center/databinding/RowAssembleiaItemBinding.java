/*
 * Binds the row_assembleia_item layout, whose root is a MaterialCardView holding one title text
 * view. inflate creates the tree and passes it to bind, which finds tituloTextView and builds the
 * binding. The card is the root itself, so rootView and assembleiaItemCardView refer to the same
 * object.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;

/**
 * Binds row_assembleia_item. Every view below is required; bind throws naming the first id it does not find.
 */
public final class RowAssembleiaItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView assembleiaItemCardView;

  @NonNull
  public final TextView tituloTextView;

  private RowAssembleiaItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView assembleiaItemCardView, @NonNull TextView tituloTextView) {
    this.rootView = rootView;
    this.assembleiaItemCardView = assembleiaItemCardView;
    this.tituloTextView = tituloTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAssembleiaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAssembleiaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added with addView below, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.row_assembleia_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAssembleiaItemBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the only id the exception can name is tituloTextView.
    missingId: {
      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it, so this field and getRoot() return the same
      // card. A root that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView assembleiaItemCardView = (MaterialCardView) rootView;

      return new RowAssembleiaItemBinding((MaterialCardView) rootView, assembleiaItemCardView,
          tituloTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
