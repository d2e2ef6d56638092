/*
 * Binds activity_opcao_votos and mixes plain widgets, namely two TextViews, a Button and a
 * Toolbar, with one included list layout that has its own binding. Both inflate methods build the
 * tree and defer to bind. bind looks up each view by id under the root in field order, binds the
 * include as soon as it is found, and builds the instance only once all five are present. The root
 * is cast to LinearLayout, which getRoot returns.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_opcao_votos. Every view below is required; bind throws naming the first id it does not find.
 */
public final class ActivityOpcaoVotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conteudoTextView;

  /**
   * Nested binding for the included list layout. Its inner views are reached through it.
   */
  @NonNull
  public final IncludeListaBinding includeLista;

  @NonNull
  public final Button salvarButton;

  @NonNull
  public final TextView tituloTextView;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar. A platform Toolbar with
   * this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityOpcaoVotosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conteudoTextView, @NonNull IncludeListaBinding includeLista,
      @NonNull Button salvarButton, @NonNull TextView tituloTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.conteudoTextView = conteudoTextView;
    this.includeLista = includeLista;
    this.salvarButton = salvarButton;
    this.tituloTextView = tituloTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpcaoVotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpcaoVotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater, and attaching happens through addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_opcao_votos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpcaoVotosBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: conteudoTextView, includeLista, salvarButton, tituloTextView, toolbar. For
    // example, if salvarButton is absent, the message names salvarButton, and tituloTextView and
    // toolbar are never searched for.
    missingId: {
      id = R.id.conteudoTextView;
      TextView conteudoTextView = ViewBindings.findChildViewById(rootView, id);
      if (conteudoTextView == null) {
        break missingId;
      }

      id = R.id.includeLista;
      View includeLista = ViewBindings.findChildViewById(rootView, id);
      if (includeLista == null) {
        break missingId;
      }
      // The include's binding is built right away, before the remaining plain widgets are checked.
      // Any exception from it propagates unchanged.
      IncludeListaBinding binding_includeLista = IncludeListaBinding.bind(includeLista);

      id = R.id.salvarButton;
      Button salvarButton = ViewBindings.findChildViewById(rootView, id);
      if (salvarButton == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup takes its type from this variable, so a view of a different class with
      // this id throws a ClassCastException instead of breaking out.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all five views found. The root cast fails if the layout's root is not a
      // LinearLayout.
      return new ActivityOpcaoVotosBinding((LinearLayout) rootView, conteudoTextView,
          binding_includeLista, salvarButton, tituloTextView, toolbar);
    }
    // Only a break reaches here, so id names the first view not found. getResourceName expands it
    // into package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
