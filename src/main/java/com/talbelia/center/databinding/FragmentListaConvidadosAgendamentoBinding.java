/*
 * Binds the fragment_lista_convidados_agendamento layout into one object of final fields: four
 * TextViews, a SwitchCompat and a TextInputEditText under a ScrollView root. inflate loads the
 * layout and delegates to bind. bind looks up the six children by ID in a fixed order and either
 * builds the binding or stops at the first one that is absent. The only state is the set of view
 * references captured at construction. Nothing here reads or writes the views' contents.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;

/**
 * Binding for fragment_lista_convidados_agendamento, whose root is a ScrollView.
 */
public final class FragmentListaConvidadosAgendamentoBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as ScrollView, so callers can scroll it without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView ambienteTextView;

  @NonNull
  public final SwitchCompat chaveVirtualSwitchCompat;

  @NonNull
  public final TextView dataTextView;

  @NonNull
  public final TextView horaFimTextView;

  @NonNull
  public final TextView horaInicioTextView;

  @NonNull
  public final TextInputEditText nomeEditText;

  private FragmentListaConvidadosAgendamentoBinding(@NonNull ScrollView rootView,
      @NonNull TextView ambienteTextView, @NonNull SwitchCompat chaveVirtualSwitchCompat,
      @NonNull TextView dataTextView, @NonNull TextView horaFimTextView,
      @NonNull TextView horaInicioTextView, @NonNull TextInputEditText nomeEditText) {
    this.rootView = rootView;
    this.ambienteTextView = ambienteTextView;
    this.chaveVirtualSwitchCompat = chaveVirtualSwitchCompat;
    this.dataTextView = dataTextView;
    this.horaFimTextView = horaFimTextView;
    this.horaInicioTextView = horaInicioTextView;
    this.nomeEditText = nomeEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListaConvidadosAgendamentoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a standalone tree: no container is consulted for layout parameters, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaConvidadosAgendamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below. Calling with attachToParent true requires a
    // non-null parent, or that call throws.
    View root = inflater.inflate(R.layout.fragment_lista_convidados_agendamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaConvidadosAgendamentoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order is ambienteTextView, chaveVirtualSwitchCompat, dataTextView, horaFimTextView,
    // horaInicioTextView, nomeEditText. If both dataTextView and nomeEditText are absent, only
    // dataTextView is named, because the break fires at the first null.
    missingId: {
      id = R.id.ambienteTextView;
      TextView ambienteTextView = ViewBindings.findChildViewById(rootView, id);
      if (ambienteTextView == null) {
        break missingId;
      }

      id = R.id.chaveVirtualSwitchCompat;
      // The local's declared type must match the view found. A view with this ID of an unrelated
      // class would fail with a ClassCastException on assignment rather than return null.
      SwitchCompat chaveVirtualSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (chaveVirtualSwitchCompat == null) {
        break missingId;
      }

      id = R.id.dataTextView;
      TextView dataTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataTextView == null) {
        break missingId;
      }

      id = R.id.horaFimTextView;
      TextView horaFimTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaFimTextView == null) {
        break missingId;
      }

      id = R.id.horaInicioTextView;
      TextView horaInicioTextView = ViewBindings.findChildViewById(rootView, id);
      if (horaInicioTextView == null) {
        break missingId;
      }

      id = R.id.nomeEditText;
      TextInputEditText nomeEditText = ViewBindings.findChildViewById(rootView, id);
      if (nomeEditText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. A root that is not a ScrollView throws a
      // ClassCastException at this cast.
      return new FragmentListaConvidadosAgendamentoBinding((ScrollView) rootView, ambienteTextView,
          chaveVirtualSwitchCompat, dataTextView, horaFimTextView, horaInicioTextView,
          nomeEditText);
    }
    // id is whatever the last lookup set before the break, so the resource name always matches the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
