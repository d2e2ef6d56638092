/*
 * Binds the fragment_previsao_observacao layout, a ScrollView with one included layout and one
 * EditText. bind resolves the include first, wraps its root in IncludeCaracteresRestantesBinding,
 * and then finds the EditText. inflate creates the layout and routes it through bind. A missing
 * child stops binding with a NullPointerException naming its resource.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

public final class FragmentPrevisaoObservacaoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Binding of the included layout; access that layout's views through this object.
   */
  @NonNull
  public final IncludeCaracteresRestantesBinding includeCaracter;

  @NonNull
  public final EditText previsaoEdicaoObservacao;

  private FragmentPrevisaoObservacaoBinding(@NonNull ScrollView rootView,
      @NonNull IncludeCaracteresRestantesBinding includeCaracter,
      @NonNull EditText previsaoEdicaoObservacao) {
    this.rootView = rootView;
    this.includeCaracter = includeCaracter;
    this.previsaoEdicaoObservacao = previsaoEdicaoObservacao;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrevisaoObservacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrevisaoObservacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so bind receives the ScrollView rather than parent;
    // parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_previsao_observacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrevisaoObservacaoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.includeCaracter;
      View includeCaracter = ViewBindings.findChildViewById(rootView, id);
      if (includeCaracter == null) {
        break missingId;
      }
      // This binding is built before previsaoEdicaoObservacao is checked, so if that EditText is
      // missing, the nested binding is dropped along with the exception.
      IncludeCaracteresRestantesBinding binding_includeCaracter = IncludeCaracteresRestantesBinding.bind(includeCaracter);

      id = R.id.previsaoEdicaoObservacao;
      EditText previsaoEdicaoObservacao = ViewBindings.findChildViewById(rootView, id);
      if (previsaoEdicaoObservacao == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException for any other root type.
      return new FragmentPrevisaoObservacaoBinding((ScrollView) rootView, binding_includeCaracter,
          previsaoEdicaoObservacao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
