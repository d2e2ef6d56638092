/*
 * Binds the portaria_include_visitante_opcoes layout: a LinearLayout root with two
 * MaterialCardViews, completoCardView and rapidoCardView. Besides the inflate path,
 * IncludeTipoVisitanteBinding.bind calls bind on the root of its nested include. A failure here
 * therefore surfaces while the outer binding is being built, before that outer binding checks its
 * own remaining children. bind builds the instance only when both cards are found.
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
 * Binding for portaria_include_visitante_opcoes, whose root is a LinearLayout.
 */
public final class PortariaIncludeVisitanteOpcoesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView completoCardView;

  @NonNull
  public final MaterialCardView rapidoCardView;

  private PortariaIncludeVisitanteOpcoesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView completoCardView, @NonNull MaterialCardView rapidoCardView) {
    this.rootView = rootView;
    this.completoCardView = completoCardView;
    this.rapidoCardView = rapidoCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortariaIncludeVisitanteOpcoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortariaIncludeVisitanteOpcoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the inflater uses parent only for layout params. A
    // true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.portaria_include_visitante_opcoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortariaIncludeVisitanteOpcoesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // completoCardView is checked before rapidoCardView, so if both are absent the message names
    // completoCardView.
    missingId: {
      id = R.id.completoCardView;
      MaterialCardView completoCardView = ViewBindings.findChildViewById(rootView, id);
      if (completoCardView == null) {
        break missingId;
      }

      id = R.id.rapidoCardView;
      MaterialCardView rapidoCardView = ViewBindings.findChildViewById(rootView, id);
      if (rapidoCardView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. When this binding is built from an outer include, that
      // means the included layout's root must keep this type, or the cast throws
      // ClassCastException.
      return new PortariaIncludeVisitanteOpcoesBinding((LinearLayout) rootView, completoCardView,
          rapidoCardView);
    }
    // The message carries the full resource name of the first missing card's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
