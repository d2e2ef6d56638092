/*
 * Gives typed access to the views of the activity_agenda_area_comum_descricao_area layout, so
 * callers do not look them up by id. Both inflate overloads create the view tree and pass it to
 * bind. bind resolves every required child in turn and binds each of the three included layouts
 * through its own binding class. It calls the private constructor only after all lookups succeed,
 * so code that already holds the inflated root can call bind directly.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for activity_agenda_area_comum_descricao_area: the area's description, price and terms of use.
 */
public final class ActivityAgendaAreaComumDescricaoAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agendaDescricaoAreaTextView;

  @NonNull
  public final IncludeAvancarAgendamentoBinding includeAvancar;

  @NonNull
  public final IncludeTermosUsoAgendamentoBinding includeTermos;

  @NonNull
  public final IncludeValorAgendamentoBinding includeValor;

  @NonNull
  public final TextView informacoesTextView;

  private ActivityAgendaAreaComumDescricaoAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agendaDescricaoAreaTextView,
      @NonNull IncludeAvancarAgendamentoBinding includeAvancar,
      @NonNull IncludeTermosUsoAgendamentoBinding includeTermos,
      @NonNull IncludeValorAgendamentoBinding includeValor,
      @NonNull TextView informacoesTextView) {
    this.rootView = rootView;
    this.agendaDescricaoAreaTextView = agendaDescricaoAreaTextView;
    this.includeAvancar = includeAvancar;
    this.includeTermos = includeTermos;
    this.includeValor = includeValor;
    this.informacoesTextView = informacoesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgendaAreaComumDescricaoAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgendaAreaComumDescricaoAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for it, but attaching is
    // always refused here and done by hand below; when attachToParent is true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_agenda_area_comum_descricao_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgendaAreaComumDescricaoAreaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the id names, so if more than one view is missing, the
    // exception names the one checked first.
    missingId: {
      id = R.id.agendaDescricaoAreaTextView;
      TextView agendaDescricaoAreaTextView = ViewBindings.findChildViewById(rootView, id);
      if (agendaDescricaoAreaTextView == null) {
        break missingId;
      }

      id = R.id.includeAvancar;
      View includeAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeAvancar == null) {
        break missingId;
      }
      // The included binding's bind runs at once and can throw for a view missing inside the
      // included layout before any later id here is checked.
      IncludeAvancarAgendamentoBinding binding_includeAvancar = IncludeAvancarAgendamentoBinding.bind(includeAvancar);

      id = R.id.includeTermos;
      View includeTermos = ViewBindings.findChildViewById(rootView, id);
      if (includeTermos == null) {
        break missingId;
      }
      IncludeTermosUsoAgendamentoBinding binding_includeTermos = IncludeTermosUsoAgendamentoBinding.bind(includeTermos);

      id = R.id.includeValor;
      View includeValor = ViewBindings.findChildViewById(rootView, id);
      if (includeValor == null) {
        break missingId;
      }
      IncludeValorAgendamentoBinding binding_includeValor = IncludeValorAgendamentoBinding.bind(includeValor);

      id = R.id.informacoesTextView;
      TextView informacoesTextView = ViewBindings.findChildViewById(rootView, id);
      if (informacoesTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails here with
      // ClassCastException.
      return new ActivityAgendaAreaComumDescricaoAreaBinding((LinearLayout) rootView, agendaDescricaoAreaTextView, binding_includeAvancar, binding_includeTermos, binding_includeValor, informacoesTextView);
    }
    // Reached only by a break, when id holds the view that was not found; getResourceName turns
    // that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
