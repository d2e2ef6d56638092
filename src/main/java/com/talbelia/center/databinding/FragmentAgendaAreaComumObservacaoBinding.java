/*
 * Binds the fragment_agenda_area_comum_observacao layout: an EditText plus three included
 * sub-layouts, each wrapped in its own binding object. inflate inflates the layout and passes the
 * root to bind, which looks up the children in order. For each include, bind first finds the
 * include's root view by ID and then delegates to that include's binding class. A missing
 * top-level child stops binding with a NullPointerException naming its ID. The LinearLayout root
 * is exposed both by getRoot and by the linearLayout field.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

public final class FragmentAgendaAreaComumObservacaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText agendaEdicaoObservacao;

  /**
   * Nested binding for an included layout; the included layout's views are reached through this
   * object, not through this class.
   */
  @NonNull
  public final IncludeCaracteresRestantesBinding includeCaracteres;

  @NonNull
  public final IncludeTermosUsoAgendamentoBinding includeTermos;

  @NonNull
  public final IncludeValorAgendamentoBinding includeValor;

  @NonNull
  public final LinearLayout linearLayout;

  private FragmentAgendaAreaComumObservacaoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText agendaEdicaoObservacao,
      @NonNull IncludeCaracteresRestantesBinding includeCaracteres,
      @NonNull IncludeTermosUsoAgendamentoBinding includeTermos,
      @NonNull IncludeValorAgendamentoBinding includeValor,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.agendaEdicaoObservacao = agendaEdicaoObservacao;
    this.includeCaracteres = includeCaracteres;
    this.includeTermos = includeTermos;
    this.includeValor = includeValor;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendaAreaComumObservacaoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendaAreaComumObservacaoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout parameters while still returning the
    // inflated layout itself.
    View root = inflater.inflate(R.layout.fragment_agenda_area_comum_observacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendaAreaComumObservacaoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.agendaEdicaoObservacao;
      EditText agendaEdicaoObservacao = ViewBindings.findChildViewById(rootView, id);
      if (agendaEdicaoObservacao == null) {
        break missingId;
      }

      id = R.id.includeCaracteres;
      View includeCaracteres = ViewBindings.findChildViewById(rootView, id);
      if (includeCaracteres == null) {
        break missingId;
      }
      // Delegation happens only after the include's root is known to exist, so the nested bind
      // never receives null.
      IncludeCaracteresRestantesBinding binding_includeCaracteres = IncludeCaracteresRestantesBinding.bind(includeCaracteres);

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

      // This is the same object as rootView, obtained by cast; a root of another type throws
      // ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new FragmentAgendaAreaComumObservacaoBinding((LinearLayout) rootView,
          agendaEdicaoObservacao, binding_includeCaracteres, binding_includeTermos,
          binding_includeValor, linearLayout);
    }
    // id names the view whose lookup failed. For example, if includeTermos is missing after
    // includeCaracteres succeeded, the message reports includeTermos, and the includeCaracteres
    // binding already built is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
