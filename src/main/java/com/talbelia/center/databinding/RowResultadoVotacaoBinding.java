/*
 * Binds row_resultado_votacao: a LinearLayout root holding a plain View and a TextView. Both
 * inflate overloads end in bind. bind can also be applied to a tree that is already inflated, as
 * long as both ids are present.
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
 * Binds row_resultado_votacao. Every view below is required; bind throws naming the first id it does not find.
 */
public final class RowResultadoVotacaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so a view of any class under corView passes the lookup.
   */
  @NonNull
  public final View corView;

  @NonNull
  public final TextView rowTextView;

  private RowResultadoVotacaoBinding(@NonNull LinearLayout rootView, @NonNull View corView,
      @NonNull TextView rowTextView) {
    this.rootView = rootView;
    this.corView = corView;
    this.rowTextView = rowTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowResultadoVotacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowResultadoVotacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; addView attaches the row when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.row_resultado_votacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowResultadoVotacaoBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.corView;
      View corView = ViewBindings.findChildViewById(rootView, id);
      if (corView == null) {
        break missingId;
      }

      id = R.id.rowTextView;
      TextView rowTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new RowResultadoVotacaoBinding((LinearLayout) rootView, corView, rowTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
