/*
 * Wraps the views of the row_area_comum_horario layout in typed fields. The ids it looks up are
 * named rowAgendaHorario rather than after the layout. Inflation routes through bind, which
 * fetches the card view, icon and name text by id in that order and throws at the first one not
 * found. The LinearLayout root is kept both as the root and as swipe, so any caller of bind must
 * pass a LinearLayout.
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

public final class RowAreaComumHorarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView rowAgendaHorarioCardView;

  @NonNull
  public final ImageView rowAgendaHorarioIcon;

  @NonNull
  public final TextView rowAgendaHorarioNome;

  @NonNull
  public final LinearLayout swipe;

  /**
   * Reachable only from bind, so all four view fields are guaranteed non-null.
   */
  private RowAreaComumHorarioBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView rowAgendaHorarioCardView, @NonNull ImageView rowAgendaHorarioIcon,
      @NonNull TextView rowAgendaHorarioNome, @NonNull LinearLayout swipe) {
    this.rootView = rootView;
    this.rowAgendaHorarioCardView = rowAgendaHorarioCardView;
    this.rowAgendaHorarioIcon = rowAgendaHorarioIcon;
    this.rowAgendaHorarioNome = rowAgendaHorarioNome;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAreaComumHorarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAreaComumHorarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. When attachToParent is true, the addView below
    // attaches it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.row_area_comum_horario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAreaComumHorarioBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so the exception after the block names the missing
    // view.
    int id;
    missingId: {
      // Order matters: the card view is checked first, and only the first absent view is reported.
      id = R.id.rowAgendaHorarioCardView;
      MaterialCardView rowAgendaHorarioCardView = ViewBindings.findChildViewById(rootView, id);
      if (rowAgendaHorarioCardView == null) {
        break missingId;
      }

      id = R.id.rowAgendaHorarioIcon;
      ImageView rowAgendaHorarioIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowAgendaHorarioIcon == null) {
        break missingId;
      }

      // The last child lookup. Reaching past it means all three required views exist.
      id = R.id.rowAgendaHorarioNome;
      TextView rowAgendaHorarioNome = ViewBindings.findChildViewById(rootView, id);
      if (rowAgendaHorarioNome == null) {
        break missingId;
      }

      // swipe is the root view itself rather than a separate child.
      LinearLayout swipe = (LinearLayout) rootView;

      return new RowAreaComumHorarioBinding((LinearLayout) rootView, rowAgendaHorarioCardView,
          rowAgendaHorarioIcon, rowAgendaHorarioNome, swipe);
    }
    // For example, if rowAgendaHorarioNome is absent, getResourceName yields a name ending in
    // id/rowAgendaHorarioNome, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
