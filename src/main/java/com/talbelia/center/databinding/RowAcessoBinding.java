/*
 * Gives typed access to the views of the row_acesso layout. The inflate overloads inflate that
 * layout and hand the root to bind. bind fetches the two image views, the card view and the name
 * text view by id, stopping at the first one not found. It then wraps them, together with the
 * root, in a new instance. The root must be a LinearLayout, and it is also exposed as swipe.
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

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;

public final class RowAcessoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cadeadoImageView;

  @NonNull
  public final ImageView cameraImageView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView nomeTextView;

  @NonNull
  public final LinearLayout swipe;

  /**
   * Only bind can call this, so every field is non-null once an instance exists.
   */
  private RowAcessoBinding(@NonNull LinearLayout rootView, @NonNull ImageView cadeadoImageView,
      @NonNull ImageView cameraImageView, @NonNull MaterialCardView cardView,
      @NonNull TextView nomeTextView, @NonNull LinearLayout swipe) {
    this.rootView = rootView;
    this.cadeadoImageView = cadeadoImageView;
    this.cameraImageView = cameraImageView;
    this.cardView = cardView;
    this.nomeTextView = nomeTextView;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAcessoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAcessoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. The addView below is the single attach step and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_acesso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAcessoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception after the labeled block reports the id that failed.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, only the first one checked is
      // named in the exception.
      id = R.id.cadeadoImageView;
      ImageView cadeadoImageView = ViewBindings.findChildViewById(rootView, id);
      if (cadeadoImageView == null) {
        break missingId;
      }

      id = R.id.cameraImageView;
      ImageView cameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraImageView == null) {
        break missingId;
      }

      // The id resource is card_view, while the field is named cardView.
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.nomeTextView;
      TextView nomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeTextView == null) {
        break missingId;
      }

      // swipe and rootView refer to the same LinearLayout, so the cast fails if the layout root is
      // another type.
      LinearLayout swipe = (LinearLayout) rootView;

      return new RowAcessoBinding((LinearLayout) rootView, cadeadoImageView, cameraImageView,
          cardView, nomeTextView, swipe);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
