package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_enquete_toolbar_resultado. Every view below is required; bind throws naming the first id it does not find.
 */
public final class IncludeEnqueteToolbarResultadoBinding implements ViewBinding {
  /**
   * The same object as toolbarResultado; both are assigned from the single root passed to bind.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Filled from the root rather than by an id lookup, because findChildViewById never matches the
   * view it is called on.
   */
  @NonNull
  public final Toolbar toolbarResultado;

  /**
   * Takes the root twice, once as rootView and once as toolbarResultado, which keeps both fields
   * typed as Toolbar.
   */
  private IncludeEnqueteToolbarResultadoBinding(@NonNull Toolbar rootView,
      @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout,
      @NonNull Toolbar toolbarResultado) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.toolbarResultado = toolbarResultado;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEnqueteToolbarResultadoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the Toolbar's XML layout params are not applied until the caller adds
    // it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEnqueteToolbarResultadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation so bind always receives the Toolbar itself, not the
    // parent.
    View root = inflater.inflate(R.layout.include_enquete_toolbar_resultado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEnqueteToolbarResultadoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Checked after the image, so if both are missing, only imageView is reported.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Needs no null check because it is the non-null argument itself; the cast throws
      // ClassCastException if the root is not an androidx Toolbar.
      Toolbar toolbarResultado = (Toolbar) rootView;

      return new IncludeEnqueteToolbarResultadoBinding((Toolbar) rootView, imageView,
          relativeLayout, toolbarResultado);
    }
    // Only imageView or relativeLayout can be named here, since the toolbar is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
