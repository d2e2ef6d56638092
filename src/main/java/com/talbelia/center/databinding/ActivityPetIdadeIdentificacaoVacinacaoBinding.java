/*
 * Turns the activity_pet_idade_identificacao_vacinacao layout into an object that exposes its
 * LinearLayout root and five included sections, each wrapped in its own nested binding. The
 * single-argument inflate delegates to the three-argument one, which inflates the layout and
 * passes its root to bind. bind checks the five includes one after another and either builds the
 * binding or throws NullPointerException naming the first absent ID. Callers reach the sections
 * through the public final fields and the root through getRoot.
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
 * Binds activity_pet_idade_identificacao_vacinacao.xml (area meus-dados).
 */
public final class ActivityPetIdadeIdentificacaoVacinacaoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBtnSalvarBinding includeBtnSalvar;

  @NonNull
  public final IncludeCampoIdadeBinding includeCampoIdade;

  @NonNull
  public final IncludeCampoIdentificacaoBinding includeCampoIdentificacao;

  @NonNull
  public final IncludeCampoValidadeVacinacaoBinding includeCampoValidadeVacinacao;

  @NonNull
  public final IncludeDocumentoVacinacaoBinding includeDocumentoVacinacao;

  private ActivityPetIdadeIdentificacaoVacinacaoBinding(@NonNull LinearLayout rootView, @NonNull IncludeBtnSalvarBinding includeBtnSalvar, @NonNull IncludeCampoIdadeBinding includeCampoIdade, @NonNull IncludeCampoIdentificacaoBinding includeCampoIdentificacao, @NonNull IncludeCampoValidadeVacinacaoBinding includeCampoValidadeVacinacao, @NonNull IncludeDocumentoVacinacaoBinding includeDocumentoVacinacao) {
    this.rootView = rootView;
    this.includeBtnSalvar = includeBtnSalvar;
    this.includeCampoIdade = includeCampoIdade;
    this.includeCampoIdentificacao = includeCampoIdentificacao;
    this.includeCampoValidadeVacinacao = includeCampoValidadeVacinacao;
    this.includeDocumentoVacinacao = includeDocumentoVacinacao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetIdadeIdentificacaoVacinacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetIdadeIdentificacaoVacinacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root instead of the parent, which
    // bind relies on; attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_pet_idade_identificacao_vacinacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetIdadeIdentificacaoVacinacaoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at that include's ID. The code
    // after the block turns it into a resource name for the exception message, so the order of the
    // checks decides which ID is reported when several are absent.
    missingId: {
      id = R.id.include_btn_salvar;
      View includeBtnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (includeBtnSalvar == null) {
        break missingId;
      }
      // Each include is wrapped in its nested binding as soon as it is found, before the next
      // lookup runs.
      IncludeBtnSalvarBinding binding_includeBtnSalvar = IncludeBtnSalvarBinding.bind(includeBtnSalvar);

      id = R.id.include_campo_idade;
      View includeCampoIdade = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoIdade == null) {
        break missingId;
      }
      IncludeCampoIdadeBinding binding_includeCampoIdade = IncludeCampoIdadeBinding.bind(includeCampoIdade);

      id = R.id.include_campo_identificacao;
      View includeCampoIdentificacao = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoIdentificacao == null) {
        break missingId;
      }
      IncludeCampoIdentificacaoBinding binding_includeCampoIdentificacao = IncludeCampoIdentificacaoBinding.bind(includeCampoIdentificacao);

      id = R.id.include_campo_validade_vacinacao;
      View includeCampoValidadeVacinacao = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoValidadeVacinacao == null) {
        break missingId;
      }
      IncludeCampoValidadeVacinacaoBinding binding_includeCampoValidadeVacinacao = IncludeCampoValidadeVacinacaoBinding.bind(includeCampoValidadeVacinacao);

      id = R.id.include_documento_vacinacao;
      View includeDocumentoVacinacao = ViewBindings.findChildViewById(rootView, id);
      if (includeDocumentoVacinacao == null) {
        break missingId;
      }
      IncludeDocumentoVacinacaoBinding binding_includeDocumentoVacinacao = IncludeDocumentoVacinacaoBinding.bind(includeDocumentoVacinacao);

      // Reached only after all five lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPetIdadeIdentificacaoVacinacaoBinding((LinearLayout) rootView, binding_includeBtnSalvar, binding_includeCampoIdade, binding_includeCampoIdentificacao, binding_includeCampoValidadeVacinacao, binding_includeDocumentoVacinacao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
