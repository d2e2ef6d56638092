/*
 * Binds the portaria_include_agendamento layout and exposes four TextViews under a LinearLayout
 * root: ambienteTextView, dataTextView, horaInicioTextView and horaFimTextView. inflate creates
 * the layout and passes its root to bind. bind resolves the four children in a fixed order and
 * builds the instance only when all of them are present, so the fields are never null afterwards.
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
 * Binding for portaria_include_agendamento, whose root is a LinearLayout.
 */
public final class PortariaIncludeAgendamentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ambienteTextView;

  @NonNull
  public final TextView dataTextView;

  @NonNull
  public final TextView horaFimTextView;

  @NonNull
  public final TextView horaInicioTextView;

  private PortariaIncludeAgendamentoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ambienteTextView, @NonNull TextView dataTextView,
      @NonNull TextView horaFimTextView, @NonNull TextView horaInicioTextView) {
    this.rootView = rootView;
    this.ambienteTextView = ambienteTextView;
    this.dataTextView = dataTextView;
    this.horaFimTextView = horaFimTextView;
    this.horaInicioTextView = horaInicioTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortariaIncludeAgendamentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortariaIncludeAgendamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so parent only shapes the root's layout params. It must
    // be non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.portaria_include_agendamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortariaIncludeAgendamentoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order of the checks decides which ID is reported when several are missing. Because
    // horaFimTextView is checked before horaInicioTextView, a layout missing both hour views
    // reports horaFimTextView.
    missingId: {
      id = R.id.ambienteTextView;
      TextView ambienteTextView = ViewBindings.findChildViewById(rootView, id);
      if (ambienteTextView == null) {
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

      // The root is cast only after all four lookups pass. A root that is not a LinearLayout then
      // fails with ClassCastException instead of the missing-view message.
      return new PortariaIncludeAgendamentoBinding((LinearLayout) rootView, ambienteTextView,
          dataTextView, horaFimTextView, horaInicioTextView);
    }
    // The ID is turned into its full resource name for the message and thrown as a
    // NullPointerException, so callers that catch missing views must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
