/*
 * Holds typed references to dialog_motivo_cancelamento: an EditText, two buttons, and the root
 * LinearLayout. Callers get an instance from inflate, or from bind when the tree already exists;
 * bind fills the final fields in one private constructor call, and only when all three children
 * are found.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for dialog_motivo_cancelamento: the reason typed when a booking is refused.
 */
public final class DialogMotivoCancelamentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelarButton;

  @NonNull
  public final Button confirmarButton;

  @NonNull
  public final EditText motivoEditText;

  private DialogMotivoCancelamentoBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelarButton,
      @NonNull Button confirmarButton,
      @NonNull EditText motivoEditText) {
    this.rootView = rootView;
    this.cancelarButton = cancelarButton;
    this.confirmarButton = confirmarButton;
    this.motivoEditText = motivoEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMotivoCancelamentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMotivoCancelamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value on the layout's own root for bind; a non-null
    // parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.dialog_motivo_cancelamento, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMotivoCancelamentoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id first, so the message after the block names the view whose lookup
      // failed; with both buttons absent it names cancelarButton, the first in order.
      id = R.id.cancelarButton;
      Button cancelarButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelarButton == null) {
        break missingId;
      }

      id = R.id.confirmarButton;
      Button confirmarButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmarButton == null) {
        break missingId;
      }

      id = R.id.motivoEditText;
      EditText motivoEditText = ViewBindings.findChildViewById(rootView, id);
      if (motivoEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogMotivoCancelamentoBinding((LinearLayout) rootView, cancelarButton, confirmarButton, motivoEditText);
    }
    // Reached only when one of the three breaks ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
