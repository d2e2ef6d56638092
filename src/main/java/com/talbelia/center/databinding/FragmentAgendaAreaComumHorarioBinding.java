/*
 * Binds a LinearLayout-rooted layout that holds a RecyclerView and a HorasViewLayout, both
 * required. inflate builds the view tree and passes it to bind. bind looks up the RecyclerView
 * first, then the HorasViewLayout, and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id.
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
 * Binding for fragment_agenda_area_comum_horario, the time tab of a booking's edit screen.
 */
public final class FragmentAgendaAreaComumHorarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView agendaEdicaoHorarioRecyclerView;

  /**
   * Typed as HorasViewLayout, so the view with this id must be that class; a view of a different
   * class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final HorasViewLayout horasViewLayout;

  private FragmentAgendaAreaComumHorarioBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView agendaEdicaoHorarioRecyclerView,
      @NonNull HorasViewLayout horasViewLayout) {
    this.rootView = rootView;
    this.agendaEdicaoHorarioRecyclerView = agendaEdicaoHorarioRecyclerView;
    this.horasViewLayout = horasViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendaAreaComumHorarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendaAreaComumHorarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params; with true, the root is
    // added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_agenda_area_comum_horario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendaAreaComumHorarioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agendaEdicaoHorarioRecyclerView;
      RecyclerView agendaEdicaoHorarioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (agendaEdicaoHorarioRecyclerView == null) {
        break missingId;
      }

      // Reached only once the RecyclerView is found; if this lookup fails, id already holds
      // R.id.horasViewLayout, and the message names it.
      id = R.id.horasViewLayout;
      HorasViewLayout horasViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (horasViewLayout == null) {
        break missingId;
      }

      return new FragmentAgendaAreaComumHorarioBinding((LinearLayout) rootView, agendaEdicaoHorarioRecyclerView, horasViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
