/*
 * Holds the root LinearLayout of activity_recado_destinatario together with its ListView and
 * TextView. Both inflate overloads end in bind, which looks each id up under the root. An instance
 * is built only after both lookups succeed, so no field of a returned binding is null.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_recado_destinatario, the list of recipient kinds of a new announcement.
 */
public final class ActivityRecadoDestinatarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView recadoDestinatarioListView;

  @NonNull
  public final TextView recadoDestinatarioTextView;

  /**
   * Private, so every instance goes through bind's null checks.
   */
  private ActivityRecadoDestinatarioBinding(@NonNull LinearLayout rootView,
      @NonNull ListView recadoDestinatarioListView, @NonNull TextView recadoDestinatarioTextView) {
    this.rootView = rootView;
    this.recadoDestinatarioListView = recadoDestinatarioListView;
    this.recadoDestinatarioTextView = recadoDestinatarioTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecadoDestinatarioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecadoDestinatarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind runs on the detached root. A given parent only
    // supplies layout parameters, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recado_destinatario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecadoDestinatarioBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.recadoDestinatarioListView;
      ListView recadoDestinatarioListView = ViewBindings.findChildViewById(rootView, id);
      if (recadoDestinatarioListView == null) {
        break missingId;
      }

      id = R.id.recadoDestinatarioTextView;
      TextView recadoDestinatarioTextView = ViewBindings.findChildViewById(rootView, id);
      if (recadoDestinatarioTextView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root fails here with
      // ClassCastException.
      return new ActivityRecadoDestinatarioBinding((LinearLayout) rootView,
          recadoDestinatarioListView, recadoDestinatarioTextView);
    }
    // getResourceName returns the full package, type and entry name of the failed id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
