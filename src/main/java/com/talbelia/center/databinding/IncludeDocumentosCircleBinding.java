/*
 * Binds include_documentos_circle, a layout whose root is a MaterialCardView holding one TextView.
 * inflate creates the view and passes it to bind. bind finds the text view by id and uses the root
 * itself as cardView, so only a missing textView can trigger the exception.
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

/**
 * Binds include_documentos_circle. Every view below is required; bind throws naming the first id it does not find.
 */
public final class IncludeDocumentosCircleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView; bind sets both from the one root.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView textView;

  private IncludeDocumentosCircleBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDocumentosCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDocumentosCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_documentos_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDocumentosCircleBinding bind(@NonNull View rootView) {
    int id;
    // Only textView is looked up, so any break here reports R.id.textView.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // No lookup is needed, since the card is the root. A root of another class throws
      // ClassCastException here, not the missing-view exception.
      MaterialCardView cardView = (MaterialCardView) rootView;

      return new IncludeDocumentosCircleBinding((MaterialCardView) rootView, cardView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
