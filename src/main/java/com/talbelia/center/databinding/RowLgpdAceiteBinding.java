/*
 * Wraps the row_lgpd_aceite layout, whose root is a CardView, in a holder with one looked-up text
 * view. bind finds that child by id and exposes the root twice: once through getRoot and once as
 * rowLGPDCardView, both the same object.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds row_lgpd_aceite.xml (area meus-dados).
 */
public final class RowLgpdAceiteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView rowDataTextView;

  @NonNull
  public final CardView rowLGPDCardView;

  private RowLgpdAceiteBinding(@NonNull CardView rootView, @NonNull TextView rowDataTextView, @NonNull CardView rowLGPDCardView) {
    this.rootView = rootView;
    this.rowDataTextView = rowDataTextView;
    this.rowLGPDCardView = rowLGPDCardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLgpdAceiteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is left detached and gets no layout params generated by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLgpdAceiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true and then adds the view itself; that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.row_lgpd_aceite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLgpdAceiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rowDataTextView;
      TextView rowDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowDataTextView == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the root is reused by a cast rather than found
      // by id.
      CardView rowLGPDCardView = (CardView) rootView;

      return new RowLgpdAceiteBinding((CardView) rootView, rowDataTextView, rowLGPDCardView);
    }
    // rowDataTextView is the only lookup, so this always names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
