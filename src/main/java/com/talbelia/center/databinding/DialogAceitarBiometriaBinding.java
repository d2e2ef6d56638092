/*
 * Builds a typed handle on the dialog_aceitar_biometria view tree, exposing its enable button and
 * its back text as fields. Both inflate overloads end in bind. bind is the only caller of the
 * private constructor, so an instance exists only once every required view has been found.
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
 * Binding for dialog_aceitar_biometria: offers to turn on the biometric unlock.
 */
public final class DialogAceitarBiometriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button habilitarButton;

  @NonNull
  public final TextView voltarTextView;

  private DialogAceitarBiometriaBinding(@NonNull LinearLayout rootView,
      @NonNull Button habilitarButton, @NonNull TextView voltarTextView) {
    this.rootView = rootView;
    this.habilitarButton = habilitarButton;
    this.voltarTextView = voltarTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAceitarBiometriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAceitarBiometriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree itself. The parent only supplies
    // layout parameters, and attachment, when requested, happens just below. A true attachToParent
    // with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_aceitar_biometria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAceitarBiometriaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup. When a lookup returns null and control leaves the
    // block, id still holds the id of the view that was not found.
    missingId: {
      id = R.id.habilitarButton;
      Button habilitarButton = ViewBindings.findChildViewById(rootView, id);
      if (habilitarButton == null) {
        break missingId;
      }

      id = R.id.voltarTextView;
      TextView voltarTextView = ViewBindings.findChildViewById(rootView, id);
      if (voltarTextView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException. That can
      // happen only after both child lookups have succeeded.
      return new DialogAceitarBiometriaBinding((LinearLayout) rootView, habilitarButton,
          voltarTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
