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
 * Binds include_enquete_data_fim. Every view below is required; bind throws naming the first id it does not find.
 */
public final class IncludeEnqueteDataFimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material TextInputEditText found by R.id.dataFimEditText; the lookup result is cast to this
   * type, so another view class under that id fails in bind.
   */
  @NonNull
  public final TextInputEditText dataFimEditText;

  @NonNull
  public final ImageView dataFimImageView;

  /**
   * Argument order must match the call in bind; the two views differ in type, so a swap would not
   * compile.
   */
  private IncludeEnqueteDataFimBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText dataFimEditText, @NonNull ImageView dataFimImageView) {
    this.rootView = rootView;
    this.dataFimEditText = dataFimEditText;
    this.dataFimImageView = dataFimImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEnqueteDataFimBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no container layout params, so callers
    // set them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEnqueteDataFimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params; it is not attached until the explicit addView below.
    View root = inflater.inflate(R.layout.include_enquete_data_fim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEnqueteDataFimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both children are absent, the text field's
      // id is named and the image is never searched.
      id = R.id.dataFimEditText;
      TextInputEditText dataFimEditText = ViewBindings.findChildViewById(rootView, id);
      if (dataFimEditText == null) {
        break missingId;
      }

      id = R.id.dataFimImageView;
      ImageView dataFimImageView = ViewBindings.findChildViewById(rootView, id);
      if (dataFimImageView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById only searches below it; a
      // root that is not a LinearLayout throws ClassCastException.
      return new IncludeEnqueteDataFimBinding((LinearLayout) rootView, dataFimEditText,
          dataFimImageView);
    }
    // For example, a tree with the text field but no image reaches here with id set to
    // R.id.dataFimImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
