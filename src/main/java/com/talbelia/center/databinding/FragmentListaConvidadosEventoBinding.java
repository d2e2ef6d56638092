/*
 * Binds the fragment_lista_convidados_evento layout: a Spinner, three DateViewLinearLayout views
 * and a TextInputEditText under a ScrollView root. Either inflate overload inflates the layout and
 * hands its root to bind. bind resolves the five children in order and passes them to the private
 * constructor. A missing child aborts the whole bind, so a returned binding has every field
 * filled.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;
import com.talbelia.center.viewModel.DateViewLinearLayout;

/**
 * Binding for fragment_lista_convidados_evento, whose root is a ScrollView.
 */
public final class FragmentListaConvidadosEventoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, fixed at construction and never reassigned.
   */
  @NonNull
  public final Spinner ambienteSpinner;

  @NonNull
  public final DateViewLinearLayout dataView;

  @NonNull
  public final DateViewLinearLayout horaFimView;

  @NonNull
  public final DateViewLinearLayout horaInicioView;

  @NonNull
  public final TextInputEditText nomeEditText;

  private FragmentListaConvidadosEventoBinding(@NonNull ScrollView rootView,
      @NonNull Spinner ambienteSpinner, @NonNull DateViewLinearLayout dataView,
      @NonNull DateViewLinearLayout horaFimView, @NonNull DateViewLinearLayout horaInicioView,
      @NonNull TextInputEditText nomeEditText) {
    this.rootView = rootView;
    this.ambienteSpinner = ambienteSpinner;
    this.dataView = dataView;
    this.horaFimView = horaFimView;
    this.horaInicioView = horaInicioView;
    this.nomeEditText = nomeEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListaConvidadosEventoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither uses a container's layout parameters nor attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaConvidadosEventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here. It must be non-null when attachToParent is true,
    // since the addView below dereferences it.
    View root = inflater.inflate(R.layout.fragment_lista_convidados_evento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaConvidadosEventoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run ambienteSpinner, dataView, horaFimView, horaInicioView, nomeEditText. If only
    // horaInicioView is missing, the first three pass, and id is left at R.id.horaInicioView when
    // the break jumps out.
    missingId: {
      id = R.id.ambienteSpinner;
      Spinner ambienteSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ambienteSpinner == null) {
        break missingId;
      }

      id = R.id.dataView;
      // Assigning to the custom DateViewLinearLayout type means a same-ID view of another class
      // fails here with a ClassCastException, not with the missing-view message.
      DateViewLinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.horaFimView;
      DateViewLinearLayout horaFimView = ViewBindings.findChildViewById(rootView, id);
      if (horaFimView == null) {
        break missingId;
      }

      id = R.id.horaInicioView;
      DateViewLinearLayout horaInicioView = ViewBindings.findChildViewById(rootView, id);
      if (horaInicioView == null) {
        break missingId;
      }

      id = R.id.nomeEditText;
      TextInputEditText nomeEditText = ViewBindings.findChildViewById(rootView, id);
      if (nomeEditText == null) {
        break missingId;
      }

      // The ScrollView cast is only checked once every child has been found.
      return new FragmentListaConvidadosEventoBinding((ScrollView) rootView, ambienteSpinner,
          dataView, horaFimView, horaInicioView, nomeEditText);
    }
    // Turns the numeric ID held in id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
