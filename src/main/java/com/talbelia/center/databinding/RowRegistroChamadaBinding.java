/*
 * Binds row_registro_chamada, whose root is itself a MaterialCardView holding three required text
 * views. Either inflate overload produces the tree and calls bind, which resolves the texts by id
 * and returns a binding or throws. Because the card is the root, callers reach it through getRoot
 * rather than through a separate field.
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
 * Binds row_registro_chamada, one entry of the call log.
 */
public final class RowRegistroChamadaBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView. The cast in bind throws ClassCastException if the layout's root is
   * any other class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView rowRegistroChamadaDataTextView;

  @NonNull
  public final TextView rowRegistroChamadaNomeTextView;

  @NonNull
  public final TextView rowRegistroChamadaStatusTextView;

  private RowRegistroChamadaBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView rowRegistroChamadaDataTextView,
      @NonNull TextView rowRegistroChamadaNomeTextView,
      @NonNull TextView rowRegistroChamadaStatusTextView) {
    this.rootView = rootView;
    this.rowRegistroChamadaDataTextView = rowRegistroChamadaDataTextView;
    this.rowRegistroChamadaNomeTextView = rowRegistroChamadaNomeTextView;
    this.rowRegistroChamadaStatusTextView = rowRegistroChamadaStatusTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The no-parent form: the card is neither attached nor given layout params from a container.
   */
  @NonNull
  public static RowRegistroChamadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRegistroChamadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is false. Attachment happens in
    // addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_registro_chamada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRegistroChamadaBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    // A break leaves this block with id still holding the failed lookup. The return inside is the
    // only exit that does not end in an exception.
    missingId: {
      id = R.id.rowRegistroChamadaDataTextView;
      TextView rowRegistroChamadaDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowRegistroChamadaDataTextView == null) {
        break missingId;
      }

      id = R.id.rowRegistroChamadaNomeTextView;
      TextView rowRegistroChamadaNomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowRegistroChamadaNomeTextView == null) {
        break missingId;
      }

      id = R.id.rowRegistroChamadaStatusTextView;
      TextView rowRegistroChamadaStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowRegistroChamadaStatusTextView == null) {
        break missingId;
      }

      // Lookups search the card's descendants, not the card itself, so the root is passed in
      // through the cast instead of being found by id.
      return new RowRegistroChamadaBinding((MaterialCardView) rootView,
          rowRegistroChamadaDataTextView, rowRegistroChamadaNomeTextView,
          rowRegistroChamadaStatusTextView);
    }
    // getResourceName turns the saved id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
