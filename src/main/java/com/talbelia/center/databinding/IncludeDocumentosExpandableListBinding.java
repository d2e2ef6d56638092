/*
 * Binds include_documentos_expandable_list, a FrameLayout holding one ExpandableListView. inflate
 * creates the layout and passes its root to bind. bind returns a binding only when the list is
 * found under R.id.expandableListView and otherwise throws naming that id.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_documentos_expandable_list. Every view below is required; bind throws naming the first id it does not find.
 */
public final class IncludeDocumentosExpandableListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child looked up; bind fails if it is absent, so it is never null.
   */
  @NonNull
  public final ExpandableListView expandableListView;

  private IncludeDocumentosExpandableListBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableListView expandableListView) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDocumentosExpandableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDocumentosExpandableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_documentos_expandable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDocumentosExpandableListBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always reports R.id.expandableListView.
    missingId: {
      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, the type getRoot returns.
      return new IncludeDocumentosExpandableListBinding((FrameLayout) rootView, expandableListView);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
