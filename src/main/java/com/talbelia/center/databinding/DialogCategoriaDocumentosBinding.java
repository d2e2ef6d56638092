/*
 * Connects the dialog_categoria_documentos layout to typed fields: three text inputs, a title, a
 * back image and a nested binding for an included row of buttons. Either inflate overload produces
 * a tree and hands it to bind. bind walks the tree once, turns the include into its own binding
 * object, and then calls the private constructor. The constructor only stores what it receives, so
 * every field stays fixed for the life of the instance.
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

import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;

/**
 * Binds dialog_categoria_documentos. Every view below is required; bind throws naming the first id it does not find.
 */
public final class DialogCategoriaDocumentosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText corCategoriaTextInputEditText;

  @NonNull
  public final TextInputEditText gruposCategoriaTextInputEditText;

  /**
   * Holds the included button row as a binding rather than a raw View. The row's inner views are
   * therefore reached through this one field.
   */
  @NonNull
  public final IncludeDocumentosDialogButtonsBinding includeDialogButtons;

  @NonNull
  public final TextInputEditText nomeCategoriaTextInputEditText;

  @NonNull
  public final TextView tituloTextView;

  @NonNull
  public final ImageView voltarDialogCategoriaButton;

  private DialogCategoriaDocumentosBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText corCategoriaTextInputEditText,
      @NonNull TextInputEditText gruposCategoriaTextInputEditText,
      @NonNull IncludeDocumentosDialogButtonsBinding includeDialogButtons,
      @NonNull TextInputEditText nomeCategoriaTextInputEditText,
      @NonNull TextView tituloTextView, @NonNull ImageView voltarDialogCategoriaButton) {
    this.rootView = rootView;
    this.corCategoriaTextInputEditText = corCategoriaTextInputEditText;
    this.gruposCategoriaTextInputEditText = gruposCategoriaTextInputEditText;
    this.includeDialogButtons = includeDialogButtons;
    this.nomeCategoriaTextInputEditText = nomeCategoriaTextInputEditText;
    this.tituloTextView = tituloTextView;
    this.voltarDialogCategoriaButton = voltarDialogCategoriaButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoriaDocumentosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoriaDocumentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root. The parent, if given, only lends layout
    // parameters. Attachment happens below, and only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_categoria_documentos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoriaDocumentosBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can still read which id
    // was being looked up when a lookup returned null.
    int id;
    missingId: {
      id = R.id.corCategoriaTextInputEditText;
      TextInputEditText corCategoriaTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (corCategoriaTextInputEditText == null) {
        break missingId;
      }

      id = R.id.gruposCategoriaTextInputEditText;
      TextInputEditText gruposCategoriaTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (gruposCategoriaTextInputEditText == null) {
        break missingId;
      }

      // The include is first located as a plain View under the include tag's id. A null result
      // here is reported like any other absent view, before the nested bind is attempted.
      id = R.id.includeDialogButtons;
      View includeDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (includeDialogButtons == null) {
        break missingId;
      }
      // Only the binding returned by the nested bind is kept. The raw included view is not stored
      // in any field.
      IncludeDocumentosDialogButtonsBinding binding_includeDialogButtons = IncludeDocumentosDialogButtonsBinding.bind(includeDialogButtons);

      id = R.id.nomeCategoriaTextInputEditText;
      TextInputEditText nomeCategoriaTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (nomeCategoriaTextInputEditText == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      id = R.id.voltarDialogCategoriaButton;
      ImageView voltarDialogCategoriaButton = ViewBindings.findChildViewById(rootView, id);
      if (voltarDialogCategoriaButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new DialogCategoriaDocumentosBinding((LinearLayout) rootView,
          corCategoriaTextInputEditText, gruposCategoriaTextInputEditText,
          binding_includeDialogButtons, nomeCategoriaTextInputEditText, tituloTextView,
          voltarDialogCategoriaButton);
    }
    // getResourceName converts the last id tried into its resource name for the message. For
    // example, if the title text is absent, the message ends with the tituloTextView resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
