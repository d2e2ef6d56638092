/*
 * Connects the row_enquete layout, whose root is a SwipeRevealLayout, to typed fields. inflate
 * builds the tree and delegates to bind. bind finds four direct views plus one included view, and
 * turns the included view into a nested ContentSwipeEditarRemoverBinding. The resulting holder is
 * immutable, and the views of the included layout are reached through that nested binding rather
 * than as plain fields here.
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
 * Binds row_enquete. Every view below is required; bind throws naming the first id it does not find.
 */
public final class RowEnqueteBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final MaterialCardView rowEnqueteCardView;

  @NonNull
  public final TextView rowEnqueteDataFim;

  @NonNull
  public final TextView rowEnqueteDataInicio;

  @NonNull
  public final TextView rowEnqueteNome;

  @NonNull
  public final ContentSwipeEditarRemoverBinding swipeEditarRemover;

  private RowEnqueteBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull MaterialCardView rowEnqueteCardView, @NonNull TextView rowEnqueteDataFim,
      @NonNull TextView rowEnqueteDataInicio, @NonNull TextView rowEnqueteNome,
      @NonNull ContentSwipeEditarRemoverBinding swipeEditarRemover) {
    this.rootView = rootView;
    this.rowEnqueteCardView = rowEnqueteCardView;
    this.rowEnqueteDataFim = rowEnqueteDataFim;
    this.rowEnqueteDataInicio = rowEnqueteDataInicio;
    this.rowEnqueteNome = rowEnqueteNome;
    this.swipeEditarRemover = swipeEditarRemover;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEnqueteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container-generated layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEnqueteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards, so bind sees the same tree either way;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_enquete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEnqueteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is rewritten before each one so the code after the block
    // knows which one failed. Example: if rowEnqueteDataFim and rowEnqueteNome are both absent,
    // the break happens at the second lookup and the message names rowEnqueteDataFim.
    missingId: {
      id = R.id.rowEnqueteCardView;
      MaterialCardView rowEnqueteCardView = ViewBindings.findChildViewById(rootView, id);
      if (rowEnqueteCardView == null) {
        break missingId;
      }

      id = R.id.rowEnqueteDataFim;
      TextView rowEnqueteDataFim = ViewBindings.findChildViewById(rootView, id);
      if (rowEnqueteDataFim == null) {
        break missingId;
      }

      id = R.id.rowEnqueteDataInicio;
      TextView rowEnqueteDataInicio = ViewBindings.findChildViewById(rootView, id);
      if (rowEnqueteDataInicio == null) {
        break missingId;
      }

      id = R.id.rowEnqueteNome;
      TextView rowEnqueteNome = ViewBindings.findChildViewById(rootView, id);
      if (rowEnqueteNome == null) {
        break missingId;
      }

      id = R.id.swipeEditarRemover;
      // Looked up as a plain View because it is the root of an included layout; its typed children
      // are resolved by the nested binding on the next step.
      View swipeEditarRemover = ViewBindings.findChildViewById(rootView, id);
      if (swipeEditarRemover == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the included view found
      // under this row.
      ContentSwipeEditarRemoverBinding binding_swipeEditarRemover = ContentSwipeEditarRemoverBinding.bind(swipeEditarRemover);

      // Both the root cast and the constructor's argument order must match the fields; a root of
      // another type throws ClassCastException.
      return new RowEnqueteBinding((SwipeRevealLayout) rootView, rowEnqueteCardView,
          rowEnqueteDataFim, rowEnqueteDataInicio, rowEnqueteNome, binding_swipeEditarRemover);
    }
    // id still holds the failed lookup's id, so the message names exactly that view in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
