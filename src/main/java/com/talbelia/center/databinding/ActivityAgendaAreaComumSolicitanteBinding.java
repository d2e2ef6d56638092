/*
 * Gives typed access to the views of the activity_agenda_area_comum_solicitante layout: a progress
 * bar, a RecyclerView, a BuscarButtonLinearLayout and the included no-result layout. bind is the
 * only place the object is built; the inflate overloads just produce the tree and hand it over.
 * Lookups go in the order the fields are declared, so a missing progress bar is reported even if
 * others are also absent.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.BuscarButtonLinearLayout;

/**
 * Binding for activity_agenda_area_comum_solicitante: search and list of the people who can request a booking.
 */
public final class ActivityAgendaAreaComumSolicitanteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar agendaSolicitanteProgressBar;

  @NonNull
  public final RecyclerView agendaSolicitanteRecyclerView;

  @NonNull
  public final BuscarButtonLinearLayout buscarButtonLinearLayout;

  /**
   * Held as the included layout's binding, so its inner views come from that object.
   */
  @NonNull
  public final IncludeSemResultadoAgendamentoBinding includeSemResultado;

  private ActivityAgendaAreaComumSolicitanteBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar agendaSolicitanteProgressBar,
      @NonNull RecyclerView agendaSolicitanteRecyclerView,
      @NonNull BuscarButtonLinearLayout buscarButtonLinearLayout,
      @NonNull IncludeSemResultadoAgendamentoBinding includeSemResultado) {
    this.rootView = rootView;
    this.agendaSolicitanteProgressBar = agendaSolicitanteProgressBar;
    this.agendaSolicitanteRecyclerView = agendaSolicitanteRecyclerView;
    this.buscarButtonLinearLayout = buscarButtonLinearLayout;
    this.includeSemResultado = includeSemResultado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgendaAreaComumSolicitanteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout parameters until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgendaAreaComumSolicitanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout parameters but told not to attach; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_agenda_area_comum_solicitante, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgendaAreaComumSolicitanteBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed and id names the missing view.
    missingId: {
      id = R.id.agendaSolicitanteProgressBar;
      ProgressBar agendaSolicitanteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (agendaSolicitanteProgressBar == null) {
        break missingId;
      }

      id = R.id.agendaSolicitanteRecyclerView;
      RecyclerView agendaSolicitanteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (agendaSolicitanteRecyclerView == null) {
        break missingId;
      }

      id = R.id.buscarButtonLinearLayout;
      BuscarButtonLinearLayout buscarButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (buscarButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.includeSemResultado;
      View includeSemResultado = ViewBindings.findChildViewById(rootView, id);
      if (includeSemResultado == null) {
        break missingId;
      }
      // May throw from inside the included binding if one of its own views is missing.
      IncludeSemResultadoAgendamentoBinding binding_includeSemResultado = IncludeSemResultadoAgendamentoBinding.bind(includeSemResultado);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAgendaAreaComumSolicitanteBinding((LinearLayout) rootView, agendaSolicitanteProgressBar, agendaSolicitanteRecyclerView, buscarButtonLinearLayout, binding_includeSemResultado);
    }
    // Converts the numeric id to its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
