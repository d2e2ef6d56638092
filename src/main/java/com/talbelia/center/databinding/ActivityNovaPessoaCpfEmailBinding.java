/*
 * Binds a screen whose body consists of three included sections and a LinearLayout root. inflate
 * builds R.layout.activity_nova_pessoa_cpf_email and passes the root to bind, which finds each
 * include by id in order and wraps it in that section's own binding class. A missing include stops
 * bind with its id's name. Because each nested bind checks its own section, a failure can also
 * come from a view missing inside an include.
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

public final class ActivityNovaPessoaCpfEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for an included section; its views are reached through this field rather than
   * as fields of this class.
   */
  @NonNull
  public final IncludeCamposPessoaDocumetosBinding includeCamposPessoaDocumetos;

  @NonNull
  public final IncludePessoaCheckCriarUsuarioBinding includePessoaCheckCriarUsuario;

  @NonNull
  public final IncludePessoaNotificacaoBinding includePessoaNotificacao;

  @NonNull
  public final LinearLayout linearPai;

  private ActivityNovaPessoaCpfEmailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCamposPessoaDocumetosBinding includeCamposPessoaDocumetos,
      @NonNull IncludePessoaCheckCriarUsuarioBinding includePessoaCheckCriarUsuario,
      @NonNull IncludePessoaNotificacaoBinding includePessoaNotificacao,
      @NonNull LinearLayout linearPai) {
    this.rootView = rootView;
    this.includeCamposPessoaDocumetos = includeCamposPessoaDocumetos;
    this.includePessoaCheckCriarUsuario = includePessoaCheckCriarUsuario;
    this.includePessoaNotificacao = includePessoaNotificacao;
    this.linearPai = linearPai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovaPessoaCpfEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovaPessoaCpfEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nova_pessoa_cpf_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovaPessoaCpfEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Layout ids here use underscores while the fields are camel case, so the missing-id message
      // shows the underscore form, for example include_campos_pessoa_documetos.
      id = R.id.include_campos_pessoa_documetos;
      View includeCamposPessoaDocumetos = ViewBindings.findChildViewById(rootView, id);
      if (includeCamposPessoaDocumetos == null) {
        break missingId;
      }
      // Bound right after the include is found, so an error inside this section is thrown before
      // the next include is even looked up.
      IncludeCamposPessoaDocumetosBinding binding_includeCamposPessoaDocumetos = IncludeCamposPessoaDocumetosBinding.bind(includeCamposPessoaDocumetos);

      id = R.id.include_pessoa_check_criar_usuario;
      View includePessoaCheckCriarUsuario = ViewBindings.findChildViewById(rootView, id);
      if (includePessoaCheckCriarUsuario == null) {
        break missingId;
      }
      IncludePessoaCheckCriarUsuarioBinding binding_includePessoaCheckCriarUsuario = IncludePessoaCheckCriarUsuarioBinding.bind(includePessoaCheckCriarUsuario);

      id = R.id.include_pessoa_notificacao;
      View includePessoaNotificacao = ViewBindings.findChildViewById(rootView, id);
      if (includePessoaNotificacao == null) {
        break missingId;
      }
      IncludePessoaNotificacaoBinding binding_includePessoaNotificacao = IncludePessoaNotificacaoBinding.bind(includePessoaNotificacao);

      // linearPai is the root itself, cast rather than looked up, so it is the same object getRoot
      // returns, and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout linearPai = (LinearLayout) rootView;

      return new ActivityNovaPessoaCpfEmailBinding((LinearLayout) rootView,
          binding_includeCamposPessoaDocumetos, binding_includePessoaCheckCriarUsuario,
          binding_includePessoaNotificacao, linearPai);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
