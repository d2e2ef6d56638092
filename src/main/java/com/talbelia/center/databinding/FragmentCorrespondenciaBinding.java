/*
 * Wraps one inflated fragment_correspondencia view tree and gives typed access to its floating
 * action button, radio group, recycler list and swipe-refresh container. Either inflate overload
 * creates the tree and passes it to bind. bind can also be called on a root that was inflated
 * elsewhere. bind looks up each required child once and either builds the binding or throws. Every
 * reference is final and is set only by the private constructor, so a binding never changes after
 * bind returns.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbelia.center.R;

/**
 * Binding for fragment_correspondencia: the packages list with its delivered filter.
 */
public final class FragmentCorrespondenciaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RadioGroup filtroCorrespondenciaRadio;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentCorrespondenciaBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fab,
      @NonNull RadioGroup filtroCorrespondenciaRadio,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.fab = fab;
    this.filtroCorrespondenciaRadio = filtroCorrespondenciaRadio;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, which is the view a caller attaches or
    // hands back as content.
    return rootView;
  }

  @NonNull
  public static FragmentCorrespondenciaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorrespondenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so that the root's layout params are built for it. Attaching
    // is done by hand below, so attachToParent set to true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_correspondencia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorrespondenciaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a break leaves the labelled block, id
    // therefore names the first missing view in this order: fab, filtroCorrespondenciaRadio,
    // recyclerView, swipeRefresh.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.filtroCorrespondenciaRadio;
      RadioGroup filtroCorrespondenciaRadio = ViewBindings.findChildViewById(rootView, id);
      if (filtroCorrespondenciaRadio == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root passed in must itself be a FrameLayout; any other type throws ClassCastException
      // here, after all four children were found.
      return new FragmentCorrespondenciaBinding((FrameLayout) rootView, fab, filtroCorrespondenciaRadio, recyclerView, swipeRefresh);
    }
    // If only the radio group is absent, id is R.id.filtroCorrespondenciaRadio, and the message
    // ends with a name of the form package:id/filtroCorrespondenciaRadio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
