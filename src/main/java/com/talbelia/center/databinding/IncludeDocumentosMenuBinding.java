package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_documentos_menu. Every view below is required; bind throws naming the first id it does not find.
 */
public final class IncludeDocumentosMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * This is a binding, not a view, so its children are reached through it, for example
   * itensMenu.menuAddDocLinear.
   */
  @NonNull
  public final IncludeItensMenuDocumentosBinding itensMenu;

  /**
   * Private, so instances only come from bind, after every lookup has succeeded.
   */
  private IncludeDocumentosMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull IncludeItensMenuDocumentosBinding itensMenu) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itensMenu = itensMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDocumentosMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDocumentosMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent only to derive layout params; attaching is done separately so that
    // the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.include_documentos_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDocumentosMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itensMenu;
      // Typed as a plain View because only its presence is checked here; the typed lookups inside
      // it happen in the nested bind.
      View itensMenu = ViewBindings.findChildViewById(rootView, id);
      if (itensMenu == null) {
        break missingId;
      }
      // If this nested call throws, its message names the id missing inside
      // include_itens_menu_documentos, not an id of this layout.
      IncludeItensMenuDocumentosBinding binding_itensMenu = IncludeItensMenuDocumentosBinding.bind(itensMenu);

      return new IncludeDocumentosMenuBinding((LinearLayout) rootView, imageView,
          binding_itensMenu);
    }
    // id still holds the lookup that failed, because each step assigns it before searching;
    // getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
