/*
 * Links the row_opcao_voto_enquete layout, rooted in a SwipeRevealLayout, to a card, an image, a
 * text view and an included layout. inflate builds the tree and hands it to bind. bind finds the
 * three direct children, wraps the included view in a ContentSwipeEditarRemoverBinding, and
 * returns an immutable holder.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;
import com.talbelia.center.swipeRevealLayout.SwipeRevealLayout;

/**
 * Binds row_opcao_voto_enquete. Every view below is required; bind throws naming the first id it does not find.
 */
public final class RowOpcaoVotoEnqueteBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final MaterialCardView rowCardView;

  @NonNull
  public final ImageView rowImageView;

  @NonNull
  public final TextView rowTextView;

  @NonNull
  public final ContentSwipeEditarRemoverBinding swipeEditarRemover;

  private RowOpcaoVotoEnqueteBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull MaterialCardView rowCardView, @NonNull ImageView rowImageView,
      @NonNull TextView rowTextView, @NonNull ContentSwipeEditarRemoverBinding swipeEditarRemover) {
    this.rootView = rootView;
    this.rowCardView = rowCardView;
    this.rowImageView = rowImageView;
    this.rowTextView = rowTextView;
    this.swipeEditarRemover = swipeEditarRemover;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOpcaoVotoEnqueteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row detached and its root without container-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOpcaoVotoEnqueteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_opcao_voto_enquete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOpcaoVotoEnqueteBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in the order rowCardView, rowImageView, rowTextView, swipeEditarRemover. When
    // only the include is absent, the fourth lookup breaks and the message names
    // swipeEditarRemover.
    missingId: {
      id = R.id.rowCardView;
      MaterialCardView rowCardView = ViewBindings.findChildViewById(rootView, id);
      if (rowCardView == null) {
        break missingId;
      }

      id = R.id.rowImageView;
      ImageView rowImageView = ViewBindings.findChildViewById(rootView, id);
      if (rowImageView == null) {
        break missingId;
      }

      id = R.id.rowTextView;
      TextView rowTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowTextView == null) {
        break missingId;
      }

      id = R.id.swipeEditarRemover;
      // Plain View lookup for the include's root; it fails only when no child has this id.
      View swipeEditarRemover = ViewBindings.findChildViewById(rootView, id);
      if (swipeEditarRemover == null) {
        break missingId;
      }
      // Runs after every direct lookup has succeeded and receives the include found above.
      ContentSwipeEditarRemoverBinding binding_swipeEditarRemover = ContentSwipeEditarRemoverBinding.bind(swipeEditarRemover);

      // The root must be a SwipeRevealLayout, or the cast throws ClassCastException.
      return new RowOpcaoVotoEnqueteBinding((SwipeRevealLayout) rootView, rowCardView,
          rowImageView, rowTextView, binding_swipeEditarRemover);
    }
    // Reached only through break; id identifies the failed lookup in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
