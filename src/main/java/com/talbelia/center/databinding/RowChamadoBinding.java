/*
 * Exposes the views of the row_chamado layout as typed fields: an attachment icon, a card view and
 * four text views. Both inflate overloads inflate the layout and delegate to bind. bind looks up
 * the six children in a fixed order and exits the labeled block on the first null lookup. In that
 * case it throws with that view's resource name; otherwise it builds the instance with the
 * LinearLayout root also stored as swipe.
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

public final class RowChamadoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowChamadoAnexoImageView;

  @NonNull
  public final TextView rowChamadoAssunto;

  @NonNull
  public final MaterialCardView rowChamadoCardView;

  @NonNull
  public final TextView rowChamadoData;

  @NonNull
  public final TextView rowChamadoNomeApresentar;

  @NonNull
  public final TextView rowChamadoStatus;

  @NonNull
  public final LinearLayout swipe;

  /**
   * Private, so only bind creates instances, and only once all six children have been found.
   */
  private RowChamadoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rowChamadoAnexoImageView, @NonNull TextView rowChamadoAssunto,
      @NonNull MaterialCardView rowChamadoCardView, @NonNull TextView rowChamadoData,
      @NonNull TextView rowChamadoNomeApresentar, @NonNull TextView rowChamadoStatus,
      @NonNull LinearLayout swipe) {
    this.rootView = rootView;
    this.rowChamadoAnexoImageView = rowChamadoAnexoImageView;
    this.rowChamadoAssunto = rowChamadoAssunto;
    this.rowChamadoCardView = rowChamadoCardView;
    this.rowChamadoData = rowChamadoData;
    this.rowChamadoNomeApresentar = rowChamadoNomeApresentar;
    this.rowChamadoStatus = rowChamadoStatus;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChamadoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChamadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent is used only for layout params. The addView below is
    // the only attach step, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_chamado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChamadoBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id of the absent
    // view.
    int id;
    missingId: {
      // The attachment icon is checked first. If several views are missing, only the earliest one
      // in this sequence is reported.
      id = R.id.rowChamadoAnexoImageView;
      ImageView rowChamadoAnexoImageView = ViewBindings.findChildViewById(rootView, id);
      if (rowChamadoAnexoImageView == null) {
        break missingId;
      }

      // Each TextView lookup is cast to TextView at its assignment, so a view of an unrelated
      // class with the same id throws ClassCastException rather than being reported as missing.
      id = R.id.rowChamadoAssunto;
      TextView rowChamadoAssunto = ViewBindings.findChildViewById(rootView, id);
      if (rowChamadoAssunto == null) {
        break missingId;
      }

      id = R.id.rowChamadoCardView;
      MaterialCardView rowChamadoCardView = ViewBindings.findChildViewById(rootView, id);
      if (rowChamadoCardView == null) {
        break missingId;
      }

      id = R.id.rowChamadoData;
      TextView rowChamadoData = ViewBindings.findChildViewById(rootView, id);
      if (rowChamadoData == null) {
        break missingId;
      }

      id = R.id.rowChamadoNomeApresentar;
      TextView rowChamadoNomeApresentar = ViewBindings.findChildViewById(rootView, id);
      if (rowChamadoNomeApresentar == null) {
        break missingId;
      }

      // The last child lookup. Passing it means all six required views are present.
      id = R.id.rowChamadoStatus;
      TextView rowChamadoStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowChamadoStatus == null) {
        break missingId;
      }

      // swipe is the root cast to LinearLayout, not a separate child view.
      LinearLayout swipe = (LinearLayout) rootView;

      return new RowChamadoBinding((LinearLayout) rootView, rowChamadoAnexoImageView,
          rowChamadoAssunto, rowChamadoCardView, rowChamadoData, rowChamadoNomeApresentar,
          rowChamadoStatus, swipe);
    }
    // For example, if rowChamadoStatus is missing, getResourceName returns a name ending in
    // id/rowChamadoStatus, and the NullPointerException message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
