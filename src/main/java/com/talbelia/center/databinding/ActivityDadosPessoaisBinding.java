/*
 * Collects the personal-data screen's ten included sections into one object, each exposed as its
 * own nested binding rather than a raw view. inflate builds the tree and calls bind. bind finds
 * each include's root by id, in the order the fields are declared, and passes it to that section's
 * own bind. A section can therefore fail on its own children after its include was found. The
 * outer object is created only after all ten sections bind successfully.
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
 * Binds activity_dados_pessoais.xml (area meus-dados).
 */
public final class ActivityDadosPessoaisBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; the ten fields below are bindings nested inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the following fields is a binding for one included section. Its views are reached as,
   * for example, includeBtnSalvar's own fields, not through this class.
   */
  @NonNull
  public final IncludeAdicionarFotoBinding includeAdicionarFoto;

  @NonNull
  public final IncludeBtnSalvarBinding includeBtnSalvar;

  @NonNull
  public final IncludeCampoDtNascimentoBinding includeCampoDtNascimento;

  @NonNull
  public final IncludeCampoNacionalidadeBinding includeCampoNacionalidade;

  @NonNull
  public final IncludeCampoProfissaoBinding includeCampoProfissao;

  @NonNull
  public final IncludeCamposPessoaContatoBinding includeCamposPessoaContato;

  @NonNull
  public final IncludeCamposPessoaDocumetosBinding includeCamposPessoaDocumetos;

  @NonNull
  public final IncludeCamposPessoaIdentificacaoBinding includeCamposPessoaIdentificacao;

  @NonNull
  public final IncludeCamposPessoaSegurancaBinding includeCamposPessoaSeguranca;

  @NonNull
  public final IncludeCamposPessoaSpinnerBinding includeCamposPessoaSpinner;

  private ActivityDadosPessoaisBinding(@NonNull LinearLayout rootView, @NonNull IncludeAdicionarFotoBinding includeAdicionarFoto, @NonNull IncludeBtnSalvarBinding includeBtnSalvar, @NonNull IncludeCampoDtNascimentoBinding includeCampoDtNascimento, @NonNull IncludeCampoNacionalidadeBinding includeCampoNacionalidade, @NonNull IncludeCampoProfissaoBinding includeCampoProfissao, @NonNull IncludeCamposPessoaContatoBinding includeCamposPessoaContato, @NonNull IncludeCamposPessoaDocumetosBinding includeCamposPessoaDocumetos, @NonNull IncludeCamposPessoaIdentificacaoBinding includeCamposPessoaIdentificacao, @NonNull IncludeCamposPessoaSegurancaBinding includeCamposPessoaSeguranca, @NonNull IncludeCamposPessoaSpinnerBinding includeCamposPessoaSpinner) {
    this.rootView = rootView;
    this.includeAdicionarFoto = includeAdicionarFoto;
    this.includeBtnSalvar = includeBtnSalvar;
    this.includeCampoDtNascimento = includeCampoDtNascimento;
    this.includeCampoNacionalidade = includeCampoNacionalidade;
    this.includeCampoProfissao = includeCampoProfissao;
    this.includeCamposPessoaContato = includeCamposPessoaContato;
    this.includeCamposPessoaDocumetos = includeCamposPessoaDocumetos;
    this.includeCamposPessoaIdentificacao = includeCamposPessoaIdentificacao;
    this.includeCamposPessoaSeguranca = includeCamposPessoaSeguranca;
    this.includeCamposPessoaSpinner = includeCamposPessoaSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDadosPessoaisBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root's layout params then come only from
    // the layout file itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDadosPessoaisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching manually below lets the same code serve both modes. With
    // attachToParent true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dados_pessoais, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDadosPessoaisBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup a single exit. A break skips straight to the error
    // path, with id left on the include that was not found.
    missingId: {
      id = R.id.include_adicionar_foto;
      // The include is looked up as a plain View, since only its id is known here. Its concrete
      // type is left to the section binding.
      View includeAdicionarFoto = ViewBindings.findChildViewById(rootView, id);
      if (includeAdicionarFoto == null) {
        break missingId;
      }
      // The nested bind runs immediately after the include is found. Its own exception, about a
      // child inside this section, surfaces before any later include is even checked.
      IncludeAdicionarFotoBinding binding_includeAdicionarFoto = IncludeAdicionarFotoBinding.bind(includeAdicionarFoto);

      id = R.id.include_btn_salvar;
      View includeBtnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (includeBtnSalvar == null) {
        break missingId;
      }
      // Sections are bound strictly one after another. If the photo section binds but this one's
      // include is missing, the error names include_btn_salvar and nothing after it is looked up.
      IncludeBtnSalvarBinding binding_includeBtnSalvar = IncludeBtnSalvarBinding.bind(includeBtnSalvar);

      id = R.id.include_campo_dt_nascimento;
      View includeCampoDtNascimento = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoDtNascimento == null) {
        break missingId;
      }
      IncludeCampoDtNascimentoBinding binding_includeCampoDtNascimento = IncludeCampoDtNascimentoBinding.bind(includeCampoDtNascimento);

      id = R.id.include_campo_nacionalidade;
      View includeCampoNacionalidade = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoNacionalidade == null) {
        break missingId;
      }
      IncludeCampoNacionalidadeBinding binding_includeCampoNacionalidade = IncludeCampoNacionalidadeBinding.bind(includeCampoNacionalidade);

      id = R.id.include_campo_profissao;
      View includeCampoProfissao = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoProfissao == null) {
        break missingId;
      }
      IncludeCampoProfissaoBinding binding_includeCampoProfissao = IncludeCampoProfissaoBinding.bind(includeCampoProfissao);

      id = R.id.include_campos_pessoa_contato;
      View includeCamposPessoaContato = ViewBindings.findChildViewById(rootView, id);
      if (includeCamposPessoaContato == null) {
        break missingId;
      }
      IncludeCamposPessoaContatoBinding binding_includeCamposPessoaContato = IncludeCamposPessoaContatoBinding.bind(includeCamposPessoaContato);

      // The id and field keep the spelling documetos; renaming one without the other breaks the
      // lookup.
      id = R.id.include_campos_pessoa_documetos;
      View includeCamposPessoaDocumetos = ViewBindings.findChildViewById(rootView, id);
      if (includeCamposPessoaDocumetos == null) {
        break missingId;
      }
      IncludeCamposPessoaDocumetosBinding binding_includeCamposPessoaDocumetos = IncludeCamposPessoaDocumetosBinding.bind(includeCamposPessoaDocumetos);

      id = R.id.include_campos_pessoa_identificacao;
      View includeCamposPessoaIdentificacao = ViewBindings.findChildViewById(rootView, id);
      if (includeCamposPessoaIdentificacao == null) {
        break missingId;
      }
      IncludeCamposPessoaIdentificacaoBinding binding_includeCamposPessoaIdentificacao = IncludeCamposPessoaIdentificacaoBinding.bind(includeCamposPessoaIdentificacao);

      id = R.id.include_campos_pessoa_seguranca;
      View includeCamposPessoaSeguranca = ViewBindings.findChildViewById(rootView, id);
      if (includeCamposPessoaSeguranca == null) {
        break missingId;
      }
      IncludeCamposPessoaSegurancaBinding binding_includeCamposPessoaSeguranca = IncludeCamposPessoaSegurancaBinding.bind(includeCamposPessoaSeguranca);

      id = R.id.include_campos_pessoa_spinner;
      View includeCamposPessoaSpinner = ViewBindings.findChildViewById(rootView, id);
      if (includeCamposPessoaSpinner == null) {
        break missingId;
      }
      // Last of the ten sections. Once it binds, every field of the result is guaranteed non-null.
      IncludeCamposPessoaSpinnerBinding binding_includeCamposPessoaSpinner = IncludeCamposPessoaSpinnerBinding.bind(includeCamposPessoaSpinner);

      // Requires the layout root to be a LinearLayout. A different root type makes this cast throw
      // ClassCastException after all the lookups have already succeeded.
      return new ActivityDadosPessoaisBinding((LinearLayout) rootView, binding_includeAdicionarFoto, binding_includeBtnSalvar, binding_includeCampoDtNascimento, binding_includeCampoNacionalidade, binding_includeCampoProfissao, binding_includeCamposPessoaContato, binding_includeCamposPessoaDocumetos, binding_includeCamposPessoaIdentificacao, binding_includeCamposPessoaSeguranca, binding_includeCamposPessoaSpinner);
    }
    // Converts the failing numeric id to its package:type/name resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
