/*
 * Binds the portaria_include_estrangeiro layout, a LinearLayout root holding the
 * pessoaEstrangeiraCheckBox. Callers either inflate the layout, which passes the new root to bind,
 * or bind an existing root. bind checks for the checkbox and builds the instance only if it is
 * present, so the checkbox field is never null.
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
 * Binding for portaria_include_estrangeiro, whose root is a LinearLayout.
 */
public final class PortariaIncludeEstrangeiroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox pessoaEstrangeiraCheckBox;

  private PortariaIncludeEstrangeiroBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox pessoaEstrangeiraCheckBox) {
    this.rootView = rootView;
    this.pessoaEstrangeiraCheckBox = pessoaEstrangeiraCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortariaIncludeEstrangeiroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortariaIncludeEstrangeiroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; the view is attached below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.portaria_include_estrangeiro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortariaIncludeEstrangeiroBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.pessoaEstrangeiraCheckBox;
      // The lookup searches the views under the root. A checkbox with this ID placed elsewhere in
      // the screen is not found, and bind throws.
      CheckBox pessoaEstrangeiraCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pessoaEstrangeiraCheckBox == null) {
        break missingId;
      }

      // The root is cast only after the checkbox is found; a non-LinearLayout root fails here with
      // ClassCastException.
      return new PortariaIncludeEstrangeiroBinding((LinearLayout) rootView,
          pessoaEstrangeiraCheckBox);
    }
    // With a single checked ID, this message always names pessoaEstrangeiraCheckBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
