/*
 * Inflates include_swipe_remover_recado, or binds an inflated root, and exposes one inner
 * LinearLayout named rowLinearResultado beside the root. Both inflate overloads route through
 * bind, which looks that row up once. bind builds the binding only when the row exists, and
 * otherwise throws with its resource name.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_swipe_remover_recado, the remove action revealed behind an announcement row.
 */
public final class IncludeSwipeRemoverRecadoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is found by id beneath the root, so it is a descendant of rootView and a different
   * object from it.
   */
  @NonNull
  public final LinearLayout rowLinearResultado;

  private IncludeSwipeRemoverRecadoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowLinearResultado) {
    this.rootView = rootView;
    this.rowLinearResultado = rowLinearResultado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSwipeRemoverRecadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSwipeRemoverRecadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes parent only for layout params; adding the view is a separate step that
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_swipe_remover_recado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSwipeRemoverRecadoBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.rowLinearResultado;
      LinearLayout rowLinearResultado = ViewBindings.findChildViewById(rootView, id);
      if (rowLinearResultado == null) {
        break missingId;
      }

      // This step is reached only with a non-null row. The cast requires the layout's top element
      // to be a LinearLayout.
      return new IncludeSwipeRemoverRecadoBinding((LinearLayout) rootView, rowLinearResultado);
    }
    // The only id that can reach this point is R.id.rowLinearResultado, and getResourceName
    // renders it as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
