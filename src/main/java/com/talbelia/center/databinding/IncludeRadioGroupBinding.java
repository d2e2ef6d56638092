/*
 * Inflates the include_radio_group layout, or binds an existing root, and exposes its radio group
 * and its left and right buttons (the latter as rigthRadioButton). The inflate overloads delegate
 * to bind, and bind alone builds instances after confirming each child exists. Callers can then
 * read the group's checked state or toggle the two buttons through these fields.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for include_radio_group: a two-option switch (left and right).
 */
public final class IncludeRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton leftRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rigthRadioButton;

  /**
   * This constructor is reachable only from bind, so each field it stores has already passed a
   * null check.
   */
  private IncludeRadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton leftRadioButton, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rigthRadioButton) {
    this.rootView = rootView;
    this.leftRadioButton = leftRadioButton;
    this.radioGroup = radioGroup;
    this.rigthRadioButton = rigthRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When inflating against parent without attaching, the parent only supplies layout params.
    // Setting attachToParent to true then adds the view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRadioGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run left button, group, right button, and the first null breaks out. In a layout
    // lacking both buttons, only leftRadioButton is reported.
    missingId: {
      id = R.id.leftRadioButton;
      RadioButton leftRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (leftRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rigthRadioButton;
      RadioButton rigthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (rigthRadioButton == null) {
        break missingId;
      }

      // This step is reached only when all three lookups succeeded. The root cast requires a
      // LinearLayout top element.
      return new IncludeRadioGroupBinding((LinearLayout) rootView, leftRadioButton, radioGroup,
          rigthRadioButton);
    }
    // The id from the failing step is converted by getResourceName into package:id/name form, so
    // the error identifies the view by name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
