/*
 * Binds a layout made of a LinearLayout root, a FrameLayout container and a toolbar. inflate
 * builds R.layout.activity_native_screen and passes the root to bind, which looks up the container
 * and then the toolbar and throws with the name of the first one missing. A returned instance
 * therefore holds both as non-null references.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

public final class ActivityNativeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout nativeScreenContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNativeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout nativeScreenContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.nativeScreenContainer = nativeScreenContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_native_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.nativeScreenContainer;
      FrameLayout nativeScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeScreenContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the AppCompat Toolbar, so a view with this id that is a platform
      // android.widget.Toolbar fails the assignment with ClassCastException rather than reaching
      // the missing-id message.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than checked: a root that is not a LinearLayout throws
      // ClassCastException here, after both lookups have passed.
      return new ActivityNativeScreenBinding((LinearLayout) rootView, nativeScreenContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
