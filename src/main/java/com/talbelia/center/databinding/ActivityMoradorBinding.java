/*
 * Turns the activity_morador tree into one object whose public fields are thirteen nested
 * bindings, one per included block, and no plain views. bind visits the include IDs in a fixed
 * order, finds each one under the root and immediately wraps it in its matching binding class. The
 * first absent ID stops the walk and is reported in a NullPointerException. Callers reach
 * individual controls through these nested objects rather than through this class. Both inflate
 * overloads only create the tree and defer to bind.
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
 * Binds activity_morador.xml (area meus-dados).
 */
public final class ActivityMoradorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is a nested binding, so a view inside an include is two hops away: this
   * object, then that include's binding.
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

  /**
   * Field names are the camelCase form of the snake_case IDs, e.g. include_campos_pessoa_documetos
   * becomes includeCamposPessoaDocumetos. The lookup in bind uses the ID constant, not the field
   * name.
   */
  @NonNull
  public final IncludeCamposPessoaDocumetosBinding includeCamposPessoaDocumetos;

  @NonNull
  public final IncludeCamposPessoaIdentificacaoBinding includeCamposPessoaIdentificacao;

  @NonNull
  public final IncludeCamposPessoaSegurancaBinding includeCamposPessoaSeguranca;

  @NonNull
  public final IncludePessoaCheckCriarUsuarioBinding includePessoaCheckCriarUsuario;

  @NonNull
  public final IncludePessoaCheckResponsavelUnidadeBinding includePessoaCheckResponsavelUnidade;

  @NonNull
  public final IncludePessoaNotificacaoBinding includePessoaNotificacao;

  /**
   * Holds an IncludeLinearLayoutCelularBinding, not a LinearLayout: bind wraps the view found
   * under linear_layout_celular in that binding class.
   */
  @NonNull
  public final IncludeLinearLayoutCelularBinding linearLayoutCelular;

  @NonNull
  public final IncludeLinearLayoutTelefoneBinding linearLayoutTelefone;

  /**
   * Takes fourteen parameters: the root and the thirteen bindings in field order. Every binding
   * type is distinct, so passing them in the wrong order from bind would not compile.
   */
  private ActivityMoradorBinding(@NonNull LinearLayout rootView, @NonNull IncludeAdicionarFotoBinding includeAdicionarFoto, @NonNull IncludeBtnSalvarBinding includeBtnSalvar, @NonNull IncludeCampoDtNascimentoBinding includeCampoDtNascimento, @NonNull IncludeCampoNacionalidadeBinding includeCampoNacionalidade, @NonNull IncludeCampoProfissaoBinding includeCampoProfissao, @NonNull IncludeCamposPessoaDocumetosBinding includeCamposPessoaDocumetos, @NonNull IncludeCamposPessoaIdentificacaoBinding includeCamposPessoaIdentificacao, @NonNull IncludeCamposPessoaSegurancaBinding includeCamposPessoaSeguranca, @NonNull IncludePessoaCheckCriarUsuarioBinding includePessoaCheckCriarUsuario, @NonNull IncludePessoaCheckResponsavelUnidadeBinding includePessoaCheckResponsavelUnidade, @NonNull IncludePessoaNotificacaoBinding includePessoaNotificacao, @NonNull IncludeLinearLayoutCelularBinding linearLayoutCelular, @NonNull IncludeLinearLayoutTelefoneBinding linearLayoutTelefone) {
    this.rootView = rootView;
    this.includeAdicionarFoto = includeAdicionarFoto;
    this.includeBtnSalvar = includeBtnSalvar;
    this.includeCampoDtNascimento = includeCampoDtNascimento;
    this.includeCampoNacionalidade = includeCampoNacionalidade;
    this.includeCampoProfissao = includeCampoProfissao;
    this.includeCamposPessoaDocumetos = includeCamposPessoaDocumetos;
    this.includeCamposPessoaIdentificacao = includeCamposPessoaIdentificacao;
    this.includeCamposPessoaSeguranca = includeCamposPessoaSeguranca;
    this.includePessoaCheckCriarUsuario = includePessoaCheckCriarUsuario;
    this.includePessoaCheckResponsavelUnidade = includePessoaCheckResponsavelUnidade;
    this.includePessoaNotificacao = includePessoaNotificacao;
    this.linearLayoutCelular = linearLayoutCelular;
    this.linearLayoutTelefone = linearLayoutTelefone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoradorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoradorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned View is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_morador, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoradorBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is the one that was not found.
    int id;
    missingId: {
      // The IDs here are the layout's snake_case names. Each constant is stored in id before the
      // search so the error path can name it.
      id = R.id.include_adicionar_foto;
      View includeAdicionarFoto = ViewBindings.findChildViewById(rootView, id);
      if (includeAdicionarFoto == null) {
        break missingId;
      }
      // Each include is bound right after its own null check. If a later include is absent, the
      // earlier ones are already bound and the exception discards them.
      IncludeAdicionarFotoBinding binding_includeAdicionarFoto = IncludeAdicionarFotoBinding.bind(includeAdicionarFoto);

      id = R.id.include_btn_salvar;
      View includeBtnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (includeBtnSalvar == null) {
        break missingId;
      }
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

      id = R.id.include_pessoa_check_criar_usuario;
      View includePessoaCheckCriarUsuario = ViewBindings.findChildViewById(rootView, id);
      if (includePessoaCheckCriarUsuario == null) {
        break missingId;
      }
      IncludePessoaCheckCriarUsuarioBinding binding_includePessoaCheckCriarUsuario = IncludePessoaCheckCriarUsuarioBinding.bind(includePessoaCheckCriarUsuario);

      id = R.id.include_pessoa_check_responsavel_unidade;
      View includePessoaCheckResponsavelUnidade = ViewBindings.findChildViewById(rootView, id);
      if (includePessoaCheckResponsavelUnidade == null) {
        break missingId;
      }
      IncludePessoaCheckResponsavelUnidadeBinding binding_includePessoaCheckResponsavelUnidade = IncludePessoaCheckResponsavelUnidadeBinding.bind(includePessoaCheckResponsavelUnidade);

      id = R.id.include_pessoa_notificacao;
      View includePessoaNotificacao = ViewBindings.findChildViewById(rootView, id);
      if (includePessoaNotificacao == null) {
        break missingId;
      }
      IncludePessoaNotificacaoBinding binding_includePessoaNotificacao = IncludePessoaNotificacaoBinding.bind(includePessoaNotificacao);

      // The two phone includes are checked last, so a layout lacking only these still runs all
      // eleven earlier nested binds before throwing.
      id = R.id.linear_layout_celular;
      View linearLayoutCelular = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCelular == null) {
        break missingId;
      }
      IncludeLinearLayoutCelularBinding binding_linearLayoutCelular = IncludeLinearLayoutCelularBinding.bind(linearLayoutCelular);

      id = R.id.linear_layout_telefone;
      View linearLayoutTelefone = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTelefone == null) {
        break missingId;
      }
      IncludeLinearLayoutTelefoneBinding binding_linearLayoutTelefone = IncludeLinearLayoutTelefoneBinding.bind(linearLayoutTelefone);

      // Arguments follow the constructor order. The root cast requires the top element of
      // activity_morador to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityMoradorBinding((LinearLayout) rootView, binding_includeAdicionarFoto, binding_includeBtnSalvar, binding_includeCampoDtNascimento, binding_includeCampoNacionalidade, binding_includeCampoProfissao, binding_includeCamposPessoaDocumetos, binding_includeCamposPessoaIdentificacao, binding_includeCamposPessoaSeguranca, binding_includePessoaCheckCriarUsuario, binding_includePessoaCheckResponsavelUnidade, binding_includePessoaNotificacao, binding_linearLayoutCelular, binding_linearLayoutTelefone);
    }
    // Example: if include_pessoa_notificacao is absent, ten includes have already been found and
    // bound, and id equals R.id.include_pessoa_notificacao. getResourceName then yields a string
    // of the form package:id/include_pessoa_notificacao for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at inflate or bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
