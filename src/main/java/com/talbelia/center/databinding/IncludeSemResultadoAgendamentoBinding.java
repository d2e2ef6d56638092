/*
 * Inflates include_sem_resultado_agendamento, or wraps an inflated root, exposing the root
 * FrameLayout under two names. bind does no child lookups, so it never reports a missing view. Its
 * only failure is a ClassCastException when the root is not a FrameLayout.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for include_sem_resultado_agendamento, shown when a search finds nobody. semResultadoFramelayout is the same view as the root.
 */
public final class IncludeSemResultadoAgendamentoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout semResultadoFramelayout;

  private IncludeSemResultadoAgendamentoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout semResultadoFramelayout) {
    this.rootView = rootView;
    this.semResultadoFramelayout = semResultadoFramelayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSemResultadoAgendamentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSemResultadoAgendamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params, and the view is attached afterwards only on
    // request. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_sem_resultado_agendamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSemResultadoAgendamentoBinding bind(@NonNull View rootView) {
    // Both constructor arguments are the same cast rootView, so rootView and
    // semResultadoFramelayout always refer to one view.
    return new IncludeSemResultadoAgendamentoBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
