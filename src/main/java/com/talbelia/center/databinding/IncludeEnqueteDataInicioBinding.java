package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;

/**
 * Binds include_enquete_data_inicio. Every view below is required; bind throws naming the first id it does not find.
 */
public final class IncludeEnqueteDataInicioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.dataInicioEditText among the root's descendants; typed as the Material
   * TextInputEditText, so callers can call its text-field methods directly.
   */
  @NonNull
  public final TextInputEditText dataInicioEditText;

  @NonNull
  public final ImageView dataInicioImageView;

  private IncludeEnqueteDataInicioBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText dataInicioEditText, @NonNull ImageView dataInicioImageView) {
    this.rootView = rootView;
    this.dataInicioEditText = dataInicioEditText;
    this.dataInicioImageView = dataInicioImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEnqueteDataInicioBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no layout params from its XML, so params must be supplied
    // when adding the root elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEnqueteDataInicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_enquete_data_inicio, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEnqueteDataInicioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first; if it is missing, the image lookup below never runs, and the error names
      // this id.
      id = R.id.dataInicioEditText;
      TextInputEditText dataInicioEditText = ViewBindings.findChildViewById(rootView, id);
      if (dataInicioEditText == null) {
        break missingId;
      }

      // id is reassigned before each search, so the failure branch always reports the id of the
      // lookup that returned null.
      id = R.id.dataInicioImageView;
      ImageView dataInicioImageView = ViewBindings.findChildViewById(rootView, id);
      if (dataInicioImageView == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; another root type throws ClassCastException
      // instead of the missing-view error.
      return new IncludeEnqueteDataInicioBinding((LinearLayout) rootView, dataInicioEditText,
          dataInicioImageView);
    }
    // Builds a message such as "Missing required view with ID: " followed by
    // package:id/dataInicioImageView when only the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
