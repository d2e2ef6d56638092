/*
 * Binds row_check_enquete_votacao, a MaterialCardView row with two image views, a LinearLayout and
 * a text view. inflate builds the tree, and bind resolves the four children in the order
 * rowAnexoImageView, rowAnexoLinearLayout, rowImageView, rowTextView, stopping at the first absent
 * one. rowCardView is not looked up: it is the root cast to MaterialCardView, so it and getRoot()
 * share one view.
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

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;

/**
 * Binds row_check_enquete_votacao. Every view below is required; bind throws naming the first id it does not find.
 */
public final class RowCheckEnqueteVotacaoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView rowAnexoImageView;

  /**
   * Typed as LinearLayout because bind assigns the lookup result to that type. A view with this id
   * of another class fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout rowAnexoLinearLayout;

  @NonNull
  public final MaterialCardView rowCardView;

  @NonNull
  public final ImageView rowImageView;

  @NonNull
  public final TextView rowTextView;

  private RowCheckEnqueteVotacaoBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView rowAnexoImageView, @NonNull LinearLayout rowAnexoLinearLayout,
      @NonNull MaterialCardView rowCardView, @NonNull ImageView rowImageView,
      @NonNull TextView rowTextView) {
    this.rootView = rootView;
    this.rowAnexoImageView = rowAnexoImageView;
    this.rowAnexoLinearLayout = rowAnexoLinearLayout;
    this.rowCardView = rowCardView;
    this.rowImageView = rowImageView;
    this.rowTextView = rowTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckEnqueteVotacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckEnqueteVotacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the addView call below does it and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_check_enquete_votacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckEnqueteVotacaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rowAnexoImageView;
      ImageView rowAnexoImageView = ViewBindings.findChildViewById(rootView, id);
      if (rowAnexoImageView == null) {
        break missingId;
      }

      // Reached only if rowAnexoImageView was found. If this layout is missing, id is left set to
      // rowAnexoLinearLayout for the exception.
      id = R.id.rowAnexoLinearLayout;
      LinearLayout rowAnexoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowAnexoLinearLayout == null) {
        break missingId;
      }

      id = R.id.rowImageView;
      ImageView rowImageView = ViewBindings.findChildViewById(rootView, id);
      if (rowImageView == null) {
        break missingId;
      }

      id = R.id.rowTextView;
      TextView rowTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowTextView == null) {
        break missingId;
      }

      // Taken from the root itself rather than by lookup. A root that is not a MaterialCardView
      // throws ClassCastException here, after all four lookups pass.
      MaterialCardView rowCardView = (MaterialCardView) rootView;

      return new RowCheckEnqueteVotacaoBinding((MaterialCardView) rootView, rowAnexoImageView,
          rowAnexoLinearLayout, rowCardView, rowImageView, rowTextView);
    }
    // Runs only after a break, with id still holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
