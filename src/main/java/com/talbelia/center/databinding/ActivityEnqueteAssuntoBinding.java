/*
 * Wraps the poll-subject form layout: a title input and a description input, title and content
 * texts, the toolbar, and two included sections, all as typed fields. inflate always ends in bind.
 * bind checks each id in a fixed order and turns each include into its nested binding as soon as
 * it is found. The object is built only after the last lookup succeeds, and a missing id stops the
 * walk.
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
 * Binds activity_enquete_assunto. Every view below is required; bind throws naming the first id it does not find.
 */
public final class ActivityEnqueteAssuntoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the remaining-characters include, reached through its own fields rather
   * than as a view.
   */
  @NonNull
  public final IncludeCaracteresRestantesBinding caracteresRestantes;

  @NonNull
  public final TextView conteudoTextView;

  @NonNull
  public final TextInputEditText descricaoEditText;

  /**
   * Nested binding for the advance include.
   */
  @NonNull
  public final IncludeAvancarBinding includeAvancar;

  /**
   * This layout has a title input in addition to the title text view below. Both are looked up by
   * separate ids.
   */
  @NonNull
  public final TextInputEditText tituloEditText;

  @NonNull
  public final TextView tituloTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEnqueteAssuntoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCaracteresRestantesBinding caracteresRestantes,
      @NonNull TextView conteudoTextView, @NonNull TextInputEditText descricaoEditText,
      @NonNull IncludeAvancarBinding includeAvancar, @NonNull TextInputEditText tituloEditText,
      @NonNull TextView tituloTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.caracteresRestantes = caracteresRestantes;
    this.conteudoTextView = conteudoTextView;
    this.descricaoEditText = descricaoEditText;
    this.includeAvancar = includeAvancar;
    this.tituloEditText = tituloEditText;
    this.tituloTextView = tituloTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnqueteAssuntoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root keeps only the layout params from its own
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnqueteAssuntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching by hand below keeps one code path for both
    // modes. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_enquete_assunto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnqueteAssuntoBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id holding the view just searched. Because caracteresRestantes is
    // checked first here, a layout missing several views reports that one before the others.
    missingId: {
      id = R.id.caracteresRestantes;
      View caracteresRestantes = ViewBindings.findChildViewById(rootView, id);
      if (caracteresRestantes == null) {
        break missingId;
      }
      // The include's own bind runs at once, so a problem inside that section throws before the
      // remaining ids in this layout are checked.
      IncludeCaracteresRestantesBinding binding_caracteresRestantes = IncludeCaracteresRestantesBinding.bind(caracteresRestantes);

      id = R.id.conteudoTextView;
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
      // The advance section is validated the same way, by finding its include and then binding its
      // children.
      IncludeAvancarBinding binding_includeAvancar = IncludeAvancarBinding.bind(includeAvancar);

      id = R.id.tituloEditText;
      TextInputEditText tituloEditText = ViewBindings.findChildViewById(rootView, id);
      if (tituloEditText == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityEnqueteAssuntoBinding((LinearLayout) rootView,
          binding_caracteresRestantes, conteudoTextView, descricaoEditText,
          binding_includeAvancar, tituloEditText, tituloTextView, toolbar);
    }
    // Converts the failing id into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
