/*
 * Maps row_cores_documentos to typed fields: a MaterialCardView root with an image view and a name
 * text view. inflate creates the tree and passes it to bind, which looks up corImageView and then
 * nomeCorTextView and builds the binding. rowCorDocumentosCardView is the root itself rather than
 * a found child, so it matches getRoot().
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
 * Binds row_cores_documentos. Every view below is required; bind throws naming the first id it does not find.
 */
public final class RowCoresDocumentosBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView corImageView;

  @NonNull
  public final TextView nomeCorTextView;

  @NonNull
  public final MaterialCardView rowCorDocumentosCardView;

  private RowCoresDocumentosBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView corImageView, @NonNull TextView nomeCorTextView,
      @NonNull MaterialCardView rowCorDocumentosCardView) {
    this.rootView = rootView;
    this.corImageView = corImageView;
    this.nomeCorTextView = nomeCorTextView;
    this.rowCorDocumentosCardView = rowCorDocumentosCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCoresDocumentosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCoresDocumentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_cores_documentos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCoresDocumentosBinding bind(@NonNull View rootView) {
    int id;
    // If corImageView is missing, the block exits at once and nomeCorTextView is never checked.
    // The exception then names corImageView even if both are absent.
    missingId: {
      id = R.id.corImageView;
      ImageView corImageView = ViewBindings.findChildViewById(rootView, id);
      if (corImageView == null) {
        break missingId;
      }

      id = R.id.nomeCorTextView;
      TextView nomeCorTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeCorTextView == null) {
        break missingId;
      }

      // Reuses the root by casting, so a root of another view type throws ClassCastException here.
      MaterialCardView rowCorDocumentosCardView = (MaterialCardView) rootView;

      return new RowCoresDocumentosBinding((MaterialCardView) rootView, corImageView,
          nomeCorTextView, rowCorDocumentosCardView);
    }
    // Turns the id left by the last assignment into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
