/*
 * Binds the documents screen, whose root is a drawer layout holding an app bar include and a menu
 * include. bind finds both includes by id, turns each into its nested binding, and reuses the root
 * itself as the drawer field. As a result, only two ids are ever checked.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_documentos. Every view below is required; bind throws naming the first id it does not find.
 */
public final class ActivityDocumentosBinding implements ViewBinding {
  /**
   * The root is a DrawerLayout, so getRoot returns that type rather than a generic View.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final IncludeDocumentosAppBarBinding appBar;

  /**
   * Refers to the same object as rootView, because the drawer is the layout's root.
   */
  @NonNull
  public final DrawerLayout drawerDocumentosLayout;

  @NonNull
  public final IncludeDocumentosMenuBinding menuAppDocumentos;

  private ActivityDocumentosBinding(@NonNull DrawerLayout rootView,
      @NonNull IncludeDocumentosAppBarBinding appBar,
      @NonNull DrawerLayout drawerDocumentosLayout,
      @NonNull IncludeDocumentosMenuBinding menuAppDocumentos) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerDocumentosLayout = drawerDocumentosLayout;
    this.menuAppDocumentos = menuAppDocumentos;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_documentos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentosBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the include that was not found; appBar is checked before
    // menuAppDocumentos.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      IncludeDocumentosAppBarBinding binding_appBar = IncludeDocumentosAppBarBinding.bind(appBar);

      id = R.id.menuAppDocumentos;
      View menuAppDocumentos = ViewBindings.findChildViewById(rootView, id);
      if (menuAppDocumentos == null) {
        break missingId;
      }
      IncludeDocumentosMenuBinding binding_menuAppDocumentos = IncludeDocumentosMenuBinding.bind(menuAppDocumentos);

      // No lookup is needed here: the drawer's id belongs to the root itself. The cast throws
      // ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerDocumentosLayout = (DrawerLayout) rootView;

      // The same root instance is passed twice, once as rootView and once as
      // drawerDocumentosLayout.
      return new ActivityDocumentosBinding((DrawerLayout) rootView, binding_appBar,
          drawerDocumentosLayout, binding_menuAppDocumentos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
