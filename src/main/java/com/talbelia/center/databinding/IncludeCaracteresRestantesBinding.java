/*
 * Binds include_caracteres_restantes: a LinearLayout root that also serves as caracterLayout, plus
 * one required TextView child, caracterTextView. inflate builds the view tree, optionally adds it
 * to a parent, and hands it to bind. bind is the single path to the private constructor.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for include_caracteres_restantes: the remaining-characters counter under text areas.
 */
public final class IncludeCaracteresRestantesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout caracterLayout;

  @NonNull
  public final TextView caracterTextView;

  private IncludeCaracteresRestantesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout caracterLayout, @NonNull TextView caracterTextView) {
    this.rootView = rootView;
    this.caracterLayout = caracterLayout;
    this.caracterTextView = caracterTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCaracteresRestantesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCaracteresRestantesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the optional addView below is the only place the root joins
    // parent, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_caracteres_restantes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCaracteresRestantesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // caracterLayout is the root itself, cast rather than looked up, so the same object is
      // stored in both rootView and caracterLayout. A root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout caracterLayout = (LinearLayout) rootView;

      id = R.id.caracterTextView;
      TextView caracterTextView = ViewBindings.findChildViewById(rootView, id);
      if (caracterTextView == null) {
        break missingId;
      }

      return new IncludeCaracteresRestantesBinding((LinearLayout) rootView, caracterLayout,
          caracterTextView);
    }
    // caracterTextView is the only lookup in the block, so this is the only id the message can
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
