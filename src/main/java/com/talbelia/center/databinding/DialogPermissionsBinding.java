/*
 * Binds the dialog_permissions layout, whose LinearLayout root contains two buttons (one of them
 * of the custom ButtonCornerRadiusView type), an items container and a title TextView. inflate
 * creates the layout and hands its root to bind. bind finds the four children by ID in a fixed
 * order and returns a holder with them, or throws naming the first ID it could not find. The root
 * is exposed twice, through getRoot and through the public root field.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.ButtonCornerRadiusView;

public final class DialogPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final ButtonCornerRadiusView btnOpenSettings;

  @NonNull
  public final LinearLayout itemsContainer;

  /**
   * This is the same object as rootView, the root view itself rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private DialogPermissionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnNotNow,
      @NonNull ButtonCornerRadiusView btnOpenSettings, @NonNull LinearLayout itemsContainer,
      @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnOpenSettings = btnOpenSettings;
    this.itemsContainer = itemsContainer;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the new layout instead of parent, which
    // bind needs; attaching happens only afterwards.
    View root = inflater.inflate(R.layout.dialog_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnNotNow;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnOpenSettings;
      ButtonCornerRadiusView btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      // root is taken by cast rather than by lookup, so it has no missing-ID case. A root that is
      // not a LinearLayout throws ClassCastException here, before title is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogPermissionsBinding((LinearLayout) rootView, btnNotNow, btnOpenSettings,
          itemsContainer, root, title);
    }
    // This line is reached only through break. For example, with btnNotNow present but
    // btnOpenSettings absent, id is R.id.btnOpenSettings, and getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
