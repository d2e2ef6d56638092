/*
 * Binds include_lista, whose root is a FrameLayout holding a RecyclerView plus two nested
 * includes. bind finds each child by ID. For the two includes it then calls FabBinding.bind and
 * IncludeListaVaziaBinding.bind, so callers get nested binding objects instead of raw views. Those
 * nested binds run during this bind, and any exception they throw propagates out of it. The object
 * is built only after all three lookups succeed.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for include_lista: a list with its empty-list block and add button, included by list
 * screens (the poll options step). The two included layouts are exposed as their own bindings.
 */
public final class IncludeListaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A binding object for the included FAB layout, not the view itself; reach its views through its
   * own fields.
   */
  @NonNull
  public final FabBinding includeFab;

  /**
   * Likewise a nested binding, built from the included empty-list root found by ID.
   */
  @NonNull
  public final IncludeListaVaziaBinding includeListaVazia;

  @NonNull
  public final RecyclerView recyclerView;

  private IncludeListaBinding(@NonNull FrameLayout rootView, @NonNull FabBinding includeFab,
      @NonNull IncludeListaVaziaBinding includeListaVazia, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeFab = includeFab;
    this.includeListaVazia = includeListaVazia;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeListaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; attaching happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.include_lista, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeListaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.includeFab;
      View includeFab = ViewBindings.findChildViewById(rootView, id);
      if (includeFab == null) {
        break missingId;
      }
      // Runs the nested bind at once, so a view missing inside the FAB layout throws from
      // FabBinding.bind, naming that inner ID, before the remaining lookups here run.
      FabBinding binding_includeFab = FabBinding.bind(includeFab);

      id = R.id.includeListaVazia;
      View includeListaVazia = ViewBindings.findChildViewById(rootView, id);
      if (includeListaVazia == null) {
        break missingId;
      }
      // As with the FAB, a view missing inside the empty-list layout surfaces here, before the
      // RecyclerView is even looked up.
      IncludeListaVaziaBinding binding_includeListaVazia = IncludeListaVaziaBinding.bind(includeListaVazia);

      id = R.id.recyclerView;
      // Checked last, so when both an include and the list are missing, the include's ID is the
      // one reported.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails if the root is not a FrameLayout.
      return new IncludeListaBinding((FrameLayout) rootView, binding_includeFab,
          binding_includeListaVazia, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
