/*
 * Connects the row_lista_convidado_visitante layout, rooted in a FrameLayout, to seven typed child
 * views, among them a ButtonActionView, a MaterialCardView and a CircleImageView. inflate turns
 * the layout into views and hands the root to bind. bind resolves every child in a fixed order and
 * builds an immutable holder, and if any child is absent no holder is created.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;
import com.talbelia.center.viewModel.ButtonActionView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for row_lista_convidado_visitante, whose root is a FrameLayout.
 */
public final class RowListaConvidadoVisitanteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonActionView actionView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView checkCardImageView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final TextView dadosTextView;

  @NonNull
  public final CircleImageView fotoImageView;

  @NonNull
  public final TextView nomeTextView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private RowListaConvidadoVisitanteBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonActionView actionView, @NonNull MaterialCardView cardView,
      @NonNull ImageView checkCardImageView, @NonNull ImageView checkImageView,
      @NonNull TextView dadosTextView, @NonNull CircleImageView fotoImageView,
      @NonNull TextView nomeTextView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.cardView = cardView;
    this.checkCardImageView = checkCardImageView;
    this.checkImageView = checkImageView;
    this.dadosTextView = dadosTextView;
    this.fotoImageView = fotoImageView;
    this.nomeTextView = nomeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListaConvidadoVisitanteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row stays detached and the root's layout params are not generated by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListaConvidadoVisitanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_lista_convidado_visitante, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListaConvidadoVisitanteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Order of checks is actionView, cardView, checkCardImageView, checkImageView, dadosTextView,
    // fotoImageView, nomeTextView. Example: with only fotoImageView and nomeTextView missing, five
    // lookups succeed, the sixth breaks, and the exception names fotoImageView.
    missingId: {
      id = R.id.actionView;
      // findChildViewById returns a generic T, so the assignment inserts a cast to
      // ButtonActionView; a view of another class under this id throws ClassCastException rather
      // than breaking out.
      ButtonActionView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkCardImageView;
      ImageView checkCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkCardImageView == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.dadosTextView;
      TextView dadosTextView = ViewBindings.findChildViewById(rootView, id);
      if (dadosTextView == null) {
        break missingId;
      }

      id = R.id.fotoImageView;
      // The same cast-on-assignment rule applies to the CircleImageView type.
      CircleImageView fotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (fotoImageView == null) {
        break missingId;
      }

      id = R.id.nomeTextView;
      TextView nomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeTextView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new RowListaConvidadoVisitanteBinding((FrameLayout) rootView, actionView, cardView,
          checkCardImageView, checkImageView, dadosTextView, fotoImageView, nomeTextView);
    }
    // Reached only through break, with id naming the failed lookup; getResourceName gives it in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
