/*
 * Gives typed access to the include_campos_pessoa_seguranca layout, a LinearLayout root with two
 * text fields, palavraChave and senhaCoacao. Each field is made of a TextInputLayout and its
 * TextInputEditText. inflate builds the tree and passes its root to bind. bind resolves the four
 * views in one fixed order and builds the holder only when every one is found, so callers never
 * see a partly filled instance.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talbelia.center.R;

/**
 * Binds include_campos_pessoa_seguranca.xml (area meus-dados).
 */
public final class IncludeCamposPessoaSegurancaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText palavraChaveTextInputEditText;

  @NonNull
  public final TextInputLayout palavraChaveTextInputLayout;

  @NonNull
  public final TextInputEditText senhaCoacaoTextInputEditText;

  @NonNull
  public final TextInputLayout senhaCoacaoTextInputLayout;

  /**
   * Private, so the four views arrive here already checked as non-null by bind.
   */
  private IncludeCamposPessoaSegurancaBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText palavraChaveTextInputEditText, @NonNull TextInputLayout palavraChaveTextInputLayout, @NonNull TextInputEditText senhaCoacaoTextInputEditText, @NonNull TextInputLayout senhaCoacaoTextInputLayout) {
    this.rootView = rootView;
    this.palavraChaveTextInputEditText = palavraChaveTextInputEditText;
    this.palavraChaveTextInputLayout = palavraChaveTextInputLayout;
    this.senhaCoacaoTextInputEditText = senhaCoacaoTextInputEditText;
    this.senhaCoacaoTextInputLayout = senhaCoacaoTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCamposPessoaSegurancaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCamposPessoaSegurancaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added as the last child of parent through addView.
    // With false, the caller must attach getRoot() itself.
    View root = inflater.inflate(R.layout.include_campos_pessoa_seguranca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCamposPessoaSegurancaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is palavraChave edit text, palavraChave layout, senhaCoacao edit text, senhaCoacao
      // layout. Example: if only senhaCoacaoTextInputLayout is absent, three lookups pass and the
      // fourth breaks with id set to that ID, so it alone is reported.
      id = R.id.palavraChaveTextInputEditText;
      TextInputEditText palavraChaveTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (palavraChaveTextInputEditText == null) {
        break missingId;
      }

      id = R.id.palavraChaveTextInputLayout;
      TextInputLayout palavraChaveTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (palavraChaveTextInputLayout == null) {
        break missingId;
      }

      id = R.id.senhaCoacaoTextInputEditText;
      TextInputEditText senhaCoacaoTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (senhaCoacaoTextInputEditText == null) {
        break missingId;
      }

      id = R.id.senhaCoacaoTextInputLayout;
      TextInputLayout senhaCoacaoTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (senhaCoacaoTextInputLayout == null) {
        break missingId;
      }

      return new IncludeCamposPessoaSegurancaBinding((LinearLayout) rootView, palavraChaveTextInputEditText, palavraChaveTextInputLayout, senhaCoacaoTextInputEditText, senhaCoacaoTextInputLayout);
    }
    // Even when several views are absent, only the first in lookup order is named, since the block
    // is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
