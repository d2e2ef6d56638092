/*
 * Binds row_selecao_itens_check_box: a LinearLayout root with a CardView, an ImageView and a
 * TextView, all required. inflate creates the tree and bind resolves the three children by id
 * before the private constructor stores them. bind can also be called on a tree inflated
 * elsewhere.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for row_selecao_itens_check_box: a single-choice row (text and radio icon in a card).
 */
public final class RowSelecaoItensCheckBoxBinding implements ViewBinding {
  /**
   * Returned by getRoot; the LinearLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView rowCardView;

  @NonNull
  public final ImageView rowImageView;

  @NonNull
  public final TextView rowTextView;

  private RowSelecaoItensCheckBoxBinding(@NonNull LinearLayout rootView,
      @NonNull CardView rowCardView, @NonNull ImageView rowImageView,
      @NonNull TextView rowTextView) {
    this.rootView = rootView;
    this.rowCardView = rowCardView;
    this.rowImageView = rowImageView;
    this.rowTextView = rowTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row is unattached and gets no container layout params.
   */
  @NonNull
  public static RowSelecaoItensCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelecaoItensCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attachToRoot is false. attachToParent true
    // then calls addView on it, so it must be non-null.
    View root = inflater.inflate(R.layout.row_selecao_itens_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelecaoItensCheckBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break out of this block carries the missing view's id to
    // the throw.
    missingId: {
      id = R.id.rowCardView;
      CardView rowCardView = ViewBindings.findChildViewById(rootView, id);
      if (rowCardView == null) {
        break missingId;
      }

      id = R.id.rowImageView;
      ImageView rowImageView = ViewBindings.findChildViewById(rootView, id);
      if (rowImageView == null) {
        break missingId;
      }

      id = R.id.rowTextView;
      TextView rowTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowTextView == null) {
        break missingId;
      }

      // R.id.rowTextView is the same id constant RowResultadoVotacaoBinding looks up. Lookups are
      // scoped to the root passed in, so each binding finds only its own row's view.
      return new RowSelecaoItensCheckBoxBinding((LinearLayout) rootView, rowCardView, rowImageView,
          rowTextView);
    }
    // Runs only after a break; the id becomes a resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
