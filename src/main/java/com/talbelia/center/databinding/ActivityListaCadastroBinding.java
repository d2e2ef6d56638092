/*
 * Gives typed access to a list screen: a RecyclerView, two included sub-layouts each wrapped in
 * its own binding, and the LinearLayout root. inflate builds the tree from
 * R.layout.activity_lista_cadastro and hands it to bind, which resolves the pieces in order and
 * throws with the first id it cannot find, so a returned instance has every field set.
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

public final class ActivityListaCadastroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FabBinding includeFab;

  @NonNull
  public final IncludeListaVaziaBinding includeListaVazia;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout relative;

  private ActivityListaCadastroBinding(@NonNull LinearLayout rootView,
      @NonNull FabBinding includeFab, @NonNull IncludeListaVaziaBinding includeListaVazia,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout relative) {
    this.rootView = rootView;
    this.includeFab = includeFab;
    this.includeListaVazia = includeListaVazia;
    this.recyclerView = recyclerView;
    this.relative = relative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaCadastroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaCadastroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lista_cadastro, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaCadastroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.includeFab;
      View includeFab = ViewBindings.findChildViewById(rootView, id);
      if (includeFab == null) {
        break missingId;
      }
      // The include's root is found by the include's id and then bound on its own. That nested
      // bind can throw for a view missing inside the included layout before the later lookups here
      // run.
      FabBinding binding_includeFab = FabBinding.bind(includeFab);

      id = R.id.includeListaVazia;
      View includeListaVazia = ViewBindings.findChildViewById(rootView, id);
      if (includeListaVazia == null) {
        break missingId;
      }
      IncludeListaVaziaBinding binding_includeListaVazia = IncludeListaVaziaBinding.bind(includeListaVazia);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // relative is the root itself, so it is cast rather than looked up, and it is the same
      // object getRoot returns.
      LinearLayout relative = (LinearLayout) rootView;

      return new ActivityListaCadastroBinding((LinearLayout) rootView, binding_includeFab,
          binding_includeListaVazia, recyclerView, relative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
