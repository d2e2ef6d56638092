/*
 * Gives typed access to the views of activity_chamado_categoria: a text view, a progress bar, a
 * RecyclerView and the included advance layout. bind builds the object after finding all four in
 * order and binding the include through IncludeAvancarBinding; the inflate overloads only produce
 * the tree for it.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_chamado_categoria, the first step of a new occurrence. The advance button is
 * an included layout; every listed view is required.
 */
public final class ActivityChamadoCategoriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the include's binding, not a View; its inner views are reached through that object.
   */
  @NonNull
  public final IncludeAvancarBinding chamadoCategoriaButton;

  @NonNull
  public final TextView chamadoCategoriaTextView;

  @NonNull
  public final ProgressBar chamadoSelecionaItensProgressBar;

  @NonNull
  public final RecyclerView chamadoSelecionaItensRecyclerView;

  private ActivityChamadoCategoriaBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAvancarBinding chamadoCategoriaButton,
      @NonNull TextView chamadoCategoriaTextView,
      @NonNull ProgressBar chamadoSelecionaItensProgressBar,
      @NonNull RecyclerView chamadoSelecionaItensRecyclerView) {
    this.rootView = rootView;
    this.chamadoCategoriaButton = chamadoCategoriaButton;
    this.chamadoCategoriaTextView = chamadoCategoriaTextView;
    this.chamadoSelecionaItensProgressBar = chamadoSelecionaItensProgressBar;
    this.chamadoSelecionaItensRecyclerView = chamadoSelecionaItensRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChamadoCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChamadoCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, guides layout parameters only; the root is attached by hand below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_chamado_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChamadoCategoriaBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    missingId: {
      // The include comes first, so a view missing inside it fails in its own bind before the
      // three plain views are checked.
      id = R.id.chamadoCategoriaButton;
      View chamadoCategoriaButton = ViewBindings.findChildViewById(rootView, id);
      if (chamadoCategoriaButton == null) {
        break missingId;
      }
      // Only reached once the include's root exists; its bind then resolves that layout's own
      // children.
      IncludeAvancarBinding binding_chamadoCategoriaButton = IncludeAvancarBinding.bind(chamadoCategoriaButton);

      id = R.id.chamadoCategoriaTextView;
      TextView chamadoCategoriaTextView = ViewBindings.findChildViewById(rootView, id);
      if (chamadoCategoriaTextView == null) {
        break missingId;
      }

      id = R.id.chamadoSelecionaItensProgressBar;
      ProgressBar chamadoSelecionaItensProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chamadoSelecionaItensProgressBar == null) {
        break missingId;
      }

      id = R.id.chamadoSelecionaItensRecyclerView;
      RecyclerView chamadoSelecionaItensRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chamadoSelecionaItensRecyclerView == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws.
      return new ActivityChamadoCategoriaBinding((LinearLayout) rootView,
          binding_chamadoCategoriaButton, chamadoCategoriaTextView,
          chamadoSelecionaItensProgressBar, chamadoSelecionaItensRecyclerView);
    }
    // getResourceName turns the id of the failed step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
