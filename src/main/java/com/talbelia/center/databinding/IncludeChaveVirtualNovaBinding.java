/*
 * Exposes the two MaterialCardView children of include_chave_virtual_nova, naoCardView and
 * simCardView, through a typed holder. inflate builds the tree, optionally adds it to a parent,
 * and delegates to bind. bind finds both cards by id, then wraps the cast root and the two cards
 * in a new instance.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;

/**
 * Binding for include_chave_virtual_nova, whose root is a LinearLayout.
 */
public final class IncludeChaveVirtualNovaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView naoCardView;

  @NonNull
  public final MaterialCardView simCardView;

  private IncludeChaveVirtualNovaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView naoCardView, @NonNull MaterialCardView simCardView) {
    this.rootView = rootView;
    this.naoCardView = naoCardView;
    this.simCardView = simCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChaveVirtualNovaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChaveVirtualNovaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the explicit addView below attaches it only when asked, and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.include_chave_virtual_nova, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChaveVirtualNovaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // naoCardView is checked before simCardView, so when both are missing the exception names
      // naoCardView.
      id = R.id.naoCardView;
      MaterialCardView naoCardView = ViewBindings.findChildViewById(rootView, id);
      if (naoCardView == null) {
        break missingId;
      }

      id = R.id.simCardView;
      MaterialCardView simCardView = ViewBindings.findChildViewById(rootView, id);
      if (simCardView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views. A root that is not a LinearLayout
      // fails here with ClassCastException.
      return new IncludeChaveVirtualNovaBinding((LinearLayout) rootView, naoCardView, simCardView);
    }
    // getResourceName turns the failing id into its full resource name for the message, for
    // example <package>:id/simCardView when only the second card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
