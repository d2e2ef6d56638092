/*
 * Gives typed access to the RGLinearLayout inside an inflated include_linear_layout_rg tree.
 * Callers either inflate the layout, optionally attaching it to a parent, or bind a root that
 * already exists. Each path ends in bind, which looks up the child by ID. bind builds the object
 * only after that lookup succeeds; otherwise it throws with the resource name of the missing ID.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.RGLinearLayout;

/**
 * Binds include_linear_layout_rg.xml (area meus-dados).
 */
public final class IncludeLinearLayoutRgBinding implements ViewBinding {
  /**
   * Kept only so getRoot can return it; its declared type narrows the View that ViewBinding asks
   * for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RGLinearLayout rgLinearLayout;

  private IncludeLinearLayoutRgBinding(@NonNull LinearLayout rootView, @NonNull RGLinearLayout rgLinearLayout) {
    this.rootView = rootView;
    this.rgLinearLayout = rgLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLinearLayoutRgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLinearLayoutRgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding manually afterwards keeps the returned root
    // equal to the layout's own root view.
    View root = inflater.inflate(R.layout.include_linear_layout_rg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLinearLayoutRgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rgLinearLayout;
      // A null result sends control to the throw after the block instead of building a binding.
      RGLinearLayout rgLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgLinearLayout == null) {
        break missingId;
      }

      return new IncludeLinearLayoutRgBinding((LinearLayout) rootView, rgLinearLayout);
    }
    // getResourceName turns the numeric id into a readable name so the exception identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
