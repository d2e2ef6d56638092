/*
 * Maps activity_acesso_list to fields: the RecyclerView and its SwipeRefreshLayout, the
 * empty-state views, and the toolbar, which is held as its own ToolbarAcessosBinding. inflate
 * hands the inflated root to bind. bind resolves the ids one after another and, when all are
 * present, builds the binding through the private constructor.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_acesso_list: the door list, its empty message and the toolbar include.
 */
public final class ActivityAcessoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  /**
   * A nested binding rather than a view; the toolbar's children are reached through it.
   */
  @NonNull
  public final ToolbarAcessosBinding includeToolbar;

  @NonNull
  public final LinearLayout linearSemInformacao;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAcessoListBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull ToolbarAcessosBinding includeToolbar, @NonNull LinearLayout linearSemInformacao,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.includeToolbar = includeToolbar;
    this.linearSemInformacao = linearSemInformacao;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcessoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcessoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done below, so the returned
    // root is the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_acesso_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcessoListBinding bind(@NonNull View rootView) {
    // The checks run in order, and a layout missing several views reports only the first one.
    int id;
    // Every break jumps past the return to the lines that name the missing id.
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // The include is looked up as a plain View because only its own binding knows its root type.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Binding the toolbar here checks its children at once. If one is missing,
      // ToolbarAcessosBinding throws with that child's id before the views below are searched for.
      ToolbarAcessosBinding binding_includeToolbar = ToolbarAcessosBinding.bind(includeToolbar);

      id = R.id.linearSemInformacao;
      LinearLayout linearSemInformacao = ViewBindings.findChildViewById(rootView, id);
      if (linearSemInformacao == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ActivityAcessoListBinding((LinearLayout) rootView, emptyView, binding_includeToolbar,
          linearSemInformacao, mSwipeRefreshLayout, recyclerView);
    }
    // For an absent list this gives com.talbelia.center:id/recyclerView, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
