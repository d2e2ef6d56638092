/*
 * Gives typed access to the row_recado layout. It holds the text views, the attachment image and
 * the card, and wraps the included removal panel in its own IncludeSwipeRemoverRecadoBinding. Both
 * inflate overloads create the tree and defer to bind, which resolves each child by id and either
 * builds the binding or throws. bind also works on a tree inflated by other code, as long as that
 * tree contains every required id.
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
 * Binds row_recado, whose root is a SwipeRevealLayout, exposed both as the root and as swipe. The
 * remove action behind the card is an included layout.
 */
public final class RowRecadoBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  /**
   * A nested binding over the included panel's view. The panel's inner children are resolved by
   * IncludeSwipeRemoverRecadoBinding.bind, not by this class.
   */
  @NonNull
  public final IncludeSwipeRemoverRecadoBinding includeSwipeRemover;

  @NonNull
  public final ImageView rowRecadoAnexoImageView;

  @NonNull
  public final TextView rowRecadoAssuntoTextView;

  /**
   * Typed as MaterialCardView. The assignment in bind throws ClassCastException if another class
   * sits under rowRecadoCardView.
   */
  @NonNull
  public final MaterialCardView rowRecadoCardView;

  @NonNull
  public final TextView rowRecadoDataTextView;

  @NonNull
  public final TextView rowRecadoIconTextView;

  @NonNull
  public final TextView rowRecadoNomeTextView;

  @NonNull
  public final SwipeRevealLayout swipe;

  /**
   * Only bind calls this constructor, and only once each lookup has returned non-null.
   */
  private RowRecadoBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull IncludeSwipeRemoverRecadoBinding includeSwipeRemover,
      @NonNull ImageView rowRecadoAnexoImageView, @NonNull TextView rowRecadoAssuntoTextView,
      @NonNull MaterialCardView rowRecadoCardView, @NonNull TextView rowRecadoDataTextView,
      @NonNull TextView rowRecadoIconTextView, @NonNull TextView rowRecadoNomeTextView,
      @NonNull SwipeRevealLayout swipe) {
    this.rootView = rootView;
    this.includeSwipeRemover = includeSwipeRemover;
    this.rowRecadoAnexoImageView = rowRecadoAnexoImageView;
    this.rowRecadoAssuntoTextView = rowRecadoAssuntoTextView;
    this.rowRecadoCardView = rowRecadoCardView;
    this.rowRecadoDataTextView = rowRecadoDataTextView;
    this.rowRecadoIconTextView = rowRecadoIconTextView;
    this.rowRecadoNomeTextView = rowRecadoNomeTextView;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * The short form with no parent: the row is neither attached nor given parent-specific layout
   * params.
   */
  @NonNull
  public static RowRecadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachToRoot is false. The optional
    // addView then attaches the row, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_recado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecadoBinding bind(@NonNull View rootView) {
    // The first view that is missing stops the lookups; its id names it in the exception.
    int id;
    // A break out of this block skips the return and falls through to the throw, leaving id at the
    // lookup that failed.
    missingId: {
      id = R.id.includeSwipeRemover;
      View includeSwipeRemover = ViewBindings.findChildViewById(rootView, id);
      if (includeSwipeRemover == null) {
        break missingId;
      }
      // Built as soon as the included view is found, before the other children are checked. If a
      // later lookup fails, this object is dropped and the exception still follows.
      IncludeSwipeRemoverRecadoBinding binding_includeSwipeRemover = IncludeSwipeRemoverRecadoBinding.bind(includeSwipeRemover);

      id = R.id.rowRecadoAnexoImageView;
      ImageView rowRecadoAnexoImageView = ViewBindings.findChildViewById(rootView, id);
      if (rowRecadoAnexoImageView == null) {
        break missingId;
      }

      id = R.id.rowRecadoAssuntoTextView;
      TextView rowRecadoAssuntoTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowRecadoAssuntoTextView == null) {
        break missingId;
      }

      id = R.id.rowRecadoCardView;
      MaterialCardView rowRecadoCardView = ViewBindings.findChildViewById(rootView, id);
      if (rowRecadoCardView == null) {
        break missingId;
      }

      id = R.id.rowRecadoDataTextView;
      TextView rowRecadoDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowRecadoDataTextView == null) {
        break missingId;
      }

      id = R.id.rowRecadoIconTextView;
      TextView rowRecadoIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowRecadoIconTextView == null) {
        break missingId;
      }

      id = R.id.rowRecadoNomeTextView;
      TextView rowRecadoNomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowRecadoNomeTextView == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so swipe is obtained by casting the root.
      // As a result, swipe and rootView end up as one object.
      SwipeRevealLayout swipe = (SwipeRevealLayout) rootView;

      return new RowRecadoBinding((SwipeRevealLayout) rootView, binding_includeSwipeRemover,
          rowRecadoAnexoImageView, rowRecadoAssuntoTextView, rowRecadoCardView,
          rowRecadoDataTextView, rowRecadoIconTextView, rowRecadoNomeTextView, swipe);
    }
    // getResourceName maps the saved numeric id to its name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
