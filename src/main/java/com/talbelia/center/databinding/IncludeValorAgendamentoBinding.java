/*
 * Binds the include_valor_agendamento layout and exposes its root LinearLayout twice, as the root
 * and as valorLinarLayout, along with the valorTextView inside it. inflate creates the layout and
 * passes the new root to bind. bind checks the one required child before the instance is built.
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
 * Binding for include_valor_agendamento, the price row of a booking. valorLinarLayout is the same view as the root.
 */
public final class IncludeValorAgendamentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout valorLinarLayout;

  @NonNull
  public final TextView valorTextView;

  private IncludeValorAgendamentoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout valorLinarLayout,
      @NonNull TextView valorTextView) {
    this.rootView = rootView;
    this.valorLinarLayout = valorLinarLayout;
    this.valorTextView = valorTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeValorAgendamentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeValorAgendamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here; attaching happens below. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.include_valor_agendamento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeValorAgendamentoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.valorTextView;
      TextView valorTextView = ViewBindings.findChildViewById(rootView, id);
      if (valorTextView == null) {
        break missingId;
      }

      // Both LinearLayout arguments are the same cast root. A root of any other type therefore
      // fails here with ClassCastException rather than with the missing-view exception.
      return new IncludeValorAgendamentoBinding((LinearLayout) rootView, (LinearLayout) rootView, valorTextView);
    }
    // This is reached only when valorTextView is absent, since it is the one ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
