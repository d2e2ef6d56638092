/*
 * Gives typed access to the seventeen required children of row_previsao_visita under a FrameLayout
 * root. These are text, image, card and layout views, a ButtonActionView, and a plain View. A
 * caller either inflates through one of the inflate overloads or passes an existing tree to bind,
 * and both routes end in bind. bind resolves each child by id in a fixed order and stops at the
 * first one that is absent. After construction no field changes, so a binding stays tied to the
 * single view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;
import com.talbelia.center.viewModel.ButtonActionView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for row_previsao_visita, whose root is a FrameLayout.
 */
public final class RowPrevisaoVisitaBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its FrameLayout type is enforced by the cast in bind, not by the layout
   * lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's ButtonActionView. The assignment in bind throws ClassCastException if the
   * view under actionView is some other class.
   */
  @NonNull
  public final ButtonActionView actionView;

  @NonNull
  public final TextView autorizadoPorTextView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final TextView dataTextView;

  @NonNull
  public final CircleImageView fotoImageView;

  @NonNull
  public final ImageView horaFimImageView;

  @NonNull
  public final TextView horaFimTextView;

  @NonNull
  public final ImageView horaIniImageView;

  @NonNull
  public final TextView horaIniTextView;

  /**
   * Found by id like the leaf views. The time views it appears to group are still looked up from
   * the root, not from inside this layout.
   */
  @NonNull
  public final ConstraintLayout horasConstraintLayout;

  /**
   * Held as a plain View, so any view class under lineView is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nomeTextView;

  @NonNull
  public final TextView responsavelTextView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView tipoTextView;

  /**
   * Private, so instances come only from bind, and only after every one of the seventeen lookups
   * has returned non-null.
   */
  private RowPrevisaoVisitaBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonActionView actionView, @NonNull TextView autorizadoPorTextView,
      @NonNull MaterialCardView cardView, @NonNull ImageView checkImageView,
      @NonNull TextView dataTextView, @NonNull CircleImageView fotoImageView,
      @NonNull ImageView horaFimImageView, @NonNull TextView horaFimTextView,
      @NonNull ImageView horaIniImageView, @NonNull TextView horaIniTextView,
      @NonNull ConstraintLayout horasConstraintLayout, @NonNull View lineView,
      @NonNull TextView nomeTextView, @NonNull TextView responsavelTextView,
      @NonNull ImageView statusImageView, @NonNull TextView statusTextView,
      @NonNull TextView tipoTextView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.autorizadoPorTextView = autorizadoPorTextView;
    this.cardView = cardView;
    this.checkImageView = checkImageView;
    this.dataTextView = dataTextView;
    this.fotoImageView = fotoImageView;
    this.horaFimImageView = horaFimImageView;
    this.horaFimTextView = horaFimTextView;
    this.horaIniImageView = horaIniImageView;
    this.horaIniTextView = horaIniTextView;
    this.horasConstraintLayout = horasConstraintLayout;
    this.lineView = lineView;
    this.nomeTextView = nomeTextView;
    this.responsavelTextView = responsavelTextView;
    this.statusImageView = statusImageView;
    this.statusTextView = statusTextView;
    this.tipoTextView = tipoTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPrevisaoVisitaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout params from the XML, and the
    // row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPrevisaoVisitaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater builds matching layout params. Attachment is left
    // to addView so it happens only on request, and a request with a null parent fails on that
    // call.
    View root = inflater.inflate(R.layout.row_previsao_visita, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPrevisaoVisitaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block serves as a forward jump: break skips the return and lands on the throw
    // after the block, with id still set to the failed lookup.
    missingId: {
      id = R.id.actionView;
      ButtonActionView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.autorizadoPorTextView;
      TextView autorizadoPorTextView = ViewBindings.findChildViewById(rootView, id);
      if (autorizadoPorTextView == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.dataTextView;
      TextView dataTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataTextView == null) {
        break missingId;
      }

      id = R.id.fotoImageView;
      CircleImageView fotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (fotoImageView == null) {
        break missingId;
      }

      id = R.id.horaFimImageView;
      ImageView horaFimImageView = ViewBindings.findChildViewById(rootView, id);
      if (horaFimImageView == null) {
        break missingId;
      }

      id = R.id.horaFimTextView;
      TextView horaFimTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaFimTextView == null) {
        break missingId;
      }

      id = R.id.horaIniImageView;
      ImageView horaIniImageView = ViewBindings.findChildViewById(rootView, id);
      if (horaIniImageView == null) {
        break missingId;
      }

      id = R.id.horaIniTextView;
      TextView horaIniTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaIniTextView == null) {
        break missingId;
      }

      id = R.id.horasConstraintLayout;
      // If two descendants share an id, findChildViewById returns the first match in child order,
      // so any later view with the same id is never bound.
      ConstraintLayout horasConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (horasConstraintLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nomeTextView;
      TextView nomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeTextView == null) {
        break missingId;
      }

      id = R.id.responsavelTextView;
      TextView responsavelTextView = ViewBindings.findChildViewById(rootView, id);
      if (responsavelTextView == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tipoTextView;
      TextView tipoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipoTextView == null) {
        break missingId;
      }

      // Every child is non-null at this point. The remaining failure is the cast, which throws
      // ClassCastException for a root that is not a FrameLayout.
      return new RowPrevisaoVisitaBinding((FrameLayout) rootView, actionView, autorizadoPorTextView,
          cardView, checkImageView, dataTextView, fotoImageView, horaFimImageView, horaFimTextView,
          horaIniImageView, horaIniTextView, horasConstraintLayout, lineView, nomeTextView,
          responsavelTextView, statusImageView, statusTextView, tipoTextView);
    }
    // Runs only after a break. getResourceName converts the saved id into a readable resource
    // name, and the caller receives a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
