/*
 * Binds the meus_dados_include_swipe_remover layout: a FrameLayout root wrapping the
 * rowLinearResultado LinearLayout. inflate builds the layout and passes its root to bind. bind
 * looks up that one child and, when it is absent, throws an exception naming its ID, so an
 * instance always holds both views.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds meus_dados_include_swipe_remover.xml (area meus-dados).
 */
public final class MeusDadosIncludeSwipeRemoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rowLinearResultado;

  private MeusDadosIncludeSwipeRemoverBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout rowLinearResultado) {
    this.rootView = rootView;
    this.rowLinearResultado = rowLinearResultado;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeusDadosIncludeSwipeRemoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeusDadosIncludeSwipeRemoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so the inflater uses parent only for layout params.
    // With attachToParent true, a null parent fails in addView.
    View root = inflater.inflate(R.layout.meus_dados_include_swipe_remover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeusDadosIncludeSwipeRemoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rowLinearResultado;
      LinearLayout rowLinearResultado = ViewBindings.findChildViewById(rootView, id);
      if (rowLinearResultado == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails the cast with ClassCastException
      // after the lookup has succeeded.
      return new MeusDadosIncludeSwipeRemoverBinding((FrameLayout) rootView, rowLinearResultado);
    }
    // rowLinearResultado is the only ID checked, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
