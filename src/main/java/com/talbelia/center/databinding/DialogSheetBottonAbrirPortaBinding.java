/*
 * Holds typed references to the fifteen named views of dialog_sheet_botton_abrir_porta and to its
 * root LinearLayout. Some are the app's own classes: AnimacaoRippleView, CameraAbrirPortaView,
 * ButtonCornerRadiusView and two ProgressbarLinearLayout views. inflate builds the tree and hands
 * its root to bind, which runs the fifteen lookups in a fixed order and calls the private
 * constructor only when every one returns non-null. Because findChildViewById is generic, a view
 * whose id matches but whose class does not throws ClassCastException where it is assigned, which
 * is a different failure from the missing-view exception at the end of bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.ui.view.AnimacaoRippleView;
import com.talbelia.center.ui.view.CameraAbrirPortaView;
import com.talbelia.center.viewModel.ButtonCornerRadiusView;
import com.talbelia.center.viewModel.ProgressbarLinearLayout;

/**
 * Binds dialog_sheet_botton_abrir_porta, the door-opening sheet: the door's name and status, its
 * camera, the padlock, the key slider with its track, the door arrows and the open button.
 */
public final class DialogSheetBottonAbrirPortaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view of the app's own AnimacaoRippleView class; the layout must declare that class or a
   * subclass under this id.
   */
  @NonNull
  public final AnimacaoRippleView animacaoRipple;

  @NonNull
  public final ImageView anteriorImageView;

  @NonNull
  public final ButtonCornerRadiusView buttonView;

  @NonNull
  public final ImageView cadeadoImageView;

  /**
   * Typed as CameraAbrirPortaView, so callers can use that class's own methods without a cast.
   */
  @NonNull
  public final CameraAbrirPortaView cameraAbrirPortaView;

  @NonNull
  public final ImageView chaveImageView;

  @NonNull
  public final ImageView closeImageView;

  /**
   * A ConstraintLayout field, while the root itself is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView nomePortaTextView;

  /**
   * prProgressView and progressView have the same class, so only their ids keep them apart;
   * swapping the ids in the layout would swap them without any error.
   */
  @NonNull
  public final ProgressbarLinearLayout prProgressView;

  /**
   * progressAbertoImageView and progressFechadoImageView are both ImageViews; the same rule about
   * ids holds for this pair.
   */
  @NonNull
  public final ImageView progressAbertoImageView;

  @NonNull
  public final ImageView progressFechadoImageView;

  @NonNull
  public final ProgressbarLinearLayout progressView;

  /**
   * anteriorImageView and proximoImageView are another pair of ImageViews told apart only by id.
   */
  @NonNull
  public final ImageView proximoImageView;

  @NonNull
  public final TextView statusPortaTextView;

  private DialogSheetBottonAbrirPortaBinding(@NonNull LinearLayout rootView,
      @NonNull AnimacaoRippleView animacaoRipple, @NonNull ImageView anteriorImageView,
      @NonNull ButtonCornerRadiusView buttonView, @NonNull ImageView cadeadoImageView,
      @NonNull CameraAbrirPortaView cameraAbrirPortaView, @NonNull ImageView chaveImageView,
      @NonNull ImageView closeImageView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView nomePortaTextView, @NonNull ProgressbarLinearLayout prProgressView,
      @NonNull ImageView progressAbertoImageView, @NonNull ImageView progressFechadoImageView,
      @NonNull ProgressbarLinearLayout progressView, @NonNull ImageView proximoImageView,
      @NonNull TextView statusPortaTextView) {
    this.rootView = rootView;
    this.animacaoRipple = animacaoRipple;
    this.anteriorImageView = anteriorImageView;
    this.buttonView = buttonView;
    this.cadeadoImageView = cadeadoImageView;
    this.cameraAbrirPortaView = cameraAbrirPortaView;
    this.chaveImageView = chaveImageView;
    this.closeImageView = closeImageView;
    this.constraintLayout = constraintLayout;
    this.nomePortaTextView = nomePortaTextView;
    this.prProgressView = prProgressView;
    this.progressAbertoImageView = progressAbertoImageView;
    this.progressFechadoImageView = progressFechadoImageView;
    this.progressView = progressView;
    this.proximoImageView = proximoImageView;
    this.statusPortaTextView = statusPortaTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSheetBottonAbrirPortaBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the sheet's root is returned detached, with no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSheetBottonAbrirPortaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's LinearLayout; with true it
    // would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_sheet_botton_abrir_porta, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSheetBottonAbrirPortaBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. id is set before each one, so
      // after a break the message names that view: with both buttonView and closeImageView absent,
      // buttonView comes first and is the one reported.
      id = R.id.animacaoRipple;
      AnimacaoRippleView animacaoRipple = ViewBindings.findChildViewById(rootView, id);
      if (animacaoRipple == null) {
        break missingId;
      }

      id = R.id.anteriorImageView;
      ImageView anteriorImageView = ViewBindings.findChildViewById(rootView, id);
      if (anteriorImageView == null) {
        break missingId;
      }

      id = R.id.buttonView;
      ButtonCornerRadiusView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.cadeadoImageView;
      ImageView cadeadoImageView = ViewBindings.findChildViewById(rootView, id);
      if (cadeadoImageView == null) {
        break missingId;
      }

      id = R.id.cameraAbrirPortaView;
      // A view found under this id that is not a CameraAbrirPortaView throws ClassCastException on
      // this line, before the null check.
      CameraAbrirPortaView cameraAbrirPortaView = ViewBindings.findChildViewById(rootView, id);
      if (cameraAbrirPortaView == null) {
        break missingId;
      }

      id = R.id.chaveImageView;
      ImageView chaveImageView = ViewBindings.findChildViewById(rootView, id);
      if (chaveImageView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.nomePortaTextView;
      TextView nomePortaTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomePortaTextView == null) {
        break missingId;
      }

      id = R.id.prProgressView;
      // Both progress views are checked separately, so a layout with only one of the two ids fails
      // at the other.
      ProgressbarLinearLayout prProgressView = ViewBindings.findChildViewById(rootView, id);
      if (prProgressView == null) {
        break missingId;
      }

      id = R.id.progressAbertoImageView;
      ImageView progressAbertoImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressAbertoImageView == null) {
        break missingId;
      }

      id = R.id.progressFechadoImageView;
      ImageView progressFechadoImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressFechadoImageView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressbarLinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.proximoImageView;
      ImageView proximoImageView = ViewBindings.findChildViewById(rootView, id);
      if (proximoImageView == null) {
        break missingId;
      }

      id = R.id.statusPortaTextView;
      TextView statusPortaTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusPortaTextView == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass; the root cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogSheetBottonAbrirPortaBinding((LinearLayout) rootView, animacaoRipple,
          anteriorImageView, buttonView, cadeadoImageView, cameraAbrirPortaView, chaveImageView,
          closeImageView, constraintLayout, nomePortaTextView, prProgressView,
          progressAbertoImageView, progressFechadoImageView, progressView, proximoImageView,
          statusPortaTextView);
    }
    // Runs only after a break; getResourceName turns the failed id into the name that ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
