/*
 * Wraps the attachment layout for a poll voting option. It exposes the add and save buttons, an
 * inner attachment container, the baixar and deletar image views, the attachment-name text, the
 * title text and the toolbar. This layout has no includes: bind looks up each id in turn as a
 * plain view of the declared type. The object is constructed only when all eight lookups succeed,
 * and the first missing view stops the walk with its id in the message.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_enquete_opcao_voto_anexo. Every view below is required; bind throws naming the first id it does not find.
 */
public final class ActivityEnqueteOpcaoVotoAnexoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button anexoAddButton;

  /**
   * A LinearLayout nested inside the root LinearLayout; it is a separate object from rootView and
   * is found by its own id.
   */
  @NonNull
  public final LinearLayout anexoLinearLayout;

  @NonNull
  public final Button anexoSalvarButton;

  /**
   * baixarImageView and deletarImageView are distinct views with separate ids. Both must be
   * present for bind to succeed.
   */
  @NonNull
  public final ImageView baixarImageView;

  @NonNull
  public final ImageView deletarImageView;

  /**
   * Plain TextView for the attachment name, looked up like the other non-include views.
   */
  @NonNull
  public final TextView nomeAnexoTextView;

  @NonNull
  public final TextView tituloTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEnqueteOpcaoVotoAnexoBinding(@NonNull LinearLayout rootView,
      @NonNull Button anexoAddButton, @NonNull LinearLayout anexoLinearLayout,
      @NonNull Button anexoSalvarButton, @NonNull ImageView baixarImageView,
      @NonNull ImageView deletarImageView, @NonNull TextView nomeAnexoTextView,
      @NonNull TextView tituloTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.anexoAddButton = anexoAddButton;
    this.anexoLinearLayout = anexoLinearLayout;
    this.anexoSalvarButton = anexoSalvarButton;
    this.baixarImageView = baixarImageView;
    this.deletarImageView = deletarImageView;
    this.nomeAnexoTextView = nomeAnexoTextView;
    this.tituloTextView = tituloTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnqueteOpcaoVotoAnexoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnqueteOpcaoVotoAnexoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attaching done by hand below. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_enquete_opcao_voto_anexo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnqueteOpcaoVotoAnexoBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view being looked for. A break leaves it there, so with
    // anexoAddButton present but anexoLinearLayout absent, the message names anexoLinearLayout.
    missingId: {
      id = R.id.anexoAddButton;
      Button anexoAddButton = ViewBindings.findChildViewById(rootView, id);
      if (anexoAddButton == null) {
        break missingId;
      }

      id = R.id.anexoLinearLayout;
      // The lookup asks for a LinearLayout, so the view at this id must be one; a different class
      // at this id surfaces as a ClassCastException.
      LinearLayout anexoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (anexoLinearLayout == null) {
        break missingId;
      }

      id = R.id.anexoSalvarButton;
      Button anexoSalvarButton = ViewBindings.findChildViewById(rootView, id);
      if (anexoSalvarButton == null) {
        break missingId;
      }

      id = R.id.baixarImageView;
      ImageView baixarImageView = ViewBindings.findChildViewById(rootView, id);
      if (baixarImageView == null) {
        break missingId;
      }

      id = R.id.deletarImageView;
      ImageView deletarImageView = ViewBindings.findChildViewById(rootView, id);
      if (deletarImageView == null) {
        break missingId;
      }

      id = R.id.nomeAnexoTextView;
      TextView nomeAnexoTextView = ViewBindings.findChildViewById(rootView, id);
      if (nomeAnexoTextView == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      // Last lookup: the appcompat Toolbar. Once it is found, all eight views are non-null.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityEnqueteOpcaoVotoAnexoBinding((LinearLayout) rootView, anexoAddButton,
          anexoLinearLayout, anexoSalvarButton, baixarImageView, deletarImageView,
          nomeAnexoTextView, tituloTextView, toolbar);
    }
    // getResourceName turns the failing numeric id into its readable package:type/name form for
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
