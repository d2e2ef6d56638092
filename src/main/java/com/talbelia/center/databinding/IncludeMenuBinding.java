/*
 * Binds include_menu, a LinearLayout root holding a button, an image, two text views, a list and
 * an inner LinearLayout. Both inflate overloads pass the inflated root to bind. bind requires all
 * six children. It looks each up by ID and builds the object through the private constructor only
 * after every lookup has succeeded. Callers of inflate or bind therefore receive either a binding
 * whose fields are all set, or an exception.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_menu: a person's header, an optional button and the menu list.
 */
public final class IncludeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up like the other five views, so a layout without it makes bind throw.
   */
  @NonNull
  public final Button buttonView;

  @NonNull
  public final ImageView fotoImageView;

  /**
   * A ListView rather than a RecyclerView, so items come from a ListAdapter.
   */
  @NonNull
  public final ListView listView;

  /**
   * This and nomeTextView are separate TextViews found under different IDs.
   */
  @NonNull
  public final TextView nomeContaTextView;

  @NonNull
  public final TextView nomeTextView;

  /**
   * A nested LinearLayout found by its ID, distinct from the LinearLayout root.
   */
  @NonNull
  public final LinearLayout toolbarLinearLayout;

  /**
   * Private: bind is its sole caller, and it passes only non-null results of the lookups.
   */
  private IncludeMenuBinding(@NonNull LinearLayout rootView, @NonNull Button buttonView,
      @NonNull ImageView fotoImageView, @NonNull ListView listView,
      @NonNull TextView nomeContaTextView, @NonNull TextView nomeTextView,
      @NonNull LinearLayout toolbarLinearLayout) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.fotoImageView = fotoImageView;
    this.listView = listView;
    this.nomeContaTextView = nomeContaTextView;
    this.nomeTextView = nomeTextView;
    this.toolbarLinearLayout = toolbarLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, so the returned view is always the layout
    // root.
    View root = inflater.inflate(R.layout.include_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMenuBinding bind(@NonNull View rootView) {
    // The checks run in order, and a layout missing several views reports only the first one.
    int id;
    missingId: {
      id = R.id.buttonView;
      // On a null result the code breaks out with id already set, so the message names this view.
      Button buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.fotoImageView;
      ImageView fotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (fotoImageView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nomeContaTextView;
      TextView nomeContaTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeContaTextView == null) {
        break missingId;
      }

      id = R.id.nomeTextView;
      TextView nomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLinearLayout;
      LinearLayout toolbarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLinearLayout == null) {
        break missingId;
      }

      // Both the cast and the constructor run only after all six lookups succeed; a root that is
      // not a LinearLayout fails on the cast.
      return new IncludeMenuBinding((LinearLayout) rootView, buttonView, fotoImageView, listView,
          nomeContaTextView, nomeTextView, toolbarLinearLayout);
    }
    // getResourceName turns the ID that failed into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
