/*
 * Inflates include_termos_uso_agendamento, or binds an existing root, and exposes a switch, a text
 * view and the root LinearLayout under a second field name. bind looks up the switch and then the
 * text, stopping at the first one that is missing. Callers can read the switch state and set the
 * text through these fields once bind has returned.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for include_termos_uso_agendamento: the terms-of-use link and its acceptance switch. agendaEdicaoTermosUsoLayout is the same view as the root.
 */
public final class IncludeTermosUsoAgendamentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat agendaEdicaoTermoUsoSwitch;

  /**
   * This field receives the cast root in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout agendaEdicaoTermosUsoLayout;

  @NonNull
  public final TextView agendaTermosUsoTextView;

  private IncludeTermosUsoAgendamentoBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat agendaEdicaoTermoUsoSwitch,
      @NonNull LinearLayout agendaEdicaoTermosUsoLayout,
      @NonNull TextView agendaTermosUsoTextView) {
    this.rootView = rootView;
    this.agendaEdicaoTermoUsoSwitch = agendaEdicaoTermoUsoSwitch;
    this.agendaEdicaoTermosUsoLayout = agendaEdicaoTermosUsoLayout;
    this.agendaTermosUsoTextView = agendaTermosUsoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTermosUsoAgendamentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTermosUsoAgendamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root stays detached. The following addView runs
    // only when attachToParent is true, and a null parent there would fail.
    View root = inflater.inflate(R.layout.include_termos_uso_agendamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTermosUsoAgendamentoBinding bind(@NonNull View rootView) {
    int id;
    // The switch is checked first. A layout missing both views reports only
    // agendaEdicaoTermoUsoSwitch, because the break skips the text lookup.
    missingId: {
      id = R.id.agendaEdicaoTermoUsoSwitch;
      SwitchCompat agendaEdicaoTermoUsoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (agendaEdicaoTermoUsoSwitch == null) {
        break missingId;
      }

      id = R.id.agendaTermosUsoTextView;
      TextView agendaTermosUsoTextView = ViewBindings.findChildViewById(rootView, id);
      if (agendaTermosUsoTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as agendaEdicaoTermosUsoLayout. Both casts need
      // a LinearLayout root.
      return new IncludeTermosUsoAgendamentoBinding((LinearLayout) rootView, agendaEdicaoTermoUsoSwitch, (LinearLayout) rootView, agendaTermosUsoTextView);
    }
    // The id from the failing step becomes a package:id/name string through getResourceName and
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
