/*
 * Maps the row_anexo layout to typed fields for a download icon, an image and a text label. Both
 * inflate overloads end in bind. bind checks the three children in order and gives up with an
 * exception naming the first absent id. The root must be a LinearLayout, and it is exposed as
 * mainContent as well as through getRoot.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

public final class RowAnexoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView anexoDownloadImageView;

  @NonNull
  public final ImageView anexoImageView;

  @NonNull
  public final TextView anexoTextView;

  @NonNull
  public final LinearLayout mainContent;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private RowAnexoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView anexoDownloadImageView, @NonNull ImageView anexoImageView,
      @NonNull TextView anexoTextView, @NonNull LinearLayout mainContent) {
    this.rootView = rootView;
    this.anexoDownloadImageView = anexoDownloadImageView;
    this.anexoImageView = anexoImageView;
    this.anexoTextView = anexoTextView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAnexoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAnexoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the parent is used only for layout params. The addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_anexo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAnexoBinding bind(@NonNull View rootView) {
    // Remembers the last id requested, so the exception names the view that was not found.
    int id;
    missingId: {
      id = R.id.anexoDownloadImageView;
      ImageView anexoDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (anexoDownloadImageView == null) {
        break missingId;
      }

      // If anexoDownloadImageView was already missing, this lookup never runs, and only that first
      // id is reported.
      id = R.id.anexoImageView;
      ImageView anexoImageView = ViewBindings.findChildViewById(rootView, id);
      if (anexoImageView == null) {
        break missingId;
      }

      id = R.id.anexoTextView;
      TextView anexoTextView = ViewBindings.findChildViewById(rootView, id);
      if (anexoTextView == null) {
        break missingId;
      }

      // mainContent is the root view cast to LinearLayout, not a child found by id.
      LinearLayout mainContent = (LinearLayout) rootView;

      return new RowAnexoBinding((LinearLayout) rootView, anexoDownloadImageView, anexoImageView,
          anexoTextView, mainContent);
    }
    // getResourceName turns the numeric id into a readable name, such as one ending in
    // id/anexoTextView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
