/*
 * Ties the LinearLayout root of include_dados_assembleia to ten child views: eight TextViews and
 * the two ImageViews copiarImageView and downloadImageView. Both inflate overloads inflate the
 * layout and pass it to bind. bind resolves the ids in field order and calls the private
 * constructor only once all ten are found. Each field is public and final, so callers reach the
 * views through the returned binding but cannot reassign them.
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
 * Binds include_dados_assembleia. Every view below is required; bind throws naming the first id it does not find.
 */
public final class IncludeDadosAssembleiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ataTextView;

  @NonNull
  public final TextView canceladaTextView;

  /**
   * This field is typed as ImageView. bind fails with ClassCastException if the view with this id
   * is some other type; the same holds for downloadImageView.
   */
  @NonNull
  public final ImageView copiarImageView;

  @NonNull
  public final TextView dataTextView;

  @NonNull
  public final ImageView downloadImageView;

  @NonNull
  public final TextView labelAtaTextView;

  @NonNull
  public final TextView labelLinkTextView;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final TextView localTextView;

  @NonNull
  public final TextView tipoTextView;

  /**
   * The ten child parameters follow the root in the same order as the final call in bind. Most are
   * TextViews, so a swap in either list would still compile and bind the wrong views.
   */
  private IncludeDadosAssembleiaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ataTextView, @NonNull TextView canceladaTextView,
      @NonNull ImageView copiarImageView, @NonNull TextView dataTextView,
      @NonNull ImageView downloadImageView, @NonNull TextView labelAtaTextView,
      @NonNull TextView labelLinkTextView, @NonNull TextView linkTextView,
      @NonNull TextView localTextView, @NonNull TextView tipoTextView) {
    this.rootView = rootView;
    this.ataTextView = ataTextView;
    this.canceladaTextView = canceladaTextView;
    this.copiarImageView = copiarImageView;
    this.dataTextView = dataTextView;
    this.downloadImageView = downloadImageView;
    this.labelAtaTextView = labelAtaTextView;
    this.labelLinkTextView = labelLinkTextView;
    this.linkTextView = linkTextView;
    this.localTextView = localTextView;
    this.tipoTextView = tipoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDadosAssembleiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDadosAssembleiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take that parent's layout parameters. The
    // addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_dados_assembleia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDadosAssembleiaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. id is reassigned before each one, so a
      // break leaves the failing id behind.
      id = R.id.ataTextView;
      TextView ataTextView = ViewBindings.findChildViewById(rootView, id);
      if (ataTextView == null) {
        break missingId;
      }

      id = R.id.canceladaTextView;
      TextView canceladaTextView = ViewBindings.findChildViewById(rootView, id);
      if (canceladaTextView == null) {
        break missingId;
      }

      id = R.id.copiarImageView;
      ImageView copiarImageView = ViewBindings.findChildViewById(rootView, id);
      if (copiarImageView == null) {
        break missingId;
      }

      id = R.id.dataTextView;
      TextView dataTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataTextView == null) {
        break missingId;
      }

      id = R.id.downloadImageView;
      ImageView downloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadImageView == null) {
        break missingId;
      }

      id = R.id.labelAtaTextView;
      TextView labelAtaTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelAtaTextView == null) {
        break missingId;
      }

      id = R.id.labelLinkTextView;
      TextView labelLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelLinkTextView == null) {
        break missingId;
      }

      id = R.id.linkTextView;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.localTextView;
      TextView localTextView = ViewBindings.findChildViewById(rootView, id);
      if (localTextView == null) {
        break missingId;
      }

      id = R.id.tipoTextView;
      TextView tipoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipoTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups pass, so a root of another
      // type fails here with ClassCastException.
      return new IncludeDadosAssembleiaBinding((LinearLayout) rootView, ataTextView,
          canceladaTextView, copiarImageView, dataTextView, downloadImageView, labelAtaTextView,
          labelLinkTextView, linkTextView, localTextView, tipoTextView);
    }
    // For example, if labelLinkTextView is absent, six lookups have succeeded and id is
    // R.id.labelLinkTextView. linkTextView, localTextView and tipoTextView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
