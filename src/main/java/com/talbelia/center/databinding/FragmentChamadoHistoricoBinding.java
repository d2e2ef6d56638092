/*
 * Wraps a LinearLayout root and the one RecyclerView inside it, which must be present. inflate
 * inflates the layout and passes it to bind. bind either finds the RecyclerView by id and returns
 * the binding, or throws a NullPointerException carrying the id's resource name.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds fragment_chamado_historico, the list of an occurrence's answers.
 */
public final class FragmentChamadoHistoricoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chamadoHistoricoItensRecyclerView;

  private FragmentChamadoHistoricoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chamadoHistoricoItensRecyclerView) {
    this.rootView = rootView;
    this.chamadoHistoricoItensRecyclerView = chamadoHistoricoItensRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChamadoHistoricoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root unattached, and the inflater has no parent to build
    // its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChamadoHistoricoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, and only when attachToParent
    // is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_chamado_historico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChamadoHistoricoBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.chamadoHistoricoItensRecyclerView;
      RecyclerView chamadoHistoricoItensRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chamadoHistoricoItensRecyclerView == null) {
        break missingId;
      }

      // bind needs a LinearLayout root; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentChamadoHistoricoBinding((LinearLayout) rootView,
          chamadoHistoricoItensRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
