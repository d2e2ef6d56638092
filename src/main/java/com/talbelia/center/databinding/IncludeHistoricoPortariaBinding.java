package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;

/**
 * Binding for include_historico_portaria, whose root is a FrameLayout.
 */
public final class IncludeHistoricoPortariaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A MaterialCardView found by R.id.cardView among the root's descendants.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  /**
   * The title TextView, found by R.id.tituloTextView; it is the last of the three lookups.
   */
  @NonNull
  public final TextView tituloTextView;

  /**
   * Private: instances only come from bind, after all three lookups are non-null.
   */
  private IncludeHistoricoPortariaBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageView,
      @NonNull TextView tituloTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.tituloTextView = tituloTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHistoricoPortariaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params written on the root in XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHistoricoPortariaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at this point; attaching waits for the explicit step
    // below.
    View root = inflater.inflate(R.layout.include_historico_portaria, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a call with attachToParent true and a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHistoricoPortariaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block and lands on the throw; the return inside the block is the only
    // way out on success.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // For example, a tree lacking both imageView and tituloTextView fails here, and the message
      // names imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException before the binding
      // is built.
      return new IncludeHistoricoPortariaBinding((FrameLayout) rootView, cardView, imageView,
          tituloTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
