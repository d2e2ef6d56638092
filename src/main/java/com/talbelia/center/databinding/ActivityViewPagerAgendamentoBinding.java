/*
 * Gives typed access to a booking edit screen built on a FrameLayout root: a save button, two
 * included sub-layouts, a floating button, a progress bar, tabs and a ViewPager. inflate builds
 * the tree and passes it to bind. bind looks up the seven required children in order, wraps the
 * two includes in their own bindings, and returns a binding only when every child was found. This
 * class does not connect the tabs to the pager.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.talbelia.center.R;

/**
 * Binding for activity_view_pager_agendamento: a booking's edit screen with its tabs, guest-list button and save button.
 */
public final class ActivityViewPagerAgendamentoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSalvar;

  @NonNull
  public final IncludeDataAgendamentoBinding includeData;

  @NonNull
  public final IncludeToolbarAgendamentoBinding includeToolbar;

  @NonNull
  public final FloatingActionButton listaConvidadosFloatButton;

  @NonNull
  public final ProgressBar progressBarAgendamento;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private ActivityViewPagerAgendamentoBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSalvar,
      @NonNull IncludeDataAgendamentoBinding includeData,
      @NonNull IncludeToolbarAgendamentoBinding includeToolbar,
      @NonNull FloatingActionButton listaConvidadosFloatButton,
      @NonNull ProgressBar progressBarAgendamento,
      @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnSalvar = btnSalvar;
    this.includeData = includeData;
    this.includeToolbar = includeToolbar;
    this.listaConvidadosFloatButton = listaConvidadosFloatButton;
    this.progressBarAgendamento = progressBarAgendamento;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityViewPagerAgendamentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPagerAgendamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that the value given to bind is the FrameLayout root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_view_pager_agendamento, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPagerAgendamentoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id at the ID just tried. For example, if btnSalvar
    // and includeData are found but includeToolbar is not, id is R.id.includeToolbar and the
    // message names it.
    missingId: {
      id = R.id.btnSalvar;
      // Plain widgets are typed directly through the generic lookup, with no wrapping binding; a
      // view of another class at this ID would throw ClassCastException on assignment.
      Button btnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (btnSalvar == null) {
        break missingId;
      }

      id = R.id.includeData;
      View includeData = ViewBindings.findChildViewById(rootView, id);
      if (includeData == null) {
        break missingId;
      }
      // The date include gets its own binding, built from the include's root view.
      IncludeDataAgendamentoBinding binding_includeData = IncludeDataAgendamentoBinding.bind(includeData);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarAgendamentoBinding binding_includeToolbar = IncludeToolbarAgendamentoBinding.bind(includeToolbar);

      id = R.id.listaConvidadosFloatButton;
      FloatingActionButton listaConvidadosFloatButton = ViewBindings.findChildViewById(rootView, id);
      if (listaConvidadosFloatButton == null) {
        break missingId;
      }

      id = R.id.progressBarAgendamento;
      ProgressBar progressBarAgendamento = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAgendamento == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Root is cast to FrameLayout here; another root type would throw ClassCastException.
      return new ActivityViewPagerAgendamentoBinding((FrameLayout) rootView, btnSalvar, binding_includeData, binding_includeToolbar, listaConvidadosFloatButton, progressBarAgendamento, tabs, viewpager);
    }
    // Only reached after a break; turns the numeric ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
