/*
 * Holds typed references to the views of the dialog_confirmar_evento layout, which has a
 * LinearLayout root with two AppCompatButtons and a TextView. Callers can call inflate, which
 * inflates the layout and then binds it, or they can call bind on a view they already inflated.
 * bind finds each required child by ID and builds the holder only when all three are present;
 * otherwise it throws.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

public final class DialogConfirmarEventoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton dialogCancelar;

  @NonNull
  public final AppCompatButton dialogEnviar;

  @NonNull
  public final TextView dialogTempoTextView;

  private DialogConfirmarEventoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton dialogCancelar, @NonNull AppCompatButton dialogEnviar,
      @NonNull TextView dialogTempoTextView) {
    this.rootView = rootView;
    this.dialogCancelar = dialogCancelar;
    this.dialogEnviar = dialogEnviar;
    this.dialogTempoTextView = dialogTempoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmarEventoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmarEventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it returns the inflated layout
    // itself rather than parent. parent is still used to supply layout parameters, and attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_confirmar_evento, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmarEventoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dialogCancelar;
      AppCompatButton dialogCancelar = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelar == null) {
        break missingId;
      }

      id = R.id.dialogEnviar;
      AppCompatButton dialogEnviar = ViewBindings.findChildViewById(rootView, id);
      if (dialogEnviar == null) {
        break missingId;
      }

      id = R.id.dialogTempoTextView;
      TextView dialogTempoTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTempoTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogConfirmarEventoBinding((LinearLayout) rootView, dialogCancelar, dialogEnviar,
          dialogTempoTextView);
    }
    // id still holds the last ID tried. For example, if dialogCancelar is found but dialogEnviar
    // is not, the message names dialogEnviar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
