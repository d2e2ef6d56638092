/*
 * Builds a binding over a LinearLayout root from a RecyclerView and one included layout, which is
 * wrapped in IncludeChamadoDadosBinding. inflate inflates the layout and passes the root to bind.
 * bind finds the RecyclerView, then the include, and either returns the binding or throws naming
 * the id it failed on.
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
 * Binds fragment_chamado_dados: the occurrence's data (an included layout) and its attachments.
 */
public final class FragmentChamadoDadosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView anexosRecyclerView;

  /**
   * Holds the binding made from the included view, not the view itself.
   */
  @NonNull
  public final IncludeChamadoDadosBinding includeChamadoDados;

  private FragmentChamadoDadosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView anexosRecyclerView,
      @NonNull IncludeChamadoDadosBinding includeChamadoDados) {
    this.rootView = rootView;
    this.anexosRecyclerView = anexosRecyclerView;
    this.includeChamadoDados = includeChamadoDados;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChamadoDadosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChamadoDadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; the next step adds it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chamado_dados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChamadoDadosBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.anexosRecyclerView;
      RecyclerView anexosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (anexosRecyclerView == null) {
        break missingId;
      }

      id = R.id.includeChamadoDados;
      View includeChamadoDados = ViewBindings.findChildViewById(rootView, id);
      if (includeChamadoDados == null) {
        break missingId;
      }
      // The include is bound only after its view is found, so a missing include breaks out before
      // IncludeChamadoDadosBinding.bind is ever called.
      IncludeChamadoDadosBinding binding_includeChamadoDados = IncludeChamadoDadosBinding.bind(includeChamadoDados);

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new FragmentChamadoDadosBinding((LinearLayout) rootView, anexosRecyclerView,
          binding_includeChamadoDados);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
