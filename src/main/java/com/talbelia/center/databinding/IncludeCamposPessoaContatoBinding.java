/*
 * Binds the include_campos_pessoa_contato layout, a LinearLayout whose children are two included
 * layouts with IDs linear_layout_celular and linear_layout_telefone. Instead of single views, it
 * holds a nested binding for each. bind finds each included root by its ID and hands that subtree
 * to the matching binding's own bind, so the whole tree is resolved in one call.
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

import com.talbelia.center.R;

/**
 * Binds include_campos_pessoa_contato.xml (area meus-dados).
 */
public final class IncludeCamposPessoaContatoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the view with ID linear_layout_celular, whose fields reach the views
   * inside that included layout.
   */
  @NonNull
  public final IncludeLinearLayoutCelularBinding linearLayoutCelular;

  @NonNull
  public final IncludeLinearLayoutTelefoneBinding linearLayoutTelefone;

  private IncludeCamposPessoaContatoBinding(@NonNull LinearLayout rootView, @NonNull IncludeLinearLayoutCelularBinding linearLayoutCelular, @NonNull IncludeLinearLayoutTelefoneBinding linearLayoutTelefone) {
    this.rootView = rootView;
    this.linearLayoutCelular = linearLayoutCelular;
    this.linearLayoutTelefone = linearLayoutTelefone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCamposPessoaContatoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCamposPessoaContatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_campos_pessoa_contato, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCamposPessoaContatoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_layout_celular;
      // Only the included root is looked up here. Its inner views are resolved by the nested bind
      // in the next step, which may throw its own exception naming an ID from the included layout.
      View linearLayoutCelular = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCelular == null) {
        break missingId;
      }
      IncludeLinearLayoutCelularBinding binding_linearLayoutCelular = IncludeLinearLayoutCelularBinding.bind(linearLayoutCelular);

      // Reached only after the celular subtree has bound fully, so a failure there stops the
      // telefone lookup from running.
      id = R.id.linear_layout_telefone;
      View linearLayoutTelefone = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTelefone == null) {
        break missingId;
      }
      IncludeLinearLayoutTelefoneBinding binding_linearLayoutTelefone = IncludeLinearLayoutTelefoneBinding.bind(linearLayoutTelefone);

      return new IncludeCamposPessoaContatoBinding((LinearLayout) rootView, binding_linearLayoutCelular, binding_linearLayoutTelefone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
