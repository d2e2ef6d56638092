/*
 * Binds the include_toolbar_agendamento layout, whose only view of interest is its root Toolbar.
 * The same object is exposed both by getRoot and by toolbarAgendamento. Callers either inflate the
 * layout, which hands the new root to bind, or bind an existing root.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for include_toolbar_agendamento. toolbarAgendamento is the same view as the root.
 */
public final class IncludeToolbarAgendamentoBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarAgendamento;

  private IncludeToolbarAgendamentoBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar toolbarAgendamento) {
    this.rootView = rootView;
    this.toolbarAgendamento = toolbarAgendamento;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarAgendamentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarAgendamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_toolbar_agendamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarAgendamentoBinding bind(@NonNull View rootView) {
    // No child lookup is done, so this never throws the missing-view exception. The only check is
    // the cast, which fails with ClassCastException if the root is not a Toolbar.
    return new IncludeToolbarAgendamentoBinding((Toolbar) rootView, (Toolbar) rootView);
  }
}
