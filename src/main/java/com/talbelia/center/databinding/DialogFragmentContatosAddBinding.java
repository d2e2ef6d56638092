/*
 * Holds typed references to the root LinearLayout and five children of
 * dialog_fragment_contatos_add: a search bar, a button view, a cancel label, a close icon and a
 * RecyclerView. Two of them are the app's own view classes BuscarButtonLinearLayout and
 * ButtonCornerRadiusView. The inflate overloads build the tree and pass its root to bind, which
 * finds each child by id and calls the private constructor only when all five exist. The fields
 * are final and set once, so a binding always points at the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.BuscarButtonLinearLayout;
import com.talbelia.center.viewModel.ButtonCornerRadiusView;

/**
 * Binding for dialog_fragment_contatos_add, whose root is a LinearLayout.
 */
public final class DialogFragmentContatosAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BuscarButtonLinearLayout buscarButtonLinearLayout;

  @NonNull
  public final ButtonCornerRadiusView buttonView;

  @NonNull
  public final TextView cancelarTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogFragmentContatosAddBinding(@NonNull LinearLayout rootView,
      @NonNull BuscarButtonLinearLayout buscarButtonLinearLayout,
      @NonNull ButtonCornerRadiusView buttonView, @NonNull TextView cancelarTextView,
      @NonNull ImageView closeImageView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buscarButtonLinearLayout = buscarButtonLinearLayout;
    this.buttonView = buttonView;
    this.cancelarTextView = cancelarTextView;
    this.closeImageView = closeImageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentContatosAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentContatosAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which is
    // what bind expects. addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_fragment_contatos_add, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentContatosAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findChildViewById is generic, so the cast to BuscarButtonLinearLayout happens at this
      // assignment: a view with this id but another class throws ClassCastException here rather
      // than the missing-view exception.
      id = R.id.buscarButtonLinearLayout;
      BuscarButtonLinearLayout buscarButtonLinearLayout = ViewBindings.findChildViewById(rootView,
          id);
      if (buscarButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.buttonView;
      // The same typing rule holds for ButtonCornerRadiusView: the id must name a view of that
      // class or one of its subclasses.
      ButtonCornerRadiusView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.cancelarTextView;
      TextView cancelarTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelarTextView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // Lookups run in a fixed order; if closeImageView and recyclerView were both absent, the
      // break at closeImageView would report only that one.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only after all five lookups returned non-null; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new DialogFragmentContatosAddBinding((LinearLayout) rootView, buscarButtonLinearLayout,
          buttonView, cancelarTextView, closeImageView, recyclerView);
    }
    // Only a break reaches this line, and id then holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
