/*
 * Gives typed access to the dialog_confirmacao layout: an accept button, a cancel button, a
 * message text and a title text. Inflation always goes through bind. bind confirms each view
 * exists before the private constructor stores them, so no field of a returned binding is null.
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
 * Binding for dialog_confirmacao: title, message, accept and cancel.
 */
public final class DialogConfirmacaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button aceitarButton;

  @NonNull
  public final Button cancelarButton;

  @NonNull
  public final TextView mensagemTextView;

  @NonNull
  public final TextView tituloTextView;

  /**
   * Private, so bind is the only way an instance is made. Its argument order must match the call
   * in bind exactly, since the two buttons share a type and so do the two texts.
   */
  private DialogConfirmacaoBinding(@NonNull LinearLayout rootView, @NonNull Button aceitarButton,
      @NonNull Button cancelarButton, @NonNull TextView mensagemTextView,
      @NonNull TextView tituloTextView) {
    this.rootView = rootView;
    this.aceitarButton = aceitarButton;
    this.cancelarButton = cancelarButton;
    this.mensagemTextView = mensagemTextView;
    this.tituloTextView = tituloTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller gets a detached root to place
    // wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's own attach flag false lets the same bind call run whether or not the
    // root is then added to parent.
    View root = inflater.inflate(R.layout.dialog_confirmacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmacaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order: accept, cancel, message, title. If the accept button is absent,
    // the id is left at aceitarButton and the block is exited before anything else is checked.
    missingId: {
      id = R.id.aceitarButton;
      Button aceitarButton = ViewBindings.findChildViewById(rootView, id);
      if (aceitarButton == null) {
        break missingId;
      }

      id = R.id.cancelarButton;
      Button cancelarButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelarButton == null) {
        break missingId;
      }

      id = R.id.mensagemTextView;
      TextView mensagemTextView = ViewBindings.findChildViewById(rootView, id);
      if (mensagemTextView == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. It casts the root to LinearLayout, which throws
      // ClassCastException if the layout's root is of another type.
      return new DialogConfirmacaoBinding((LinearLayout) rootView, aceitarButton, cancelarButton,
          mensagemTextView, tituloTextView);
    }
    // Reports the id left from the failed step by its resource name, so the exception says exactly
    // which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
