/*
 * Holds the inflated item-selection layout together with typed references to its progress bar and
 * recycler view, so callers skip repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each required child in a fixed order and stops at the first
 * one that is absent.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for activity_correspondencia_seleciona_itens, the list step of the package registration (block, unit, recipient, device, compartment size).
 */
public final class ActivityCorrespondenciaSelecionaItensBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot so the caller can place the whole layout on
   * screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar correspondenciaSelecionaItensProgressBar;

  @NonNull
  public final RecyclerView correspondenciaSelecionaItensRecyclerView;

  private ActivityCorrespondenciaSelecionaItensBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar correspondenciaSelecionaItensProgressBar,
      @NonNull RecyclerView correspondenciaSelecionaItensRecyclerView) {
    this.rootView = rootView;
    this.correspondenciaSelecionaItensProgressBar = correspondenciaSelecionaItensProgressBar;
    this.correspondenciaSelecionaItensRecyclerView = correspondenciaSelecionaItensRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorrespondenciaSelecionaItensBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorrespondenciaSelecionaItensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, and attaching
    // is left to the check below. A true attachToParent with a null parent therefore throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_correspondencia_seleciona_itens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorrespondenciaSelecionaItensBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it on the view that was not found.
    // For example, if the progress bar exists but the recycler view is missing, the message names
    // the recycler view's id.
    missingId: {
      id = R.id.correspondenciaSelecionaItensProgressBar;
      ProgressBar correspondenciaSelecionaItensProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (correspondenciaSelecionaItensProgressBar == null) {
        break missingId;
      }

      id = R.id.correspondenciaSelecionaItensRecyclerView;
      RecyclerView correspondenciaSelecionaItensRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (correspondenciaSelecionaItensRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new ActivityCorrespondenciaSelecionaItensBinding((LinearLayout) rootView, correspondenciaSelecionaItensProgressBar, correspondenciaSelecionaItensRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form, which keeps the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
