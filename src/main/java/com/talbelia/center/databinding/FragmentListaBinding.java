/*
 * Wraps an inflated fragment_lista tree rooted in a FrameLayout, exposing its floating action
 * button, recycler list, a nested FrameLayout and the swipe-refresh container. Both inflate
 * overloads produce the tree and pass it to bind, which also accepts a root inflated elsewhere.
 * bind resolves the four children in a fixed order and constructs the binding only when all are
 * found. The private constructor is reached only from there, so each reference is non-null and
 * final for the binding's lifetime.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbelia.center.R;

/**
 * Binding for fragment_lista: a refreshable list with its add button and the bottom area shown while
 * items are being authorised.
 */
public final class FragmentListaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout sheetBottonView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentListaBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout sheetBottonView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.sheetBottonView = sheetBottonView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static FragmentListaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller has to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, but attaching is left to the following lines.
    // attachToParent true with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.fragment_lista, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is fab, recyclerView, sheetBottonView, swipeRefresh, and id is written
    // before each search. After a break, id names the first child not found.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sheetBottonView;
      // sheetBottonView is also a FrameLayout, like the root, but it is found as a separate child
      // by its own id.
      FrameLayout sheetBottonView = ViewBindings.findChildViewById(rootView, id);
      if (sheetBottonView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other class throws ClassCastException here
      // after all four children were found.
      return new FragmentListaBinding((FrameLayout) rootView, fab, recyclerView, sheetBottonView,
          swipeRefresh);
    }
    // If only sheetBottonView is missing, id holds R.id.sheetBottonView, and the message ends with
    // a name of the form package:id/sheetBottonView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
