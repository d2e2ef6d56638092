/*
 * Turns the activity_enquete_opcao_voto_descricao layout into a typed holder of its views. inflate
 * builds the tree without attaching it, adds it to the parent only on request, and passes the root
 * to bind. bind resolves each child id in turn and wraps the includeAvancar sub-layout in its own
 * IncludeAvancarBinding. Only after all five lookups succeed does it call the private constructor,
 * so a returned instance holds every reference.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;

/**
 * Binds activity_enquete_opcao_voto_descricao. Every view below is required; bind throws naming the first id it does not find.
 */
public final class ActivityEnqueteOpcaoVotoDescricaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conteudoTextView;

  @NonNull
  public final TextInputEditText descricaoEditText;

  @NonNull
  public final IncludeAvancarBinding includeAvancar;

  @NonNull
  public final TextView tituloTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way in, and each field it receives has already passed its null
   * check.
   */
  private ActivityEnqueteOpcaoVotoDescricaoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conteudoTextView, @NonNull TextInputEditText descricaoEditText,
      @NonNull IncludeAvancarBinding includeAvancar, @NonNull TextView tituloTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.conteudoTextView = conteudoTextView;
    this.descricaoEditText = descricaoEditText;
    this.includeAvancar = includeAvancar;
    this.tituloTextView = tituloTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnqueteOpcaoVotoDescricaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnqueteOpcaoVotoDescricaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while a
    // non-null parent still supplies layout params; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_enquete_opcao_voto_descricao, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnqueteOpcaoVotoDescricaoBinding bind(@NonNull View rootView) {
    // Each step stores the id it is about to look up, so after a break this variable still names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.conteudoTextView;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself.
      TextView conteudoTextView = ViewBindings.findChildViewById(rootView, id);
      if (conteudoTextView == null) {
        break missingId;
      }

      id = R.id.descricaoEditText;
      TextInputEditText descricaoEditText = ViewBindings.findChildViewById(rootView, id);
      if (descricaoEditText == null) {
        break missingId;
      }

      id = R.id.includeAvancar;
      View includeAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeAvancar == null) {
        break missingId;
      }
      // The include's root is wrapped at once, before the remaining ids are checked.
      IncludeAvancarBinding binding_includeAvancar = IncludeAvancarBinding.bind(includeAvancar);

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type ends in a
      // ClassCastException.
      return new ActivityEnqueteOpcaoVotoDescricaoBinding((LinearLayout) rootView,
          conteudoTextView, descricaoEditText, binding_includeAvancar, tituloTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
