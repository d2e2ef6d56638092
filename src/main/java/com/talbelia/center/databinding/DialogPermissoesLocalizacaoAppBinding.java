/*
 * Holds typed references to dialog_permissoes_localizacao_app: an image, a title, a description,
 * the accept and reject texts, and the root LinearLayout. It has the same fields, ids and lookup
 * order as DialogPermissoesBaseAppBinding but inflates a different layout, so code written for one
 * cannot take the other's instance: the two classes share no type apart from ViewBinding. inflate
 * feeds bind, which builds an instance only if every lookup succeeds.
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

import com.talbelia.center.R;

/**
 * Binding for dialog_permissoes_localizacao_app: the location permission request.
 */
public final class DialogPermissoesLocalizacaoAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aceitarTextView;

  @NonNull
  public final TextView descricaoDialogBaseTextView;

  @NonNull
  public final ImageView dialogBaseImageView;

  @NonNull
  public final TextView rejeitarTextView;

  @NonNull
  public final TextView tituloDialogBaseTextView;

  private DialogPermissoesLocalizacaoAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aceitarTextView, @NonNull TextView descricaoDialogBaseTextView,
      @NonNull ImageView dialogBaseImageView, @NonNull TextView rejeitarTextView,
      @NonNull TextView tituloDialogBaseTextView) {
    this.rootView = rootView;
    this.aceitarTextView = aceitarTextView;
    this.descricaoDialogBaseTextView = descricaoDialogBaseTextView;
    this.dialogBaseImageView = dialogBaseImageView;
    this.rejeitarTextView = rejeitarTextView;
    this.tituloDialogBaseTextView = tituloDialogBaseTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissoesLocalizacaoAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissoesLocalizacaoAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only difference from DialogPermissoesBaseAppBinding.inflate;
    // attachToRoot is false so bind gets this layout's root.
    View root = inflater.inflate(R.layout.dialog_permissoes_localizacao_app, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissoesLocalizacaoAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The R.id values are shared with the other permission layout, but the lookup covers only
      // views under this rootView.
      id = R.id.aceitarTextView;
      TextView aceitarTextView = ViewBindings.findChildViewById(rootView, id);
      if (aceitarTextView == null) {
        break missingId;
      }

      id = R.id.descricaoDialogBaseTextView;
      TextView descricaoDialogBaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (descricaoDialogBaseTextView == null) {
        break missingId;
      }

      id = R.id.dialogBaseImageView;
      ImageView dialogBaseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseImageView == null) {
        break missingId;
      }

      id = R.id.rejeitarTextView;
      TextView rejeitarTextView = ViewBindings.findChildViewById(rootView, id);
      if (rejeitarTextView == null) {
        break missingId;
      }

      id = R.id.tituloDialogBaseTextView;
      TextView tituloDialogBaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloDialogBaseTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; on success all five
      // references are non-null.
      return new DialogPermissoesLocalizacaoAppBinding((LinearLayout) rootView, aceitarTextView,
          descricaoDialogBaseTextView, dialogBaseImageView, rejeitarTextView,
          tituloDialogBaseTextView);
    }
    // Reached only through a break, with id naming the first of the five lookups that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
