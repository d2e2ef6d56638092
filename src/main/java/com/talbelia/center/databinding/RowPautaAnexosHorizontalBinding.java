/*
 * Binds row_pauta_anexos_horizontal, a MaterialCardView root holding an image, a layout, an error
 * image and an error layout. inflate builds the tree and calls bind. bind searches four ids below
 * the root and then reuses the root itself as anexosCardView. getRoot and anexosCardView therefore
 * return the same card.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;

/**
 * Binds row_pauta_anexos_horizontal. Every view below is required; bind throws naming the first id it does not find.
 */
public final class RowPautaAnexosHorizontalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView anexoImageView;

  @NonNull
  public final MaterialCardView anexosCardView;

  @NonNull
  public final LinearLayout cardLinearLayout;

  @NonNull
  public final ImageView erroImageView;

  @NonNull
  public final LinearLayout erroLinearLayout;

  private RowPautaAnexosHorizontalBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView anexoImageView, @NonNull MaterialCardView anexosCardView,
      @NonNull LinearLayout cardLinearLayout, @NonNull ImageView erroImageView,
      @NonNull LinearLayout erroLinearLayout) {
    this.rootView = rootView;
    this.anexoImageView = anexoImageView;
    this.anexosCardView = anexosCardView;
    this.cardLinearLayout = cardLinearLayout;
    this.erroImageView = erroImageView;
    this.erroLinearLayout = erroLinearLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPautaAnexosHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the card is not attached and gets no container-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPautaAnexosHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_pauta_anexos_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPautaAnexosHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order anexoImageView, cardLinearLayout, erroImageView,
    // erroLinearLayout. The constructor puts anexosCardView second, and that field needs no
    // lookup. Example: if erroImageView alone is missing, the third lookup breaks and the message
    // names erroImageView.
    missingId: {
      id = R.id.anexoImageView;
      ImageView anexoImageView = ViewBindings.findChildViewById(rootView, id);
      if (anexoImageView == null) {
        break missingId;
      }

      id = R.id.cardLinearLayout;
      // The generic result is cast to LinearLayout on assignment, so a view of another class under
      // this id throws ClassCastException.
      LinearLayout cardLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLinearLayout == null) {
        break missingId;
      }

      id = R.id.erroImageView;
      ImageView erroImageView = ViewBindings.findChildViewById(rootView, id);
      if (erroImageView == null) {
        break missingId;
      }

      id = R.id.erroLinearLayout;
      LinearLayout erroLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (erroLinearLayout == null) {
        break missingId;
      }

      // findChildViewById never inspects the root, so the root card is taken by a cast instead of
      // a search.
      MaterialCardView anexosCardView = (MaterialCardView) rootView;

      // The root is passed twice, as rootView and as anexosCardView; a root that is not a
      // MaterialCardView throws ClassCastException.
      return new RowPautaAnexosHorizontalBinding((MaterialCardView) rootView, anexoImageView,
          anexosCardView, cardLinearLayout, erroImageView, erroLinearLayout);
    }
    // id holds the last lookup attempted, which is the one that failed, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
