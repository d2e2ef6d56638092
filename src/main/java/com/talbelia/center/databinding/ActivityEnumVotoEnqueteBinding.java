/*
 * Gives typed access to the views of the activity_enum_voto_enquete layout. inflate creates the
 * tree detached, attaches it to the parent only when asked, and hands the root to bind. bind looks
 * up the includeAvancar sub-layout first and wraps it in IncludeAvancarBinding. It then looks up
 * the recycler view, the title text and the toolbar, and builds the binding only once all four are
 * present.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_enum_voto_enquete. Every view below is required; bind throws naming the first id it does not find.
 */
public final class ActivityEnumVotoEnqueteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeAvancarBinding includeAvancar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tituloTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only through bind, which passes no null reference.
   */
  private ActivityEnumVotoEnqueteBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAvancarBinding includeAvancar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tituloTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.includeAvancar = includeAvancar;
    this.recyclerView = recyclerView;
    this.tituloTextView = tituloTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnumVotoEnqueteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnumVotoEnqueteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the result is always the layout's
    // own root and the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_enum_voto_enquete, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnumVotoEnqueteBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so the error path below reports the view whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.includeAvancar;
      View includeAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeAvancar == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, ahead of the remaining checks.
      IncludeAvancarBinding binding_includeAvancar = IncludeAvancarBinding.bind(includeAvancar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new ActivityEnumVotoEnqueteBinding((LinearLayout) rootView, binding_includeAvancar,
          recyclerView, tituloTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
