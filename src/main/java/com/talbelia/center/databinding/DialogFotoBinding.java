/*
 * Provides typed access to the dialog_foto layout: two image views and two buttons, one to change
 * the photo and one to go back. Inflated trees go through bind, which finds all four children
 * before the private constructor stores them. Every field of a returned binding therefore refers
 * to a view in the same tree.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for dialog_foto: a photo with download, change and back actions.
 */
public final class DialogFotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alterarFotoButton;

  @NonNull
  public final ImageView fotoDownloadImageView;

  @NonNull
  public final ImageView fotoImageView;

  @NonNull
  public final Button fotoVoltarButton;

  /**
   * Private and called only from bind. The two ImageView parameters, like the two Buttons, must be
   * passed in the matching order, since the compiler cannot catch a swap.
   */
  private DialogFotoBinding(@NonNull LinearLayout rootView, @NonNull Button alterarFotoButton,
      @NonNull ImageView fotoDownloadImageView, @NonNull ImageView fotoImageView,
      @NonNull Button fotoVoltarButton) {
    this.rootView = rootView;
    this.alterarFotoButton = alterarFotoButton;
    this.fotoDownloadImageView = fotoDownloadImageView;
    this.fotoImageView = fotoImageView;
    this.fotoVoltarButton = fotoVoltarButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and its layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment out of the inflater. The addView below does it when requested, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_foto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order change button, download image, photo image, back button. Only the
    // first absent view is reported, even if others are also absent.
    missingId: {
      id = R.id.alterarFotoButton;
      Button alterarFotoButton = ViewBindings.findChildViewById(rootView, id);
      if (alterarFotoButton == null) {
        break missingId;
      }

      id = R.id.fotoDownloadImageView;
      ImageView fotoDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (fotoDownloadImageView == null) {
        break missingId;
      }

      id = R.id.fotoImageView;
      ImageView fotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (fotoImageView == null) {
        break missingId;
      }

      id = R.id.fotoVoltarButton;
      Button fotoVoltarButton = ViewBindings.findChildViewById(rootView, id);
      if (fotoVoltarButton == null) {
        break missingId;
      }

      // Reached only when all four views exist. A root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new DialogFotoBinding((LinearLayout) rootView, alterarFotoButton, fotoDownloadImageView,
          fotoImageView, fotoVoltarButton);
    }
    // Builds the message from the resource name of the id left by the failed lookup, rather than
    // from the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
