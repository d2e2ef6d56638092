/*
 * Binds the three required children of row_recado_selecao_itens, a CardView, an ImageView and a
 * TextView, under a LinearLayout root. inflate creates the tree and calls bind. bind looks the
 * children up by id in declaration order and builds the binding only when all three are present.
 * Otherwise it throws with the resource name of the missing id.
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
 * Binding for row_recado_selecao_itens: a selectable row (text and check icon in a card).
 */
public final class RowRecadoSelecaoItensBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind is what guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView rowRecadoSelecionaItemCardView;

  @NonNull
  public final ImageView rowRecadoSelecionaItemImageView;

  @NonNull
  public final TextView rowRecadoSelecionaItemTextView;

  private RowRecadoSelecaoItensBinding(@NonNull LinearLayout rootView,
      @NonNull CardView rowRecadoSelecionaItemCardView,
      @NonNull ImageView rowRecadoSelecionaItemImageView,
      @NonNull TextView rowRecadoSelecionaItemTextView) {
    this.rootView = rootView;
    this.rowRecadoSelecionaItemCardView = rowRecadoSelecionaItemCardView;
    this.rowRecadoSelecionaItemImageView = rowRecadoSelecionaItemImageView;
    this.rowRecadoSelecionaItemTextView = rowRecadoSelecionaItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the row unattached and without layout params from a
   * container.
   */
  @NonNull
  public static RowRecadoSelecaoItensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecadoSelecaoItensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size layout params for it. The
    // addView below attaches only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_recado_selecao_itens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecadoSelecaoItensBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break carries the id of the absent view out of
    // this block.
    missingId: {
      id = R.id.rowRecadoSelecionaItemCardView;
      CardView rowRecadoSelecionaItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (rowRecadoSelecionaItemCardView == null) {
        break missingId;
      }

      id = R.id.rowRecadoSelecionaItemImageView;
      ImageView rowRecadoSelecionaItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (rowRecadoSelecionaItemImageView == null) {
        break missingId;
      }

      id = R.id.rowRecadoSelecionaItemTextView;
      TextView rowRecadoSelecionaItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowRecadoSelecionaItemTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RowRecadoSelecaoItensBinding((LinearLayout) rootView,
          rowRecadoSelecionaItemCardView, rowRecadoSelecionaItemImageView,
          rowRecadoSelecionaItemTextView);
    }
    // Runs only after a break and converts the numeric id to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
