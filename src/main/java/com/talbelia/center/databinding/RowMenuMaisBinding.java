/*
 * Attaches typed fields to the row_menu_mais layout: a LinearLayout root holding a CardView, an
 * ImageView and a TextView. inflate produces the tree and passes it to bind. bind finds the three
 * children by id and returns an immutable holder, or throws naming the first child it does not
 * find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for row_menu_mais: one entry of the "more" menu.
 */
public final class RowMenuMaisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView menuImageView;

  @NonNull
  public final TextView nomeTextView;

  private RowMenuMaisBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView menuImageView, @NonNull TextView nomeTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.menuImageView = menuImageView;
    this.nomeTextView = nomeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMenuMaisBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is detached and its root gets no container-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMenuMaisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards when asked; that path requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_menu_mais, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMenuMaisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in the order cardView, menuImageView, nomeTextView; with the last two missing, the
    // break occurs at the second lookup and the message names menuImageView.
    missingId: {
      id = R.id.cardView;
      // The generic result is cast to CardView on assignment, so a view of another class under
      // this id throws ClassCastException.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.menuImageView;
      ImageView menuImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuImageView == null) {
        break missingId;
      }

      id = R.id.nomeTextView;
      TextView nomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeTextView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new RowMenuMaisBinding((LinearLayout) rootView, cardView, menuImageView, nomeTextView);
    }
    // Reached only through break; id names the failed lookup and getResourceName formats it as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
