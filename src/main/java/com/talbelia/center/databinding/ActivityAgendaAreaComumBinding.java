/*
 * Binds activity_agenda_area_comum to typed fields: the CalendarView, three legend texts, a
 * RecyclerView, a description text, and the include stored as an IncludeAvancarAgendamentoBinding.
 * inflate inflates the layout, attaches it if asked, and passes it to bind. bind looks up each id
 * in turn and calls the private constructor only after all of them are found. Any absent id stops
 * binding with a NullPointerException that names it, so a binding never holds null fields.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;
import com.talbelia.center.R;

/**
 * Binding for activity_agenda_area_comum: the month calendar of a common area, its legend, the day's bookings and the button that starts a booking.
 */
public final class ActivityAgendaAreaComumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalendarView agendaCalendarView;

  @NonNull
  public final TextView agendaLegendaImpedidos;

  @NonNull
  public final TextView agendaLegendaMeusEventos;

  @NonNull
  public final TextView agendaLegendaOutrosEventos;

  /**
   * Despite its name, this field is the include's binding; the include's own views are reached
   * through it.
   */
  @NonNull
  public final IncludeAvancarAgendamentoBinding agendamentoAgendarButton;

  @NonNull
  public final LinearLayout agendamentoAgendarLinearLayout;

  @NonNull
  public final RecyclerView agendamentosInfoRecyclerView;

  @NonNull
  public final TextView descritivoTextView;

  /**
   * Private: bind is the only way in, and it passes only views it has found.
   */
  private ActivityAgendaAreaComumBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarView agendaCalendarView,
      @NonNull TextView agendaLegendaImpedidos,
      @NonNull TextView agendaLegendaMeusEventos,
      @NonNull TextView agendaLegendaOutrosEventos,
      @NonNull IncludeAvancarAgendamentoBinding agendamentoAgendarButton,
      @NonNull LinearLayout agendamentoAgendarLinearLayout,
      @NonNull RecyclerView agendamentosInfoRecyclerView,
      @NonNull TextView descritivoTextView) {
    this.rootView = rootView;
    this.agendaCalendarView = agendaCalendarView;
    this.agendaLegendaImpedidos = agendaLegendaImpedidos;
    this.agendaLegendaMeusEventos = agendaLegendaMeusEventos;
    this.agendaLegendaOutrosEventos = agendaLegendaOutrosEventos;
    this.agendamentoAgendarButton = agendamentoAgendarButton;
    this.agendamentoAgendarLinearLayout = agendamentoAgendarLinearLayout;
    this.agendamentosInfoRecyclerView = agendamentosInfoRecyclerView;
    this.descritivoTextView = descritivoTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgendaAreaComumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgendaAreaComumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters while the method
    // still returns this layout's root.
    View root = inflater.inflate(R.layout.activity_agenda_area_comum, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgendaAreaComumBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the throw below can name whichever id failed.
    int id;
    missingId: {
      id = R.id.agendaCalendarView;
      // The generic lookup takes its type from this variable, so a view of another class under
      // this id would fail here with a ClassCastException.
      CalendarView agendaCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (agendaCalendarView == null) {
        break missingId;
      }

      id = R.id.agendaLegendaImpedidos;
      TextView agendaLegendaImpedidos = ViewBindings.findChildViewById(rootView, id);
      if (agendaLegendaImpedidos == null) {
        break missingId;
      }

      id = R.id.agendaLegendaMeusEventos;
      TextView agendaLegendaMeusEventos = ViewBindings.findChildViewById(rootView, id);
      if (agendaLegendaMeusEventos == null) {
        break missingId;
      }

      id = R.id.agendaLegendaOutrosEventos;
      TextView agendaLegendaOutrosEventos = ViewBindings.findChildViewById(rootView, id);
      if (agendaLegendaOutrosEventos == null) {
        break missingId;
      }

      id = R.id.agendamentoAgendarButton;
      // Found as a plain View; its root type is left to the include's own binding.
      View agendamentoAgendarButton = ViewBindings.findChildViewById(rootView, id);
      if (agendamentoAgendarButton == null) {
        break missingId;
      }
      // The include's children are checked here, before the remaining ids. If one is missing,
      // IncludeAvancarAgendamentoBinding throws its own exception naming that child.
      IncludeAvancarAgendamentoBinding binding_agendamentoAgendarButton = IncludeAvancarAgendamentoBinding.bind(agendamentoAgendarButton);

      id = R.id.agendamentoAgendarLinearLayout;
      LinearLayout agendamentoAgendarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (agendamentoAgendarLinearLayout == null) {
        break missingId;
      }

      id = R.id.agendamentosInfoRecyclerView;
      RecyclerView agendamentosInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (agendamentosInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.descritivoTextView;
      TextView descritivoTextView = ViewBindings.findChildViewById(rootView, id);
      if (descritivoTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new ActivityAgendaAreaComumBinding((FrameLayout) rootView, agendaCalendarView, agendaLegendaImpedidos, agendaLegendaMeusEventos, agendaLegendaOutrosEventos, binding_agendamentoAgendarButton, agendamentoAgendarLinearLayout, agendamentosInfoRecyclerView, descritivoTextView);
    }
    // With an absent calendar, for example, this resolves to
    // com.talbelia.center:id/agendaCalendarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
