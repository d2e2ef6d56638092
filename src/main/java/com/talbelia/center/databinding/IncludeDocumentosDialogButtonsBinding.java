/*
 * Binds include_documentos_dialog_buttons, a LinearLayout with two Button children. inflate
 * creates the tree and passes the root to bind. bind finds both buttons by id and throws, naming
 * the first missing id, if either is absent. Callers attach their click handling to the public
 * fields.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_documentos_dialog_buttons. Every view below is required; bind throws naming the first id it does not find.
 */
public final class IncludeDocumentosDialogButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id.cancelarButton as IncludeDocumentosContentBinding. Lookups search only
   * below the given root, so the two layouts do not clash, but here the view must be a Button.
   */
  @NonNull
  public final Button cancelarButton;

  @NonNull
  public final Button salvarButton;

  private IncludeDocumentosDialogButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelarButton, @NonNull Button salvarButton) {
    this.rootView = rootView;
    this.cancelarButton = cancelarButton;
    this.salvarButton = salvarButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDocumentosDialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDocumentosDialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_documentos_dialog_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDocumentosDialogButtonsBinding bind(@NonNull View rootView) {
    int id;
    // cancelarButton is checked first, so if both buttons are missing the message names
    // cancelarButton.
    missingId: {
      id = R.id.cancelarButton;
      Button cancelarButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelarButton == null) {
        break missingId;
      }

      id = R.id.salvarButton;
      Button salvarButton = ViewBindings.findChildViewById(rootView, id);
      if (salvarButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new IncludeDocumentosDialogButtonsBinding((LinearLayout) rootView, cancelarButton,
          salvarButton);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
