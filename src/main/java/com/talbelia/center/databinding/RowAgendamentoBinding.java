/*
 * Binds the views of the row_agendamento layout to typed fields. Inflation always goes through
 * bind, which looks up six children in a fixed order: a ButtonActionView, a plain View, a card
 * view, an icon and two text views. It exits the labeled block at the first lookup that returns
 * null and throws with that view's resource name. When every lookup succeeds, the LinearLayout
 * root is passed to the constructor twice, once as the root and once as swipe.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;
import com.talbelia.center.viewModel.ButtonActionView;

public final class RowAgendamentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonActionView actionView;

  /**
   * Declared as a plain View, so a view of any class with the barra_lateral id satisfies this
   * field.
   */
  @NonNull
  public final View barraLateral;

  @NonNull
  public final MaterialCardView rowAgendamentoComumCardView;

  @NonNull
  public final ImageView rowAgendamentoComumIcon;

  @NonNull
  public final TextView rowAgendamentoObservacao;

  @NonNull
  public final TextView rowNomeArea;

  @NonNull
  public final LinearLayout swipe;

  /**
   * Private, so every instance is built by bind with all eight references already resolved.
   */
  private RowAgendamentoBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonActionView actionView, @NonNull View barraLateral,
      @NonNull MaterialCardView rowAgendamentoComumCardView,
      @NonNull ImageView rowAgendamentoComumIcon, @NonNull TextView rowAgendamentoObservacao,
      @NonNull TextView rowNomeArea, @NonNull LinearLayout swipe) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.barraLateral = barraLateral;
    this.rowAgendamentoComumCardView = rowAgendamentoComumCardView;
    this.rowAgendamentoComumIcon = rowAgendamentoComumIcon;
    this.rowAgendamentoObservacao = rowAgendamentoObservacao;
    this.rowNomeArea = rowNomeArea;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAgendamentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and leaving the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAgendamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, the view is added explicitly
    // below, which fails if parent is null.
    View root = inflater.inflate(R.layout.row_agendamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAgendamentoBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.actionView;
      // The found view is cast to the declared type at this assignment, so a view of another class
      // with this id throws ClassCastException instead of breaking out of the block.
      ButtonActionView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The resource id is barra_lateral, while the field is named barraLateral.
      id = R.id.barra_lateral;
      View barraLateral = ViewBindings.findChildViewById(rootView, id);
      if (barraLateral == null) {
        break missingId;
      }

      id = R.id.rowAgendamentoComumCardView;
      MaterialCardView rowAgendamentoComumCardView = ViewBindings.findChildViewById(rootView, id);
      if (rowAgendamentoComumCardView == null) {
        break missingId;
      }

      id = R.id.rowAgendamentoComumIcon;
      ImageView rowAgendamentoComumIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowAgendamentoComumIcon == null) {
        break missingId;
      }

      id = R.id.rowAgendamentoObservacao;
      TextView rowAgendamentoObservacao = ViewBindings.findChildViewById(rootView, id);
      if (rowAgendamentoObservacao == null) {
        break missingId;
      }

      id = R.id.rowNomeArea;
      TextView rowNomeArea = ViewBindings.findChildViewById(rootView, id);
      if (rowNomeArea == null) {
        break missingId;
      }

      // Not a separate lookup: swipe is the root LinearLayout itself.
      LinearLayout swipe = (LinearLayout) rootView;

      return new RowAgendamentoBinding((LinearLayout) rootView, actionView, barraLateral,
          rowAgendamentoComumCardView, rowAgendamentoComumIcon, rowAgendamentoObservacao,
          rowNomeArea, swipe);
    }
    // Reached only through a break. For example, if rowNomeArea is missing, the message ends with
    // the name id/rowNomeArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
