/*
 * Inflates include_resultado_enquete, or binds an inflated root, and exposes an image, a row
 * layout and the root frame under a second name. The image and row are found by id, while
 * semResultadoFramelayout is the root itself. Only the first two can make bind throw; a root that
 * is not a FrameLayout fails at the cast instead.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_resultado_enquete. Every view below is required; bind throws naming the first id it does not find.
 */
public final class IncludeResultadoEnqueteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView resultadoImageView;

  @NonNull
  public final LinearLayout rowLinearResultado;

  /**
   * This holds the same object as rootView. Changing its visibility or children changes the whole
   * included block.
   */
  @NonNull
  public final FrameLayout semResultadoFramelayout;

  private IncludeResultadoEnqueteBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView resultadoImageView, @NonNull LinearLayout rowLinearResultado,
      @NonNull FrameLayout semResultadoFramelayout) {
    this.rootView = rootView;
    this.resultadoImageView = resultadoImageView;
    this.rowLinearResultado = rowLinearResultado;
    this.semResultadoFramelayout = semResultadoFramelayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeResultadoEnqueteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeResultadoEnqueteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the root is attached only by the
    // explicit addView. That addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_resultado_enquete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeResultadoEnqueteBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves the failing id. For example, a
    // missing rowLinearResultado is reported as R.id.rowLinearResultado.
    missingId: {
      id = R.id.resultadoImageView;
      ImageView resultadoImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultadoImageView == null) {
        break missingId;
      }

      id = R.id.rowLinearResultado;
      LinearLayout rowLinearResultado = ViewBindings.findChildViewById(rootView, id);
      if (rowLinearResultado == null) {
        break missingId;
      }

      // The lookup searches beneath rootView, so a view id placed on the root would not be found;
      // the root is cast and reused instead.
      FrameLayout semResultadoFramelayout = (FrameLayout) rootView;

      return new IncludeResultadoEnqueteBinding((FrameLayout) rootView, resultadoImageView,
          rowLinearResultado, semResultadoFramelayout);
    }
    // This is reached only by a break from one of the two lookups. getResourceName gives the id's
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
