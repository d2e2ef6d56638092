/*
 * Binds the fragment_menu_portaria layout. It has two PortariaHistoricoView views and three
 * TipoVisitanteView views under a ScrollView root. inflate loads the layout and calls bind. bind
 * fetches the five children by ID, in the same order as the fields, before building the binding.
 * The result holds only view references, fixed once constructed, with getRoot returning the
 * ScrollView.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.PortariaHistoricoView;
import com.talbelia.center.viewModel.TipoVisitanteView;

/**
 * Binding for fragment_menu_portaria, whose root is a ScrollView.
 */
public final class FragmentMenuPortariaBinding implements ViewBinding {
  /**
   * Returned from getRoot, already typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This and historicoPrevisaoVisitaView share the PortariaHistoricoView type but are distinct
   * views found under different IDs.
   */
  @NonNull
  public final PortariaHistoricoView historicoListaConvidadosView;

  @NonNull
  public final PortariaHistoricoView historicoPrevisaoVisitaView;

  @NonNull
  public final TipoVisitanteView listaConvidadosView;

  @NonNull
  public final TipoVisitanteView prestadorServicoView;

  @NonNull
  public final TipoVisitanteView previsaoVisitaView;

  private FragmentMenuPortariaBinding(@NonNull ScrollView rootView,
      @NonNull PortariaHistoricoView historicoListaConvidadosView,
      @NonNull PortariaHistoricoView historicoPrevisaoVisitaView,
      @NonNull TipoVisitanteView listaConvidadosView,
      @NonNull TipoVisitanteView prestadorServicoView,
      @NonNull TipoVisitanteView previsaoVisitaView) {
    this.rootView = rootView;
    this.historicoListaConvidadosView = historicoListaConvidadosView;
    this.historicoPrevisaoVisitaView = historicoPrevisaoVisitaView;
    this.listaConvidadosView = listaConvidadosView;
    this.prestadorServicoView = prestadorServicoView;
    this.previsaoVisitaView = previsaoVisitaView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuPortariaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuPortariaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the addView call below uses it
    // directly.
    View root = inflater.inflate(R.layout.fragment_menu_portaria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuPortariaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups go historicoListaConvidadosView, historicoPrevisaoVisitaView, listaConvidadosView,
    // prestadorServicoView, previsaoVisitaView. If listaConvidadosView is missing, the two history
    // views are found, id stays at R.id.listaConvidadosView, and that name appears in the
    // exception.
    missingId: {
      id = R.id.historicoListaConvidadosView;
      PortariaHistoricoView historicoListaConvidadosView = ViewBindings.findChildViewById(rootView,
          id);
      if (historicoListaConvidadosView == null) {
        break missingId;
      }

      id = R.id.historicoPrevisaoVisitaView;
      PortariaHistoricoView historicoPrevisaoVisitaView = ViewBindings.findChildViewById(rootView,
          id);
      if (historicoPrevisaoVisitaView == null) {
        break missingId;
      }

      id = R.id.listaConvidadosView;
      // Each of the three TipoVisitanteView lookups must find a view of that exact class family. A
      // same-ID view of another type throws a ClassCastException on assignment.
      TipoVisitanteView listaConvidadosView = ViewBindings.findChildViewById(rootView, id);
      if (listaConvidadosView == null) {
        break missingId;
      }

      id = R.id.prestadorServicoView;
      TipoVisitanteView prestadorServicoView = ViewBindings.findChildViewById(rootView, id);
      if (prestadorServicoView == null) {
        break missingId;
      }

      id = R.id.previsaoVisitaView;
      TipoVisitanteView previsaoVisitaView = ViewBindings.findChildViewById(rootView, id);
      if (previsaoVisitaView == null) {
        break missingId;
      }

      // A root that is not a ScrollView causes a ClassCastException here, once all children have
      // been found.
      return new FragmentMenuPortariaBinding((ScrollView) rootView, historicoListaConvidadosView,
          historicoPrevisaoVisitaView, listaConvidadosView, prestadorServicoView,
          previsaoVisitaView);
    }
    // The name comes from the last ID assigned before the break, giving package:id/entry for the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
