/*
 * Gives typed access to the views of the activity_agenda_area_comum_horario layout: a
 * RecyclerView, a HorasViewLayout and the included advance layout. Inflation always goes through
 * bind, which finds the two views and the include in order. It builds the object only when all
 * three exist and otherwise throws, naming the missing id.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.HorasViewLayout;

/**
 * Binding for activity_agenda_area_comum_horario: free start and end pickers, or the list of predefined periods.
 */
public final class ActivityAgendaAreaComumHorarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView agendaHorarioRecyclerView;

  @NonNull
  public final HorasViewLayout horasViewLayout;

  @NonNull
  public final IncludeAvancarAgendamentoBinding includeAvancar;

  private ActivityAgendaAreaComumHorarioBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView agendaHorarioRecyclerView,
      @NonNull HorasViewLayout horasViewLayout,
      @NonNull IncludeAvancarAgendamentoBinding includeAvancar) {
    this.rootView = rootView;
    this.agendaHorarioRecyclerView = agendaHorarioRecyclerView;
    this.horasViewLayout = horasViewLayout;
    this.includeAvancar = includeAvancar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgendaAreaComumHorarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgendaAreaComumHorarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_agenda_area_comum_horario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgendaAreaComumHorarioBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still set to the view that was missing.
    missingId: {
      id = R.id.agendaHorarioRecyclerView;
      RecyclerView agendaHorarioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (agendaHorarioRecyclerView == null) {
        break missingId;
      }

      id = R.id.horasViewLayout;
      HorasViewLayout horasViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (horasViewLayout == null) {
        break missingId;
      }

      id = R.id.includeAvancar;
      View includeAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeAvancar == null) {
        break missingId;
      }
      // Binding the include here can itself throw if a view inside that layout is missing.
      IncludeAvancarAgendamentoBinding binding_includeAvancar = IncludeAvancarAgendamentoBinding.bind(includeAvancar);

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAgendaAreaComumHorarioBinding((LinearLayout) rootView, agendaHorarioRecyclerView, horasViewLayout, binding_includeAvancar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
