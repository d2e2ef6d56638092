/*
 * Wraps the row_pet layout: a SwipeRevealLayout root holding a card with a photo and several text
 * views, plus an included remove panel. inflate builds the tree and hands it to bind. bind
 * resolves every required child by id and wraps the included panel in its own
 * MeusDadosIncludeSwipeRemoverBinding. It then returns a binding or throws with the resource name
 * of the absent id. The root is reachable twice, through getRoot() and through swipe, and both
 * refer to one object.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.swipeRevealLayout.SwipeRevealLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds row_pet.xml (area meus-dados).
 */
public final class RowPetBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A nested binding built over the view found under includeSwipeRemover. The panel's own children
   * are resolved by that class's bind, not here.
   */
  @NonNull
  public final MeusDadosIncludeSwipeRemoverBinding includeSwipeRemover;

  @NonNull
  public final TextView rowPetEspecie;

  @NonNull
  public final CircleImageView rowPetFoto;

  @NonNull
  public final TextView rowPetGenero;

  @NonNull
  public final TextView rowPetNome;

  @NonNull
  public final TextView rowPetPorte;

  @NonNull
  public final TextView rowPetRaca;

  @NonNull
  public final TextView rowPetTextAvatar;

  /**
   * The same object as rootView; bind assigns it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final SwipeRevealLayout swipe;

  private RowPetBinding(@NonNull SwipeRevealLayout rootView, @NonNull CardView cardView, @NonNull MeusDadosIncludeSwipeRemoverBinding includeSwipeRemover, @NonNull TextView rowPetEspecie, @NonNull CircleImageView rowPetFoto, @NonNull TextView rowPetGenero, @NonNull TextView rowPetNome, @NonNull TextView rowPetPorte, @NonNull TextView rowPetRaca, @NonNull TextView rowPetTextAvatar, @NonNull SwipeRevealLayout swipe) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.includeSwipeRemover = includeSwipeRemover;
    this.rowPetEspecie = rowPetEspecie;
    this.rowPetFoto = rowPetFoto;
    this.rowPetGenero = rowPetGenero;
    this.rowPetNome = rowPetNome;
    this.rowPetPorte = rowPetPorte;
    this.rowPetRaca = rowPetRaca;
    this.rowPetTextAvatar = rowPetTextAvatar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params for that
    // parent. Attaching happens only in the addView call below when attachToParent is true, and
    // that path then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPetBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.includeSwipeRemover;
      // Looked up as a plain View, because only the nested binding's bind needs its concrete type.
      View includeSwipeRemover = ViewBindings.findChildViewById(rootView, id);
      if (includeSwipeRemover == null) {
        break missingId;
      }
      // The nested binding is created before the remaining checks run. If a later view is missing,
      // this object is discarded and the exception is thrown anyway.
      MeusDadosIncludeSwipeRemoverBinding binding_includeSwipeRemover = MeusDadosIncludeSwipeRemoverBinding.bind(includeSwipeRemover);

      id = R.id.rowPetEspecie;
      TextView rowPetEspecie = ViewBindings.findChildViewById(rootView, id);
      if (rowPetEspecie == null) {
        break missingId;
      }

      id = R.id.rowPetFoto;
      CircleImageView rowPetFoto = ViewBindings.findChildViewById(rootView, id);
      if (rowPetFoto == null) {
        break missingId;
      }

      id = R.id.rowPetGenero;
      TextView rowPetGenero = ViewBindings.findChildViewById(rootView, id);
      if (rowPetGenero == null) {
        break missingId;
      }

      id = R.id.rowPetNome;
      TextView rowPetNome = ViewBindings.findChildViewById(rootView, id);
      if (rowPetNome == null) {
        break missingId;
      }

      id = R.id.rowPetPorte;
      TextView rowPetPorte = ViewBindings.findChildViewById(rootView, id);
      if (rowPetPorte == null) {
        break missingId;
      }

      id = R.id.rowPetRaca;
      TextView rowPetRaca = ViewBindings.findChildViewById(rootView, id);
      if (rowPetRaca == null) {
        break missingId;
      }

      id = R.id.rowPetTextAvatar;
      TextView rowPetTextAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rowPetTextAvatar == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants and never matches the
      // root itself. The swipe view is the root, so it is taken by casting instead; a root of any
      // other class throws ClassCastException here.
      SwipeRevealLayout swipe = (SwipeRevealLayout) rootView;

      return new RowPetBinding((SwipeRevealLayout) rootView, cardView, binding_includeSwipeRemover, rowPetEspecie, rowPetFoto, rowPetGenero, rowPetNome, rowPetPorte, rowPetRaca, rowPetTextAvatar, swipe);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its resource
    // name for the message, and the exception thrown is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
