/*
 * Binds the row_area layout: a LinearLayout root holding the areaCheckBox. inflate builds the
 * layout and passes its root to bind. bind checks for the checkbox and builds the instance only if
 * it is present, so both fields of an instance are non-null.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for row_area: one selectable area.
 */
public final class RowAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox areaCheckBox;

  private RowAreaBinding(@NonNull LinearLayout rootView, @NonNull CheckBox areaCheckBox) {
    this.rootView = rootView;
    this.areaCheckBox = areaCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the view is added below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.areaCheckBox;
      CheckBox areaCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (areaCheckBox == null) {
        break missingId;
      }

      // The cast runs after the checkbox is found, so a root of another type fails with
      // ClassCastException, not with the missing-view message.
      return new RowAreaBinding((LinearLayout) rootView, areaCheckBox);
    }
    // areaCheckBox is the only ID checked, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
