/*
 * Wraps a NestedScrollView root with a RecyclerView, a Button and a TextView below it. inflate
 * inflates the layout and passes it to bind, which resolves the three views by id. getRoot returns
 * the scroll view with its own type.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds fragment_assembleia_vote. Every view below is required; bind throws naming the first id it does not find.
 */
public final class FragmentAssembleiaVoteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button votarButton;

  @NonNull
  public final TextView votarTextView;

  private FragmentAssembleiaVoteBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull Button votarButton,
      @NonNull TextView votarTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.votarButton = votarButton;
    this.votarTextView = votarTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssembleiaVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssembleiaVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params to the inflater. The addView below attaches the
    // root only on request, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_assembleia_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssembleiaVoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups go recyclerView, votarButton, votarTextView. If the button is missing, id
      // still holds R.id.votarButton at the break, and the text view is never looked up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.votarButton;
      Button votarButton = ViewBindings.findChildViewById(rootView, id);
      if (votarButton == null) {
        break missingId;
      }

      id = R.id.votarTextView;
      TextView votarTextView = ViewBindings.findChildViewById(rootView, id);
      if (votarTextView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root passed to bind is not a NestedScrollView.
      return new FragmentAssembleiaVoteBinding((NestedScrollView) rootView, recyclerView,
          votarButton, votarTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
