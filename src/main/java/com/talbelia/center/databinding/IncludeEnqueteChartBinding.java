package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import ir.mahozad.android.PieChart;

/**
 * Binds include_enquete_chart. Every view below is required; bind throws naming the first id it does not find.
 */
public final class IncludeEnqueteChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.pieChart among the root's descendants; it is set once in the constructor and is
   * non-null from then on.
   */
  @NonNull
  public final PieChart pieChart;

  private IncludeEnqueteChartBinding(@NonNull FrameLayout rootView, @NonNull PieChart pieChart) {
    this.rootView = rootView;
    this.pieChart = pieChart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEnqueteChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params from the XML root are dropped, so set params when adding
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEnqueteChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here; attaching happens in the next step, so
    // bind always receives the layout's root.
    View root = inflater.inflate(R.layout.include_enquete_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEnqueteChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout, so bind
      // must only be given roots of this layout.
      return new IncludeEnqueteChartBinding((FrameLayout) rootView, pieChart);
    }
    // Reached only through the break; for example, if the chart is absent, id is R.id.pieChart and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
