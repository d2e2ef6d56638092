/*
 * Binds the row_lista_convidados layout, a FrameLayout root with fifteen child views: eleven text
 * views, two plain Views, a MaterialCardView and a ButtonActionView. inflate produces the view
 * tree and passes its root to bind. bind checks each child in turn and either builds one immutable
 * holder carrying all of them, or throws before any holder exists. Callers keep the holder and
 * reach the children through its public final fields.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;
import com.talbelia.center.viewModel.ButtonActionView;

/**
 * Binding for row_lista_convidados, whose root is a FrameLayout.
 */
public final class RowListaConvidadosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonActionView actionView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView dataFimTextView;

  @NonNull
  public final TextView dataTextView;

  @NonNull
  public final TextView diaTextView;

  @NonNull
  public final TextView faltaConvidarTextView;

  @NonNull
  public final View fundoView;

  @NonNull
  public final TextView horaFimTextView;

  @NonNull
  public final TextView horaIniTextView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView mesTextView;

  @NonNull
  public final TextView nomeTextView;

  @NonNull
  public final TextView semanaTextView;

  @NonNull
  public final TextView totalConfirmadosTextView;

  @NonNull
  public final TextView totalTextView;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private RowListaConvidadosBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonActionView actionView, @NonNull MaterialCardView cardView,
      @NonNull TextView dataFimTextView, @NonNull TextView dataTextView,
      @NonNull TextView diaTextView, @NonNull TextView faltaConvidarTextView,
      @NonNull View fundoView, @NonNull TextView horaFimTextView, @NonNull TextView horaIniTextView,
      @NonNull View lineView, @NonNull TextView mesTextView, @NonNull TextView nomeTextView,
      @NonNull TextView semanaTextView, @NonNull TextView totalConfirmadosTextView,
      @NonNull TextView totalTextView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.cardView = cardView;
    this.dataFimTextView = dataFimTextView;
    this.dataTextView = dataTextView;
    this.diaTextView = diaTextView;
    this.faltaConvidarTextView = faltaConvidarTextView;
    this.fundoView = fundoView;
    this.horaFimTextView = horaFimTextView;
    this.horaIniTextView = horaIniTextView;
    this.lineView = lineView;
    this.mesTextView = mesTextView;
    this.nomeTextView = nomeTextView;
    this.semanaTextView = semanaTextView;
    this.totalConfirmadosTextView = totalConfirmadosTextView;
    this.totalTextView = totalTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListaConvidadosBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and gets no container-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListaConvidadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_lista_convidados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListaConvidadosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The fifteen lookups follow the constructor's parameter order. Example: if lineView is the
    // only child absent, nine lookups succeed, the tenth breaks, the message names lineView, and
    // the five later ids are never searched.
    missingId: {
      id = R.id.actionView;
      // The generic return of findChildViewById is cast to ButtonActionView on assignment; a
      // different class under this id throws ClassCastException instead of reaching the break.
      ButtonActionView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dataFimTextView;
      TextView dataFimTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataFimTextView == null) {
        break missingId;
      }

      id = R.id.dataTextView;
      TextView dataTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataTextView == null) {
        break missingId;
      }

      id = R.id.diaTextView;
      TextView diaTextView = ViewBindings.findChildViewById(rootView, id);
      if (diaTextView == null) {
        break missingId;
      }

      id = R.id.faltaConvidarTextView;
      TextView faltaConvidarTextView = ViewBindings.findChildViewById(rootView, id);
      if (faltaConvidarTextView == null) {
        break missingId;
      }

      id = R.id.fundoView;
      // A plain View lookup cannot fail on type; it fails only when no child has this id.
      View fundoView = ViewBindings.findChildViewById(rootView, id);
      if (fundoView == null) {
        break missingId;
      }

      id = R.id.horaFimTextView;
      TextView horaFimTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaFimTextView == null) {
        break missingId;
      }

      id = R.id.horaIniTextView;
      TextView horaIniTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaIniTextView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mesTextView;
      TextView mesTextView = ViewBindings.findChildViewById(rootView, id);
      if (mesTextView == null) {
        break missingId;
      }

      id = R.id.nomeTextView;
      TextView nomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeTextView == null) {
        break missingId;
      }

      id = R.id.semanaTextView;
      TextView semanaTextView = ViewBindings.findChildViewById(rootView, id);
      if (semanaTextView == null) {
        break missingId;
      }

      id = R.id.totalConfirmadosTextView;
      TextView totalConfirmadosTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalConfirmadosTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Many neighbours share the TextView type, so
      // swapping two would still compile and silently cross the fields. The root cast throws
      // ClassCastException unless the root is a FrameLayout.
      return new RowListaConvidadosBinding((FrameLayout) rootView, actionView, cardView,
          dataFimTextView, dataTextView, diaTextView, faltaConvidarTextView, fundoView,
          horaFimTextView, horaIniTextView, lineView, mesTextView, nomeTextView, semanaTextView,
          totalConfirmadosTextView, totalTextView);
    }
    // id still holds the id of the lookup that broke out, so the message names that one view in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
