/*
 * Resolves the views of an inflated fragment_documentos_identificacao tree rooted in a ScrollView:
 * two text input fields, a text view, and an included layout that gets its own binding. Either
 * inflate overload finishes in bind, which searches for the children in a fixed order. bind builds
 * the outer binding only once all four are found. The nested binding is created inside bind from
 * the included view, so the outer binding and the included one are produced together, and a caller
 * only ever sees both complete.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;

/**
 * Binds fragment_documentos_identificacao. Every view below is required; bind throws naming the first id it does not find.
 */
public final class FragmentDocumentosIdentificacaoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText documentosEdicaoAssunto;

  @NonNull
  public final TextInputEditText documentosEdicaoDescricao;

  @NonNull
  public final TextView documentosEdicaoTextView;

  @NonNull
  public final IncludeCaracteresRestantesBinding includeCaracteresRestantes;

  private FragmentDocumentosIdentificacaoBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText documentosEdicaoAssunto,
      @NonNull TextInputEditText documentosEdicaoDescricao,
      @NonNull TextView documentosEdicaoTextView,
      @NonNull IncludeCaracteresRestantesBinding includeCaracteresRestantes) {
    this.rootView = rootView;
    this.documentosEdicaoAssunto = documentosEdicaoAssunto;
    this.documentosEdicaoDescricao = documentosEdicaoDescricao;
    this.documentosEdicaoTextView = documentosEdicaoTextView;
    this.includeCaracteresRestantes = includeCaracteresRestantes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView stored by bind.
    return rootView;
  }

  @NonNull
  public static FragmentDocumentosIdentificacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentosIdentificacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params. The
    // manual addView below then attaches it, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.fragment_documentos_identificacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentosIdentificacaoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order documentosEdicaoAssunto, documentosEdicaoDescricao,
    // documentosEdicaoTextView, includeCaracteresRestantes, and id always holds the one currently
    // being searched.
    missingId: {
      id = R.id.documentosEdicaoAssunto;
      TextInputEditText documentosEdicaoAssunto = ViewBindings.findChildViewById(rootView, id);
      if (documentosEdicaoAssunto == null) {
        break missingId;
      }

      id = R.id.documentosEdicaoDescricao;
      TextInputEditText documentosEdicaoDescricao = ViewBindings.findChildViewById(rootView, id);
      if (documentosEdicaoDescricao == null) {
        break missingId;
      }

      id = R.id.documentosEdicaoTextView;
      TextView documentosEdicaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentosEdicaoTextView == null) {
        break missingId;
      }

      id = R.id.includeCaracteresRestantes;
      // The include is fetched as a plain View because at this level only its presence under
      // rootView is checked, not its class.
      View includeCaracteresRestantes = ViewBindings.findChildViewById(rootView, id);
      if (includeCaracteresRestantes == null) {
        break missingId;
      }
      // The found view is passed to IncludeCaracteresRestantesBinding.bind, so the field stores
      // that nested binding rather than the raw View. This call happens only after the include was
      // found.
      IncludeCaracteresRestantesBinding binding_includeCaracteresRestantes = IncludeCaracteresRestantesBinding.bind(includeCaracteresRestantes);

      // The arguments must stay in the constructor's parameter order. Two of them share the type
      // TextInputEditText, so swapping assunto and descricao would still compile.
      return new FragmentDocumentosIdentificacaoBinding((ScrollView) rootView,
          documentosEdicaoAssunto, documentosEdicaoDescricao, documentosEdicaoTextView,
          binding_includeCaracteresRestantes);
    }
    // If documentosEdicaoTextView is missing, the first two fields were found, and the message
    // names the id in the form package:id/documentosEdicaoTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
