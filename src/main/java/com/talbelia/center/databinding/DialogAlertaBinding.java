/*
 * Wraps the dialog_alerta layout so its message text, ok button and title text can be reached as
 * fields. Callers either inflate a fresh tree, which then passes through bind, or call bind on a
 * tree they already hold. Either way the constructor runs only after all three lookups succeed.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for dialog_alerta: title, message and one button.
 */
public final class DialogAlertaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mensagemTextView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView tituloTextView;

  private DialogAlertaBinding(@NonNull LinearLayout rootView, @NonNull TextView mensagemTextView,
      @NonNull Button okButton, @NonNull TextView tituloTextView) {
    this.rootView = rootView;
    this.mensagemTextView = mensagemTextView;
    this.okButton = okButton;
    this.tituloTextView = tituloTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes can be resolved. false defers
    // attachment to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alerta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order message, ok button, title. If several views are absent, only the
    // first in that order reaches the exception.
    missingId: {
      id = R.id.mensagemTextView;
      TextView mensagemTextView = ViewBindings.findChildViewById(rootView, id);
      if (mensagemTextView == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      return new DialogAlertaBinding((LinearLayout) rootView, mensagemTextView, okButton,
          tituloTextView);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // the layout lacks rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
