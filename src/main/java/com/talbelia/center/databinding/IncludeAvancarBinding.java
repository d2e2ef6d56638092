/*
 * Exposes the FloatingActionButton inside the include_avancar layout, whose root is a FrameLayout.
 * inflate creates the layout and passes its root to bind. bind finds the button and throws a
 * NullPointerException naming its id when it is absent.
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
 * Has the same fields and root type as IncludeAvancarAgendamentoBinding, but each binding inflates
 * its own layout resource.
 */
public final class IncludeAvancarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton avancarButton;

  /**
   * Private, so instances come only from bind with a non-null button.
   */
  private IncludeAvancarBinding(@NonNull FrameLayout rootView,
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
  public static IncludeAvancarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAvancarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, because false is passed. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.include_avancar, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAvancarBinding bind(@NonNull View rootView) {
    // With one required view, a plain if does the job of the labeled block used elsewhere. The
    // failure message is built the same way.
    int id = R.id.avancarButton;
    FloatingActionButton avancarButton = ViewBindings.findChildViewById(rootView, id);
    if (avancarButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a FrameLayout root, or it throws a ClassCastException.
    return new IncludeAvancarBinding((FrameLayout) rootView, avancarButton);
  }
}
