/*
 * Exposes the FloatingActionButton of the include_avancar_agendamento layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind. bind looks up the single required id and throws
 * a NullPointerException naming it if it is absent, so a returned binding always holds a button.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbelia.center.R;

/**
 * Binding for include_avancar_agendamento: the floating button that moves a booking step on.
 */
public final class IncludeAvancarAgendamentoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton avancarButton;

  /**
   * Private constructor: only bind creates instances, after the button lookup has succeeded.
   */
  private IncludeAvancarAgendamentoBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton avancarButton) {
    this.rootView = rootView;
    this.avancarButton = avancarButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAvancarAgendamentoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAvancarAgendamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.include_avancar_agendamento, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAvancarAgendamentoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block's break leads straight to the throw, with id equal
    // to R.id.avancarButton.
    missingId: {
      id = R.id.avancarButton;
      FloatingActionButton avancarButton = ViewBindings.findChildViewById(rootView, id);
      if (avancarButton == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A layout with a different root type fails here with a
      // ClassCastException.
      return new IncludeAvancarAgendamentoBinding((FrameLayout) rootView, avancarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
