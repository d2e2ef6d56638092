/*
 * Provides typed access to the views of the row_area_comum layout: a card view, an icon and a name
 * text view. The inflate overloads inflate the layout and pass its root to bind. bind finds each
 * child by id and throws with the first missing id before any instance is created. The root is
 * required to be a LinearLayout and is also exposed as swipe.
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

public final class RowAreaComumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView rowAreaComumCardView;

  @NonNull
  public final ImageView rowAreaComumIcon;

  @NonNull
  public final TextView rowAreaComumNome;

  @NonNull
  public final LinearLayout swipe;

  /**
   * Private constructor; bind is the only caller, so no field is ever null.
   */
  private RowAreaComumBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView rowAreaComumCardView, @NonNull ImageView rowAreaComumIcon,
      @NonNull TextView rowAreaComumNome, @NonNull LinearLayout swipe) {
    this.rootView = rootView;
    this.rowAreaComumCardView = rowAreaComumCardView;
    this.rowAreaComumIcon = rowAreaComumIcon;
    this.rowAreaComumNome = rowAreaComumNome;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAreaComumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent set to
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAreaComumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Attaching, when requested, happens in the addView call
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_area_comum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAreaComumBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it holds the failing id whenever the block is exited early.
    int id;
    missingId: {
      // The card view is checked first, so if it is missing, the icon and name are never looked
      // up.
      id = R.id.rowAreaComumCardView;
      MaterialCardView rowAreaComumCardView = ViewBindings.findChildViewById(rootView, id);
      if (rowAreaComumCardView == null) {
        break missingId;
      }

      id = R.id.rowAreaComumIcon;
      ImageView rowAreaComumIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowAreaComumIcon == null) {
        break missingId;
      }

      id = R.id.rowAreaComumNome;
      TextView rowAreaComumNome = ViewBindings.findChildViewById(rootView, id);
      if (rowAreaComumNome == null) {
        break missingId;
      }

      // The root doubles as swipe. A root of another type throws ClassCastException at this cast.
      LinearLayout swipe = (LinearLayout) rootView;

      return new RowAreaComumBinding((LinearLayout) rootView, rowAreaComumCardView, rowAreaComumIcon,
          rowAreaComumNome, swipe);
    }
    // Runs only after a break. The resource name of the missing id, for example one ending in
    // id/rowAreaComumIcon, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
