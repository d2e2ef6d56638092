/*
 * Wraps activity_resultado_voto_enquete: two included layouts, each wrapped in its own binding,
 * plus a nested LinearLayout, a ListView and two text views. bind looks them up in a fixed order
 * and wraps each include as soon as its view is found. The inflate overloads inflate without
 * attaching, add the view to the parent only on request, and feed the root into the same bind.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_resultado_voto_enquete. Every view below is required; bind throws naming the first id it does not find.
 */
public final class ActivityResultadoVotoEnqueteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeEnqueteChartBinding chart;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView semVotosTextView;

  @NonNull
  public final TextView tituloTextView;

  @NonNull
  public final IncludeEnqueteToolbarResultadoBinding toolbar;

  /**
   * Private, so every instance is built by bind after all six lookups have succeeded.
   */
  private ActivityResultadoVotoEnqueteBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEnqueteChartBinding chart, @NonNull LinearLayout linear,
      @NonNull ListView listView, @NonNull TextView semVotosTextView,
      @NonNull TextView tituloTextView, @NonNull IncludeEnqueteToolbarResultadoBinding toolbar) {
    this.rootView = rootView;
    this.chart = chart;
    this.linear = linear;
    this.listView = listView;
    this.semVotosTextView = semVotosTextView;
    this.tituloTextView = tituloTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultadoVotoEnqueteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultadoVotoEnqueteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind runs before the view joins any parent. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_resultado_voto_enquete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultadoVotoEnqueteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart;
      View chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }
      // The chart binding is built before the later lookups run; if one of them fails, this
      // binding is dropped along with the exception.
      IncludeEnqueteChartBinding binding_chart = IncludeEnqueteChartBinding.bind(chart);

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.semVotosTextView;
      TextView semVotosTextView = ViewBindings.findChildViewById(rootView, id);
      if (semVotosTextView == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Like the chart, the toolbar include is found as a plain View and only its wrapper binding
      // is kept in the field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeEnqueteToolbarResultadoBinding binding_toolbar = IncludeEnqueteToolbarResultadoBinding.bind(toolbar);

      // The root must be a LinearLayout or the cast throws. The two wrappers stand in for the raw
      // include views passed in.
      return new ActivityResultadoVotoEnqueteBinding((LinearLayout) rootView, binding_chart,
          linear, listView, semVotosTextView, tituloTextView, binding_toolbar);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
