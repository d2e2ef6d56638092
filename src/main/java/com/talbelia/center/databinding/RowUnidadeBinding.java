/*
 * Wraps an inflated row_unidade layout, whose root is itself a CardView, and exposes its three
 * text views as typed fields. inflate builds the view tree and passes it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up each required child by id and then
 * either calls the private constructor or throws, naming the first id it could not find.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds row_unidade.xml (area meus-dados).
 */
public final class RowUnidadeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView rowUnidadeApartamento;

  @NonNull
  public final TextView rowUnidadeBloco;

  @NonNull
  public final TextView rowUnidadeTipo;

  private RowUnidadeBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull TextView rowUnidadeApartamento, @NonNull TextView rowUnidadeBloco, @NonNull TextView rowUnidadeTipo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rowUnidadeApartamento = rowUnidadeApartamento;
    this.rowUnidadeBloco = rowUnidadeBloco;
    this.rowUnidadeTipo = rowUnidadeTipo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUnidadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUnidadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still passing the parent lets the inflater build layout params for
    // that parent, and attachToParent alone decides the attach below. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.row_unidade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUnidadeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException instead of the missing-id message.
      CardView cardView = (CardView) rootView;

      id = R.id.rowUnidadeApartamento;
      TextView rowUnidadeApartamento = ViewBindings.findChildViewById(rootView, id);
      if (rowUnidadeApartamento == null) {
        break missingId;
      }

      id = R.id.rowUnidadeBloco;
      TextView rowUnidadeBloco = ViewBindings.findChildViewById(rootView, id);
      if (rowUnidadeBloco == null) {
        break missingId;
      }

      id = R.id.rowUnidadeTipo;
      TextView rowUnidadeTipo = ViewBindings.findChildViewById(rootView, id);
      if (rowUnidadeTipo == null) {
        break missingId;
      }

      return new RowUnidadeBinding((CardView) rootView, cardView, rowUnidadeApartamento, rowUnidadeBloco, rowUnidadeTipo);
    }
    // id still holds the last id tried, so the message names that view, e.g.
    // com.talbelia.center:id/rowUnidadeBloco.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
