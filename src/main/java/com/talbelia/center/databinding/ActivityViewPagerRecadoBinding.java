/*
 * Gives typed access to the announcement editing screen under a LinearLayout root: an included
 * toolbar, an update button, a recipients text view, tabs, a progress bar and a ViewPager. inflate
 * builds the tree and passes it to bind. bind looks up the six children in order, wraps the
 * toolbar include in its own binding, and returns an instance only when all of them were found.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talbelia.center.R;

/**
 * Binds activity_view_pager_recado: the announcement's tabs, its recipients line and the update
 * button. The toolbar is an included layout.
 */
public final class ActivityViewPagerRecadoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final Button recadoEdicaoBtn;

  @NonNull
  public final TextView recadoEdicaoDestinatario;

  @NonNull
  public final TabLayout tabs;

  /**
   * Unlike the progress view of ActivityViewPagerBinding, this one is a plain ProgressBar.
   */
  @NonNull
  public final ProgressBar viewPagerProgressBar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; bind is the only caller.
   */
  private ActivityViewPagerRecadoBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding includeToolbar, @NonNull Button recadoEdicaoBtn,
      @NonNull TextView recadoEdicaoDestinatario, @NonNull TabLayout tabs,
      @NonNull ProgressBar viewPagerProgressBar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.recadoEdicaoBtn = recadoEdicaoBtn;
    this.recadoEdicaoDestinatario = recadoEdicaoDestinatario;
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
  public static ActivityViewPagerRecadoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPagerRecadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so that the root handed to bind is this layout's LinearLayout; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_pager_recado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPagerRecadoBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    missingId: {
      // The toolbar is searched first, so when several views are missing, the exception names
      // includeToolbar before any other.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar using the include's root view.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.recadoEdicaoBtn;
      Button recadoEdicaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (recadoEdicaoBtn == null) {
        break missingId;
      }

      // For example, if includeToolbar and recadoEdicaoBtn are found but this text view is not,
      // the block ends with id equal to R.id.recadoEdicaoDestinatario.
      id = R.id.recadoEdicaoDestinatario;
      TextView recadoEdicaoDestinatario = ViewBindings.findChildViewById(rootView, id);
      if (recadoEdicaoDestinatario == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPagerProgressBar;
      ProgressBar viewPagerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProgressBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; another root type throws ClassCastException here.
      return new ActivityViewPagerRecadoBinding((LinearLayout) rootView, binding_includeToolbar,
          recadoEdicaoBtn, recadoEdicaoDestinatario, tabs, viewPagerProgressBar, viewpager);
    }
    // getResourceName converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
