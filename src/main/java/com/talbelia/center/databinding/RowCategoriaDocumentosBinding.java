/*
 * Binds the row_categoria_documentos layout, whose root is a SwipeRevealLayout rather than a
 * LinearLayout. bind looks up two image views, then an included layout, then a text view and a
 * card view. The included layout's root is found as a plain View and passed to
 * ContentSwipeEditarRemoverBinding.bind, and the resulting nested binding is stored instead of the
 * raw view. Any id missing at this level makes bind throw with that id's name. Both inflate
 * overloads end in bind.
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

public final class RowCategoriaDocumentosBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageView categoriaDocumentosImageView;

  @NonNull
  public final ImageView icSelectImageView;

  /**
   * A nested binding object for the included layout rather than a view, so its own fields are
   * reached through it.
   */
  @NonNull
  public final ContentSwipeEditarRemoverBinding includeSwipe;

  @NonNull
  public final TextView nomeCategoriaTextView;

  @NonNull
  public final MaterialCardView rowCategoriaDocumentosCardView;

  /**
   * The same SwipeRevealLayout instance as rootView.
   */
  @NonNull
  public final SwipeRevealLayout swipe;

  /**
   * Private, so instances exist only after bind has resolved every view and the nested binding.
   */
  private RowCategoriaDocumentosBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageView categoriaDocumentosImageView, @NonNull ImageView icSelectImageView,
      @NonNull ContentSwipeEditarRemoverBinding includeSwipe,
      @NonNull TextView nomeCategoriaTextView,
      @NonNull MaterialCardView rowCategoriaDocumentosCardView, @NonNull SwipeRevealLayout swipe) {
    this.rootView = rootView;
    this.categoriaDocumentosImageView = categoriaDocumentosImageView;
    this.icSelectImageView = icSelectImageView;
    this.includeSwipe = includeSwipe;
    this.nomeCategoriaTextView = nomeCategoriaTextView;
    this.rowCategoriaDocumentosCardView = rowCategoriaDocumentosCardView;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoriaDocumentosBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoriaDocumentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached at inflation time. When attachToParent is true, the following
    // addView does it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_categoria_documentos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoriaDocumentosBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception names whichever view was not found.
    int id;
    missingId: {
      id = R.id.categoriaDocumentosImageView;
      ImageView categoriaDocumentosImageView = ViewBindings.findChildViewById(rootView, id);
      if (categoriaDocumentosImageView == null) {
        break missingId;
      }

      id = R.id.icSelectImageView;
      ImageView icSelectImageView = ViewBindings.findChildViewById(rootView, id);
      if (icSelectImageView == null) {
        break missingId;
      }

      id = R.id.includeSwipe;
      // Found as a plain View, because this field's real type is the nested binding built from it
      // on the next line.
      View includeSwipe = ViewBindings.findChildViewById(rootView, id);
      if (includeSwipe == null) {
        break missingId;
      }
      // Runs only after the include root is known to be non-null. Lookups of ids inside the
      // included layout happen in that other bind, not in this one.
      ContentSwipeEditarRemoverBinding binding_includeSwipe = ContentSwipeEditarRemoverBinding.bind(includeSwipe);

      id = R.id.nomeCategoriaTextView;
      TextView nomeCategoriaTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeCategoriaTextView == null) {
        break missingId;
      }

      id = R.id.rowCategoriaDocumentosCardView;
      MaterialCardView rowCategoriaDocumentosCardView = ViewBindings.findChildViewById(rootView, id);
      if (rowCategoriaDocumentosCardView == null) {
        break missingId;
      }

      // The root must be a SwipeRevealLayout, or this cast throws ClassCastException.
      SwipeRevealLayout swipe = (SwipeRevealLayout) rootView;

      return new RowCategoriaDocumentosBinding((SwipeRevealLayout) rootView,
          categoriaDocumentosImageView, icSelectImageView, binding_includeSwipe, nomeCategoriaTextView,
          rowCategoriaDocumentosCardView, swipe);
    }
    // After a break, for example with includeSwipe missing, getResourceName gives a name ending in
    // id/includeSwipe for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
