/*
 * Wraps the view tree of activity_nova_pessoa_nome and holds typed references to three included
 * sub-layouts, each with its own binding class. The two inflate methods build the tree and then
 * pass it to bind, and bind can also be called directly on an existing tree. bind finds each
 * include by id, binds it through that include's binding, and builds the instance through the
 * private constructor. All fields are final, so a binding stays tied to the tree it was made from.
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
 * Binds activity_nova_pessoa_nome.xml (area meus-dados).
 */
public final class ActivityNovaPessoaNomeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed as LinearLayout because bind casts the
   * tree's root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Views inside the included layout are reached through this nested binding, not through fields
   * of this class.
   */
  @NonNull
  public final IncludeCampoNacionalidadeBinding includeCampoNacionalidade;

  @NonNull
  public final IncludeCamposPessoaIdentificacaoBinding includeCamposPessoaIdentificacao;

  @NonNull
  public final IncludePessoaCheckEstrangeiraBinding includePessoaCheckEstrangeira;

  private ActivityNovaPessoaNomeBinding(@NonNull LinearLayout rootView, @NonNull IncludeCampoNacionalidadeBinding includeCampoNacionalidade, @NonNull IncludeCamposPessoaIdentificacaoBinding includeCamposPessoaIdentificacao, @NonNull IncludePessoaCheckEstrangeiraBinding includePessoaCheckEstrangeira) {
    this.rootView = rootView;
    this.includeCampoNacionalidade = includeCampoNacionalidade;
    this.includeCamposPessoaIdentificacao = includeCamposPessoaIdentificacao;
    this.includePessoaCheckEstrangeira = includePessoaCheckEstrangeira;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovaPessoaNomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view gets no parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovaPessoaNomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching is done separately below, so the
    // returned root is the inflated view itself and never the parent. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_nova_pessoa_nome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovaPessoaNomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A failed lookup breaks out of the block with id
    // still naming the absent view. Checks run in field order, and the first missing view stops
    // all later lookups.
    missingId: {
      id = R.id.include_campo_nacionalidade;
      View includeCampoNacionalidade = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoNacionalidade == null) {
        break missingId;
      }
      // The include's own bind runs before the next lookup, and any exception it throws leaves
      // this method unchanged.
      IncludeCampoNacionalidadeBinding binding_includeCampoNacionalidade = IncludeCampoNacionalidadeBinding.bind(includeCampoNacionalidade);

      id = R.id.include_campos_pessoa_identificacao;
      View includeCamposPessoaIdentificacao = ViewBindings.findChildViewById(rootView, id);
      if (includeCamposPessoaIdentificacao == null) {
        break missingId;
      }
      IncludeCamposPessoaIdentificacaoBinding binding_includeCamposPessoaIdentificacao = IncludeCamposPessoaIdentificacaoBinding.bind(includeCamposPessoaIdentificacao);

      id = R.id.include_pessoa_check_estrangeira;
      View includePessoaCheckEstrangeira = ViewBindings.findChildViewById(rootView, id);
      if (includePessoaCheckEstrangeira == null) {
        break missingId;
      }
      IncludePessoaCheckEstrangeiraBinding binding_includePessoaCheckEstrangeira = IncludePessoaCheckEstrangeiraBinding.bind(includePessoaCheckEstrangeira);

      return new ActivityNovaPessoaNomeBinding((LinearLayout) rootView, binding_includeCampoNacionalidade, binding_includeCamposPessoaIdentificacao, binding_includePessoaCheckEstrangeira);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // local String may share the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
