/*
 * Wraps the include_tipo_visitante layout so callers reach its title, image, two cards and a
 * nested option group through typed fields instead of repeated lookups. Callers either inflate the
 * layout, which hands the new root to bind, or call bind on a root that already exists. bind
 * resolves each child in a fixed order and wraps the nested include with its own binding before it
 * builds the object. The private constructor is reached only from bind, so every field of an
 * instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talbelia.center.R;

/**
 * Binding for include_tipo_visitante, whose root is a LinearLayout.
 */
public final class IncludeTipoVisitanteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PortariaIncludeVisitanteOpcoesBinding includeVisitanteOpcoes;

  @NonNull
  public final MaterialCardView opcoesCardView;

  @NonNull
  public final TextView tituloTextView;

  private IncludeTipoVisitanteBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageView,
      @NonNull PortariaIncludeVisitanteOpcoesBinding includeVisitanteOpcoes,
      @NonNull MaterialCardView opcoesCardView, @NonNull TextView tituloTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.includeVisitanteOpcoes = includeVisitanteOpcoes;
    this.opcoesCardView = opcoesCardView;
    this.tituloTextView = tituloTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTipoVisitanteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTipoVisitanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the step below. If attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_tipo_visitante, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTipoVisitanteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.includeVisitanteOpcoes;
      View includeVisitanteOpcoes = ViewBindings.findChildViewById(rootView, id);
      if (includeVisitanteOpcoes == null) {
        break missingId;
      }
      // The nested include gets its own binding here. Its bind checks completoCardView and
      // rapidoCardView and throws its own exception before opcoesCardView and tituloTextView below
      // are looked at.
      PortariaIncludeVisitanteOpcoesBinding binding_includeVisitanteOpcoes = PortariaIncludeVisitanteOpcoesBinding.bind(
          includeVisitanteOpcoes);

      id = R.id.opcoesCardView;
      MaterialCardView opcoesCardView = ViewBindings.findChildViewById(rootView, id);
      if (opcoesCardView == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException even when every child was found.
      return new IncludeTipoVisitanteBinding((LinearLayout) rootView, cardView, imageView,
          binding_includeVisitanteOpcoes, opcoesCardView, tituloTextView);
    }
    // id still holds the ID being checked when the block was left, so the message names the first
    // missing child. For example, if cardView and imageView are present but includeVisitanteOpcoes
    // is absent, the message names includeVisitanteOpcoes and the later children are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
