/*
 * Wraps the row_assembleia layout so callers reach its text views, card and nested swipe controls
 * through typed final fields instead of repeated id lookups. Both inflate overloads create the
 * view tree and hand its root to bind. bind resolves each child in a fixed order and builds the
 * instance. The constructor is private, so bind is the only way to get an object. getRoot exposes
 * the root as a SwipeRevealLayout.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;
import com.talbelia.center.swipeRevealLayout.SwipeRevealLayout;

/**
 * Binds row_assembleia. Every view below is required; bind throws naming the first id it does not find.
 */
public final class RowAssembleiaBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(). It is typed as SwipeRevealLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final TextView fimTextView;

  @NonNull
  public final TextView inicioTextView;

  @NonNull
  public final TextView localTextView;

  @NonNull
  public final MaterialCardView rowAssembleiaCardView;

  /**
   * This is a binding of its own, built by ContentSwipeEditarRemoverBinding.bind on the child
   * found under the swipeEditarRemover id. Its inner views are reached one level down, through
   * this object.
   */
  @NonNull
  public final ContentSwipeEditarRemoverBinding swipeEditarRemover;

  @NonNull
  public final TextView tipoTextView;

  private RowAssembleiaBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull TextView fimTextView, @NonNull TextView inicioTextView,
      @NonNull TextView localTextView, @NonNull MaterialCardView rowAssembleiaCardView,
      @NonNull ContentSwipeEditarRemoverBinding swipeEditarRemover, @NonNull TextView tipoTextView) {
    this.rootView = rootView;
    this.fimTextView = fimTextView;
    this.inicioTextView = inicioTextView;
    this.localTextView = localTextView;
    this.rowAssembleiaCardView = rowAssembleiaCardView;
    this.swipeEditarRemover = swipeEditarRemover;
    this.tipoTextView = tipoTextView;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAssembleiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAssembleiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while using false here lets the root take layout params from that parent
    // without being attached by the inflater. When attachToParent is true, parent must be
    // non-null, or the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.row_assembleia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAssembleiaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, while id still
    // holds the id that was not found. For example, if fimTextView resolves but inicioTextView
    // does not, the exception names inicioTextView and the later ids are never checked.
    missingId: {
      id = R.id.fimTextView;
      TextView fimTextView = ViewBindings.findChildViewById(rootView, id);
      if (fimTextView == null) {
        break missingId;
      }

      id = R.id.inicioTextView;
      TextView inicioTextView = ViewBindings.findChildViewById(rootView, id);
      if (inicioTextView == null) {
        break missingId;
      }

      id = R.id.localTextView;
      TextView localTextView = ViewBindings.findChildViewById(rootView, id);
      if (localTextView == null) {
        break missingId;
      }

      id = R.id.rowAssembleiaCardView;
      MaterialCardView rowAssembleiaCardView = ViewBindings.findChildViewById(rootView, id);
      if (rowAssembleiaCardView == null) {
        break missingId;
      }

      id = R.id.swipeEditarRemover;
      View swipeEditarRemover = ViewBindings.findChildViewById(rootView, id);
      if (swipeEditarRemover == null) {
        break missingId;
      }
      // The nested binding is built right after its container is found and before tipoTextView is
      // looked up.
      ContentSwipeEditarRemoverBinding binding_swipeEditarRemover = ContentSwipeEditarRemoverBinding.bind(swipeEditarRemover);

      id = R.id.tipoTextView;
      TextView tipoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipoTextView == null) {
        break missingId;
      }

      // The root must be a SwipeRevealLayout. Any other view type makes this cast throw
      // ClassCastException, even though every lookup above succeeded.
      return new RowAssembleiaBinding((SwipeRevealLayout) rootView, fimTextView, inicioTextView,
          localTextView, rowAssembleiaCardView, binding_swipeEditarRemover, tipoTextView);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
