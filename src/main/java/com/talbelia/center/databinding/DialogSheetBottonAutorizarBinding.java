/*
 * Finds the two TextViews of a LinearLayout-rooted layout, both of which must be present, and
 * holds them with their root. inflate inflates the layout, adds it to a parent if asked, and
 * passes the root to bind. bind looks the views up one after another and returns the binding only
 * when both are found.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for dialog_sheet_botton_autorizar: the approve/cancel bar of the authorise mode.
 */
public final class DialogSheetBottonAutorizarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aprovarTextView;

  @NonNull
  public final TextView cancelarTextView;

  private DialogSheetBottonAutorizarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aprovarTextView, @NonNull TextView cancelarTextView) {
    this.rootView = rootView;
    this.aprovarTextView = aprovarTextView;
    this.cancelarTextView = cancelarTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSheetBottonAutorizarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSheetBottonAutorizarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the addView below does that only when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sheet_botton_autorizar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSheetBottonAutorizarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run aprovarTextView first, then cancelarTextView. If the first is found and
      // the second is not, the break leaves id at R.id.cancelarTextView, so the exception message
      // names that view.
      id = R.id.aprovarTextView;
      TextView aprovarTextView = ViewBindings.findChildViewById(rootView, id);
      if (aprovarTextView == null) {
        break missingId;
      }

      id = R.id.cancelarTextView;
      TextView cancelarTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelarTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view given to bind is a LinearLayout.
      return new DialogSheetBottonAutorizarBinding((LinearLayout) rootView, aprovarTextView,
          cancelarTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
