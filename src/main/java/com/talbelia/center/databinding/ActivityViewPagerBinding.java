/*
 * Gives typed access to a tabbed edit screen under a LinearLayout root: a save button, an included
 * toolbar, tabs, a custom progress layout and a ViewPager. inflate builds the tree and passes it
 * to bind. bind looks up all five children in order, wraps the toolbar include in its own binding,
 * and throws naming the first missing child.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talbelia.center.R;
import com.talbelia.center.viewModel.ProgressbarLinearLayout;

/**
 * Binding for activity_view_pager: tabbed edit screens (toolbar, tabs, pager, loading bar and save
 * button).
 */
public final class ActivityViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSalvar;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final TabLayout tabs;

  /**
   * Typed as the app's ProgressbarLinearLayout; a view of another class at this ID makes bind fail
   * with a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ProgressbarLinearLayout viewPagerProgressBar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind creates instances, and only after every lookup succeeded.
   */
  private ActivityViewPagerBinding(@NonNull LinearLayout rootView, @NonNull Button btnSalvar,
      @NonNull ToolbarBinding includeToolbar, @NonNull TabLayout tabs,
      @NonNull ProgressbarLinearLayout viewPagerProgressBar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnSalvar = btnSalvar;
    this.includeToolbar = includeToolbar;
    this.tabs = tabs;
    this.viewPagerProgressBar = viewPagerProgressBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always gets this layout's LinearLayout root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out with id holding its ID. For example, if btnSalvar is present but
    // includeToolbar is not, the exception names includeToolbar.
    missingId: {
      id = R.id.btnSalvar;
      Button btnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnSalvar == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped in its own binding right after it is found.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPagerProgressBar;
      ProgressbarLinearLayout viewPagerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProgressBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires a LinearLayout.
      return new ActivityViewPagerBinding((LinearLayout) rootView, btnSalvar, binding_includeToolbar,
          tabs, viewPagerProgressBar, viewpager);
    }
    // Only reached via a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
