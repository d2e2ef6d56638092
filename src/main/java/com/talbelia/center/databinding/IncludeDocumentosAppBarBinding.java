/*
 * Binds include_documentos_app_bar, a LinearLayout holding a Toolbar and a nested content include.
 * inflate creates the tree and passes the root to bind. bind first binds the content child through
 * IncludeDocumentosContentBinding.bind, then finds the toolbar. Callers reach the content views
 * through contentDocumentos.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_documentos_app_bar. Every view below is required; bind throws naming the first id it does not find.
 */
public final class IncludeDocumentosAppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; its own fields expose the list, search and refresh views of the
   * content layout.
   */
  @NonNull
  public final IncludeDocumentosContentBinding contentDocumentos;

  @NonNull
  public final Toolbar toolbar;

  private IncludeDocumentosAppBarBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeDocumentosContentBinding contentDocumentos, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentDocumentos = contentDocumentos;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDocumentosAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDocumentosAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attachToParent true requires a non-null parent for addView below.
    View root = inflater.inflate(R.layout.include_documentos_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDocumentosAppBarBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id is the last id tried; contentDocumentos is checked before toolbar.
    missingId: {
      id = R.id.contentDocumentos;
      View contentDocumentos = ViewBindings.findChildViewById(rootView, id);
      if (contentDocumentos == null) {
        break missingId;
      }
      // IncludeDocumentosContentBinding.bind checks nine ids of its own and throws with its own
      // message. A missing child inside the content therefore names that inner id, and toolbar is
      // never checked.
      IncludeDocumentosContentBinding binding_contentDocumentos = IncludeDocumentosContentBinding.bind(contentDocumentos);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new IncludeDocumentosAppBarBinding((LinearLayout) rootView,
          binding_contentDocumentos, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
