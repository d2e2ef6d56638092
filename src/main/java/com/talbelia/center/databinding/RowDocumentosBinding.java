/*
 * Binds row_documentos, a SwipeRevealLayout row holding two text views, a card and two included
 * sub-layouts. inflate builds the tree and passes the root to bind, which looks up each child in a
 * fixed order. bind turns each include container into its own binding,
 * IncludeDocumentosCircleBinding and ContentSwipeEditarRemoverBinding, as soon as it is found. The
 * result is an immutable set of references, and getRoot() exposes the root as a SwipeRevealLayout.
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
import com.talbelia.center.swipeRevealLayout.SwipeRevealLayout;

/**
 * Binds row_documentos. Every view below is required; bind throws naming the first id it does not find.
 */
public final class RowDocumentosBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final TextView dataTextView;

  /**
   * Wraps the includeCircleCategoria child. Views inside that include are reached through this
   * nested binding.
   */
  @NonNull
  public final IncludeDocumentosCircleBinding includeCircleCategoria;

  /**
   * Built from the includeSwipeEditarRemover child by ContentSwipeEditarRemoverBinding.bind, the
   * same binding class that RowAssembleiaBinding uses for its swipe controls.
   */
  @NonNull
  public final ContentSwipeEditarRemoverBinding includeSwipeEditarRemover;

  @NonNull
  public final TextView nomeDocumentoTextView;

  @NonNull
  public final MaterialCardView rowdocumentosCardView;

  private RowDocumentosBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull TextView dataTextView,
      @NonNull IncludeDocumentosCircleBinding includeCircleCategoria,
      @NonNull ContentSwipeEditarRemoverBinding includeSwipeEditarRemover,
      @NonNull TextView nomeDocumentoTextView, @NonNull MaterialCardView rowdocumentosCardView) {
    this.rootView = rootView;
    this.dataTextView = dataTextView;
    this.includeCircleCategoria = includeCircleCategoria;
    this.includeSwipeEditarRemover = includeSwipeEditarRemover;
    this.nomeDocumentoTextView = nomeDocumentoTextView;
    this.rowdocumentosCardView = rowdocumentosCardView;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDocumentosBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDocumentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachToParent is true, addView below attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_documentos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDocumentosBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order dataTextView, includeCircleCategoria, includeSwipeEditarRemover,
    // nomeDocumentoTextView, rowdocumentosCardView. The first one missing stops the rest, and its
    // id is the one reported.
    missingId: {
      id = R.id.dataTextView;
      TextView dataTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataTextView == null) {
        break missingId;
      }

      id = R.id.includeCircleCategoria;
      View includeCircleCategoria = ViewBindings.findChildViewById(rootView, id);
      if (includeCircleCategoria == null) {
        break missingId;
      }
      // The circle binding is created before the swipe include is searched. So if
      // includeSwipeEditarRemover is missing, this object has already been built and is then
      // dropped.
      IncludeDocumentosCircleBinding binding_includeCircleCategoria = IncludeDocumentosCircleBinding.bind(includeCircleCategoria);

      id = R.id.includeSwipeEditarRemover;
      View includeSwipeEditarRemover = ViewBindings.findChildViewById(rootView, id);
      if (includeSwipeEditarRemover == null) {
        break missingId;
      }
      // Runs only once both include containers are found, before the last two lookups.
      ContentSwipeEditarRemoverBinding binding_includeSwipeEditarRemover = ContentSwipeEditarRemoverBinding.bind(includeSwipeEditarRemover);

      id = R.id.nomeDocumentoTextView;
      TextView nomeDocumentoTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeDocumentoTextView == null) {
        break missingId;
      }

      id = R.id.rowdocumentosCardView;
      MaterialCardView rowdocumentosCardView = ViewBindings.findChildViewById(rootView, id);
      if (rowdocumentosCardView == null) {
        break missingId;
      }

      // The root is cast to SwipeRevealLayout only here, after all lookups. A wrong root type
      // therefore surfaces as ClassCastException rather than as a missing-id error.
      return new RowDocumentosBinding((SwipeRevealLayout) rootView, dataTextView,
          binding_includeCircleCategoria, binding_includeSwipeEditarRemover,
          nomeDocumentoTextView, rowdocumentosCardView);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
