/*
 * Holds typed references to the four text views of row_chamado_historico, inside a
 * MaterialCardView root. inflate creates the views and passes the root to bind. bind searches for
 * each id in the order data, descricao, nome, status, and builds the binding only when all four
 * are found. Instances are immutable and can only be made through bind, since the constructor is
 * private.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;

/**
 * Binds row_chamado_historico, one answer of an occurrence.
 */
public final class RowChamadoHistoricoBinding implements ViewBinding {
  /**
   * Returned by getRoot(). No public field exposes the card itself.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView rowChamadoHistoricoData;

  @NonNull
  public final TextView rowChamadoHistoricoDescricao;

  @NonNull
  public final TextView rowChamadoHistoricoNome;

  @NonNull
  public final TextView rowChamadoHistoricoStatus;

  private RowChamadoHistoricoBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView rowChamadoHistoricoData, @NonNull TextView rowChamadoHistoricoDescricao,
      @NonNull TextView rowChamadoHistoricoNome, @NonNull TextView rowChamadoHistoricoStatus) {
    this.rootView = rootView;
    this.rowChamadoHistoricoData = rowChamadoHistoricoData;
    this.rowChamadoHistoricoDescricao = rowChamadoHistoricoDescricao;
    this.rowChamadoHistoricoNome = rowChamadoHistoricoNome;
    this.rowChamadoHistoricoStatus = rowChamadoHistoricoStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChamadoHistoricoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChamadoHistoricoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. When attachToParent is true, the addView call below does it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_chamado_historico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChamadoHistoricoBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.rowChamadoHistoricoData;
      // findChildViewById searches the views below the root and returns null when none has this
      // id, which triggers the break.
      TextView rowChamadoHistoricoData = ViewBindings.findChildViewById(rootView, id);
      if (rowChamadoHistoricoData == null) {
        break missingId;
      }

      id = R.id.rowChamadoHistoricoDescricao;
      TextView rowChamadoHistoricoDescricao = ViewBindings.findChildViewById(rootView, id);
      if (rowChamadoHistoricoDescricao == null) {
        break missingId;
      }

      id = R.id.rowChamadoHistoricoNome;
      TextView rowChamadoHistoricoNome = ViewBindings.findChildViewById(rootView, id);
      if (rowChamadoHistoricoNome == null) {
        break missingId;
      }

      id = R.id.rowChamadoHistoricoStatus;
      TextView rowChamadoHistoricoStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowChamadoHistoricoStatus == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. So a layout missing a view reports that
      // id rather than a ClassCastException, even when the root is not a MaterialCardView.
      return new RowChamadoHistoricoBinding((MaterialCardView) rootView, rowChamadoHistoricoData,
          rowChamadoHistoricoDescricao, rowChamadoHistoricoNome, rowChamadoHistoricoStatus);
    }
    // Reached only through a break. The message joins a fixed prefix with the resource name of the
    // id held at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
