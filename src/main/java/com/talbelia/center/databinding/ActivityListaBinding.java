/*
 * Gathers the activity_lista tree into one object: a LinearLayout container, toolbar and fab
 * blocks bound through their own bindings, a RecyclerView, a SwipeRefreshLayout and an optional
 * assembly-data include. bind finds each child under the root. Every view except
 * includeDadosAssembleia is required and makes bind throw when absent; that one is simply left
 * null, so callers must check it before use. The inflate overloads only create the tree and pass
 * it to bind.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for activity_lista: list screens (toolbar, refreshable list, add button). The assembly
 * data block is only in the assembly agenda variant, so includeDadosAssembleia may be null.
 */
public final class ActivityListaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout assembleiaLinearLayout;

  /**
   * Every other public field is guaranteed non-null once bind returns.
   */
  @Nullable
  public final IncludeDadosAssembleiaBinding includeDadosAssembleia;

  @NonNull
  public final FabBinding includeFab;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private; bind is the only caller, and only after the required lookups succeed.
   */
  private ActivityListaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assembleiaLinearLayout,
      @Nullable IncludeDadosAssembleiaBinding includeDadosAssembleia, @NonNull FabBinding includeFab,
      @NonNull ToolbarBinding includeToolbar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.assembleiaLinearLayout = assembleiaLinearLayout;
    this.includeDadosAssembleia = includeDadosAssembleia;
    this.includeFab = includeFab;
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the list layout's root instead of the parent,
    // which bind then casts.
    View root = inflater.inflate(R.layout.activity_lista, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.assembleiaLinearLayout;
      LinearLayout assembleiaLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (assembleiaLinearLayout == null) {
        break missingId;
      }

      // This lookup bypasses id, so an absent optional include never reaches the error path. id
      // keeps the previous ID, which does no harm because no break follows.
      View includeDadosAssembleia = ViewBindings.findChildViewById(rootView, R.id.includeDadosAssembleia);
      // When the view is found the include is bound; when it is absent, null is stored instead of
      // throwing.
      IncludeDadosAssembleiaBinding binding_includeDadosAssembleia = includeDadosAssembleia != null ? IncludeDadosAssembleiaBinding.bind(includeDadosAssembleia) : null;

      id = R.id.includeFab;
      View includeFab = ViewBindings.findChildViewById(rootView, id);
      if (includeFab == null) {
        break missingId;
      }
      // FabBinding and ToolbarBinding wrap the included roots, so callers reach the button and
      // toolbar through those objects.
      FabBinding binding_includeFab = FabBinding.bind(includeFab);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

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

      // Casts the root to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ActivityListaBinding((LinearLayout) rootView, assembleiaLinearLayout,
          binding_includeDadosAssembleia, binding_includeFab, binding_includeToolbar, recyclerView,
          swipeRefresh);
    }
    // id is the last ID assigned before the break. For example, it is R.id.swipeRefresh when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
