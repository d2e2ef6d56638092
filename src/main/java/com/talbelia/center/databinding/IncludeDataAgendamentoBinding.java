/*
 * Binds the LinearLayout root of include_data_agendamento to three children:
 * agendaDataAgendamentoTextView, the LinearLayout agendaSolicitanteLinearLayout and
 * agendaSolicitanteTextView. inflate inflates the layout and delegates to bind. bind searches the
 * three ids in that order and builds the binding only if all of them exist. A layout lacking any
 * one of them makes bind throw rather than return a partial binding.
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
 * Binding for include_data_agendamento: the booking's date and, for another person's booking, its requester.
 */
public final class IncludeDataAgendamentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agendaDataAgendamentoTextView;

  /**
   * This field is bound as a LinearLayout, so the view with this id must be one. bind does not
   * check whether agendaSolicitanteTextView sits inside it.
   */
  @NonNull
  public final LinearLayout agendaSolicitanteLinearLayout;

  @NonNull
  public final TextView agendaSolicitanteTextView;

  private IncludeDataAgendamentoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agendaDataAgendamentoTextView,
      @NonNull LinearLayout agendaSolicitanteLinearLayout,
      @NonNull TextView agendaSolicitanteTextView) {
    this.rootView = rootView;
    this.agendaDataAgendamentoTextView = agendaDataAgendamentoTextView;
    this.agendaSolicitanteLinearLayout = agendaSolicitanteLinearLayout;
    this.agendaSolicitanteTextView = agendaSolicitanteTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDataAgendamentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is left detached and the attach branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDataAgendamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_data_agendamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDataAgendamentoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agendaDataAgendamentoTextView;
      TextView agendaDataAgendamentoTextView = ViewBindings.findChildViewById(rootView, id);
      if (agendaDataAgendamentoTextView == null) {
        break missingId;
      }

      // A view with this id of a type other than LinearLayout fails the assignment with
      // ClassCastException rather than the missing-view exception.
      id = R.id.agendaSolicitanteLinearLayout;
      LinearLayout agendaSolicitanteLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (agendaSolicitanteLinearLayout == null) {
        break missingId;
      }

      id = R.id.agendaSolicitanteTextView;
      TextView agendaSolicitanteTextView = ViewBindings.findChildViewById(rootView, id);
      if (agendaSolicitanteTextView == null) {
        break missingId;
      }

      // This line is only reached once all three lookups are non-null; the root is cast to
      // LinearLayout here.
      return new IncludeDataAgendamentoBinding((LinearLayout) rootView, agendaDataAgendamentoTextView, agendaSolicitanteLinearLayout, agendaSolicitanteTextView);
    }
    // For example, with only agendaSolicitanteTextView missing, the first two lookups pass and id
    // is R.id.agendaSolicitanteTextView when the block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
