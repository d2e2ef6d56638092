/*
 * Wraps an inflated toolbar_acessos layout with a LinearLayout root, exposing the Toolbar and the
 * image view and container of its QR code shortcut. inflate builds the tree without attaching it,
 * adds it to parent only on request, and hands it to bind. bind resolves the three required ids
 * below the root and builds the binding, or throws a NullPointerException carrying the resource
 * name of the missing id.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds toolbar_acessos, the door list toolbar with the QR code shortcut.
 */
public final class ToolbarAcessosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrCodeToolbarImageView;

  @NonNull
  public final RelativeLayout qrCodeToolbarRelativeLayout;

  @NonNull
  public final Toolbar toolbarAcessos;

  private ToolbarAcessosBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qrCodeToolbarImageView,
      @NonNull RelativeLayout qrCodeToolbarRelativeLayout, @NonNull Toolbar toolbarAcessos) {
    this.rootView = rootView;
    this.qrCodeToolbarImageView = qrCodeToolbarImageView;
    this.qrCodeToolbarRelativeLayout = qrCodeToolbarRelativeLayout;
    this.toolbarAcessos = toolbarAcessos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAcessosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAcessosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent gives a view with no parent layout params, and a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.toolbar_acessos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAcessosBinding bind(@NonNull View rootView) {
    // The checks run in order, and a layout missing several views reports only the first one.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to that view's id, which
    // skips the return.
    missingId: {
      id = R.id.qrCodeToolbarImageView;
      ImageView qrCodeToolbarImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeToolbarImageView == null) {
        break missingId;
      }

      id = R.id.qrCodeToolbarRelativeLayout;
      RelativeLayout qrCodeToolbarRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeToolbarRelativeLayout == null) {
        break missingId;
      }

      id = R.id.toolbarAcessos;
      Toolbar toolbarAcessos = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAcessos == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException.
      return new ToolbarAcessosBinding((LinearLayout) rootView, qrCodeToolbarImageView,
          qrCodeToolbarRelativeLayout, toolbarAcessos);
    }
    // For example, if qrCodeToolbarRelativeLayout is absent, id is
    // R.id.qrCodeToolbarRelativeLayout and the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
