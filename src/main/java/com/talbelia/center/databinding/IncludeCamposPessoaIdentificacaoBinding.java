/*
 * Binds the include_campos_pessoa_identificacao layout, a LinearLayout root holding three included
 * fields: nome, nome_tratamento and sobrenome. These are held as IncludeCampoNomeBinding,
 * IncludeCampoNomeTratamentoBinding and IncludeCampoSobrenomeBinding. bind here finds each
 * included root by ID and calls that class's bind, which casts the root to LinearLayout and
 * resolves its TextInputLayout and TextInputEditText.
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
 * Binds include_campos_pessoa_identificacao.xml (area meus-dados).
 */
public final class IncludeCamposPessoaIdentificacaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeCampoNomeBinding includeCampoNome;

  @NonNull
  public final IncludeCampoNomeTratamentoBinding includeCampoNomeTratamento;

  @NonNull
  public final IncludeCampoSobrenomeBinding includeCampoSobrenome;

  private IncludeCamposPessoaIdentificacaoBinding(@NonNull LinearLayout rootView, @NonNull IncludeCampoNomeBinding includeCampoNome, @NonNull IncludeCampoNomeTratamentoBinding includeCampoNomeTratamento, @NonNull IncludeCampoSobrenomeBinding includeCampoSobrenome) {
    this.rootView = rootView;
    this.includeCampoNome = includeCampoNome;
    this.includeCampoNomeTratamento = includeCampoNomeTratamento;
    this.includeCampoSobrenome = includeCampoSobrenome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCamposPessoaIdentificacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCamposPessoaIdentificacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_campos_pessoa_identificacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCamposPessoaIdentificacaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view under include_campo_nome must itself be a LinearLayout, since
      // IncludeCampoNomeBinding.bind casts it. It must also contain nomeTextInputEditText and
      // nomeTextInputLayout.
      id = R.id.include_campo_nome;
      View includeCampoNome = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoNome == null) {
        break missingId;
      }
      IncludeCampoNomeBinding binding_includeCampoNome = IncludeCampoNomeBinding.bind(includeCampoNome);

      id = R.id.include_campo_nome_tratamento;
      View includeCampoNomeTratamento = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoNomeTratamento == null) {
        break missingId;
      }
      // Example: if this subtree lacks nomeTratamentoTextInputEditText,
      // IncludeCampoNomeTratamentoBinding.bind throws naming that ID, and the
      // include_campo_sobrenome lookup below never runs.
      IncludeCampoNomeTratamentoBinding binding_includeCampoNomeTratamento = IncludeCampoNomeTratamentoBinding.bind(includeCampoNomeTratamento);

      id = R.id.include_campo_sobrenome;
      View includeCampoSobrenome = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoSobrenome == null) {
        break missingId;
      }
      IncludeCampoSobrenomeBinding binding_includeCampoSobrenome = IncludeCampoSobrenomeBinding.bind(includeCampoSobrenome);

      // All three nested bindings are already complete here, so every text field in the layout is
      // reachable from this one object.
      return new IncludeCamposPessoaIdentificacaoBinding((LinearLayout) rootView, binding_includeCampoNome, binding_includeCampoNomeTratamento, binding_includeCampoSobrenome);
    }
    // Reached only when an included root itself is absent, so the reported ID is one of the three
    // include_campo_ IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
