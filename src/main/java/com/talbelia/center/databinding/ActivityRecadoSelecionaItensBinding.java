/*
 * Exposes the views of activity_recado_seleciona_itens: a floating action button, a progress bar,
 * a RecyclerView and a text view under a LinearLayout root. The constructor is private, so
 * instances come only from bind, called directly or through inflate. bind searches the four ids in
 * order. It either returns a binding with every field set or throws NullPointerException naming
 * the first id it could not find.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbelia.center.R;

/**
 * Binds activity_recado_seleciona_itens, shared by the group, division, unit and person steps of a
 * new announcement. The list stays hidden until its items arrive.
 */
public final class ActivityRecadoSelecionaItensBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton avancarButton;

  @NonNull
  public final ProgressBar recadoSelecionaItensProgressBar;

  @NonNull
  public final RecyclerView recadoSelecionaItensRecyclerView;

  @NonNull
  public final TextView recadoSelecionaItensTextView;

  /**
   * Private, so each field it stores has already passed a null check in bind.
   */
  private ActivityRecadoSelecionaItensBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton avancarButton,
      @NonNull ProgressBar recadoSelecionaItensProgressBar,
      @NonNull RecyclerView recadoSelecionaItensRecyclerView,
      @NonNull TextView recadoSelecionaItensTextView) {
    this.rootView = rootView;
    this.avancarButton = avancarButton;
    this.recadoSelecionaItensProgressBar = recadoSelecionaItensProgressBar;
    this.recadoSelecionaItensRecyclerView = recadoSelecionaItensRecyclerView;
    this.recadoSelecionaItensTextView = recadoSelecionaItensTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecadoSelecionaItensBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecadoSelecionaItensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind checks the tree first. attachToParent true then adds
    // the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recado_seleciona_itens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecadoSelecionaItensBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.avancarButton;
      // findChildViewById returns its result typed to the local variable, so a view of another
      // class with this id fails with ClassCastException at the assignment.
      FloatingActionButton avancarButton = ViewBindings.findChildViewById(rootView, id);
      if (avancarButton == null) {
        break missingId;
      }

      id = R.id.recadoSelecionaItensProgressBar;
      ProgressBar recadoSelecionaItensProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (recadoSelecionaItensProgressBar == null) {
        break missingId;
      }

      id = R.id.recadoSelecionaItensRecyclerView;
      RecyclerView recadoSelecionaItensRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recadoSelecionaItensRecyclerView == null) {
        break missingId;
      }

      id = R.id.recadoSelecionaItensTextView;
      TextView recadoSelecionaItensTextView = ViewBindings.findChildViewById(rootView, id);
      if (recadoSelecionaItensTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // here.
      return new ActivityRecadoSelecionaItensBinding((LinearLayout) rootView, avancarButton,
          recadoSelecionaItensProgressBar, recadoSelecionaItensRecyclerView,
          recadoSelecionaItensTextView);
    }
    // id still holds the search that failed, because each step assigns it before looking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
