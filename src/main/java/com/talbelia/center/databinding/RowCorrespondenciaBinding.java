/*
 * Gives typed access to the row_correspondencia layout, whose root is a SwipeRevealLayout. inflate
 * builds the view tree and hands the root to bind. bind first wraps the includeSwipeEditarRemover
 * child in its own IncludeSwipeCorrespondenciaBinding, then looks up the card, the three text
 * views and the icon in order. The constructor is private, so every instance comes from bind with
 * all eight references set.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;
import com.talbelia.center.swipeRevealLayout.SwipeRevealLayout;

/**
 * Binding for row_correspondencia: a package with its envelope icon, text and reception time. swipe is the same view as the root.
 */
public final class RowCorrespondenciaBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  /**
   * A nested binding for the included swipe controls. Its own views are reached through it, not
   * through fields of this class.
   */
  @NonNull
  public final IncludeSwipeCorrespondenciaBinding includeSwipeEditarRemover;

  @NonNull
  public final MaterialCardView rowCorrespondenciaCardView;

  @NonNull
  public final TextView rowCorrespondenciaData;

  @NonNull
  public final TextView rowCorrespondenciaDescricao;

  @NonNull
  public final TextView rowCorrespondenciaHorario;

  @NonNull
  public final ImageView rowCorrespondenciaIcon;

  @NonNull
  public final SwipeRevealLayout swipe;

  /**
   * Stores each argument as given without checks, since bind has already rejected missing views
   * before calling it.
   */
  private RowCorrespondenciaBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull IncludeSwipeCorrespondenciaBinding includeSwipeEditarRemover,
      @NonNull MaterialCardView rowCorrespondenciaCardView,
      @NonNull TextView rowCorrespondenciaData,
      @NonNull TextView rowCorrespondenciaDescricao,
      @NonNull TextView rowCorrespondenciaHorario,
      @NonNull ImageView rowCorrespondenciaIcon,
      @NonNull SwipeRevealLayout swipe) {
    this.rootView = rootView;
    this.includeSwipeEditarRemover = includeSwipeEditarRemover;
    this.rowCorrespondenciaCardView = rowCorrespondenciaCardView;
    this.rowCorrespondenciaData = rowCorrespondenciaData;
    this.rowCorrespondenciaDescricao = rowCorrespondenciaDescricao;
    this.rowCorrespondenciaHorario = rowCorrespondenciaHorario;
    this.rowCorrespondenciaIcon = rowCorrespondenciaIcon;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCorrespondenciaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCorrespondenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. When attachToParent is true, addView below adds the root and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_correspondencia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCorrespondenciaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include container is resolved first. A layout missing it reports
      // includeSwipeEditarRemover even if other views are also missing.
      id = R.id.includeSwipeEditarRemover;
      View includeSwipeEditarRemover = ViewBindings.findChildViewById(rootView, id);
      if (includeSwipeEditarRemover == null) {
        break missingId;
      }
      // Built before the remaining lookups. If a later view is missing, this nested binding is
      // discarded when the exception is thrown.
      IncludeSwipeCorrespondenciaBinding binding_includeSwipeEditarRemover = IncludeSwipeCorrespondenciaBinding.bind(includeSwipeEditarRemover);

      id = R.id.rowCorrespondenciaCardView;
      MaterialCardView rowCorrespondenciaCardView = ViewBindings.findChildViewById(rootView, id);
      if (rowCorrespondenciaCardView == null) {
        break missingId;
      }

      id = R.id.rowCorrespondenciaData;
      TextView rowCorrespondenciaData = ViewBindings.findChildViewById(rootView, id);
      if (rowCorrespondenciaData == null) {
        break missingId;
      }

      id = R.id.rowCorrespondenciaDescricao;
      TextView rowCorrespondenciaDescricao = ViewBindings.findChildViewById(rootView, id);
      if (rowCorrespondenciaDescricao == null) {
        break missingId;
      }

      id = R.id.rowCorrespondenciaHorario;
      TextView rowCorrespondenciaHorario = ViewBindings.findChildViewById(rootView, id);
      if (rowCorrespondenciaHorario == null) {
        break missingId;
      }

      id = R.id.rowCorrespondenciaIcon;
      ImageView rowCorrespondenciaIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowCorrespondenciaIcon == null) {
        break missingId;
      }

      // Both SwipeRevealLayout casts act on the same root. A root of another type throws
      // ClassCastException here, after all six lookups have passed.
      return new RowCorrespondenciaBinding((SwipeRevealLayout) rootView, binding_includeSwipeEditarRemover, rowCorrespondenciaCardView, rowCorrespondenciaData, rowCorrespondenciaDescricao, rowCorrespondenciaHorario, rowCorrespondenciaIcon, (SwipeRevealLayout) rootView);
    }
    // Example: if only rowCorrespondenciaHorario is absent, the break leaves id set to it, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
