/*
 * Binds activity_nova_pessoa_telefone_profissao, which consists of five included sub-layouts, each
 * with its own binding class. inflate builds the view tree and hands it to bind. bind looks up
 * each include by id in a fixed order, binds it through the include's own bind method, and passes
 * all five results to the private constructor. The first failed lookup skips the remaining ones
 * and becomes a NullPointerException naming the missing id. The root is cast to LinearLayout,
 * which getRoot then returns.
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
 * Binds activity_nova_pessoa_telefone_profissao.xml (area meus-dados).
 */
public final class ActivityNovaPessoaTelefoneProfissaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a nested binding. The included layouts' views are reached through
   * these bindings, never through this class.
   */
  @NonNull
  public final IncludeBtnAvancarBinding includeBtnAvancar;

  @NonNull
  public final IncludeCampoDtNascimentoBinding includeCampoDtNascimento;

  @NonNull
  public final IncludeCampoProfissaoBinding includeCampoProfissao;

  /**
   * This name lacks the include prefix because it follows the layout id linear_layout_celular. It
   * still holds an IncludeLinearLayoutCelularBinding, not a LinearLayout.
   */
  @NonNull
  public final IncludeLinearLayoutCelularBinding linearLayoutCelular;

  @NonNull
  public final IncludeLinearLayoutTelefoneBinding linearLayoutTelefone;

  /**
   * Every parameter has a distinct type, so two swapped arguments in the call from bind would fail
   * to compile instead of silently crossing fields.
   */
  private ActivityNovaPessoaTelefoneProfissaoBinding(@NonNull LinearLayout rootView, @NonNull IncludeBtnAvancarBinding includeBtnAvancar, @NonNull IncludeCampoDtNascimentoBinding includeCampoDtNascimento, @NonNull IncludeCampoProfissaoBinding includeCampoProfissao, @NonNull IncludeLinearLayoutCelularBinding linearLayoutCelular, @NonNull IncludeLinearLayoutTelefoneBinding linearLayoutTelefone) {
    this.rootView = rootView;
    this.includeBtnAvancar = includeBtnAvancar;
    this.includeCampoDtNascimento = includeCampoDtNascimento;
    this.includeCampoProfissao = includeCampoProfissao;
    this.linearLayoutCelular = linearLayoutCelular;
    this.linearLayoutTelefone = linearLayoutTelefone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovaPessoaTelefoneProfissaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is created unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovaPessoaTelefoneProfissaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. addView does it below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nova_pessoa_telefone_profissao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovaPessoaTelefoneProfissaoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, from include_btn_avancar through linear_layout_telefone. If both
    // include_campo_profissao and linear_layout_telefone are missing, only include_campo_profissao
    // is reported, because the break happens there.
    missingId: {
      id = R.id.include_btn_avancar;
      View includeBtnAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeBtnAvancar == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. An exception from it propagates out of this
      // method before any later id in this layout is checked.
      IncludeBtnAvancarBinding binding_includeBtnAvancar = IncludeBtnAvancarBinding.bind(includeBtnAvancar);

      id = R.id.include_campo_dt_nascimento;
      View includeCampoDtNascimento = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoDtNascimento == null) {
        break missingId;
      }
      IncludeCampoDtNascimentoBinding binding_includeCampoDtNascimento = IncludeCampoDtNascimentoBinding.bind(includeCampoDtNascimento);

      id = R.id.include_campo_profissao;
      View includeCampoProfissao = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoProfissao == null) {
        break missingId;
      }
      IncludeCampoProfissaoBinding binding_includeCampoProfissao = IncludeCampoProfissaoBinding.bind(includeCampoProfissao);

      // Although the id reads like a LinearLayout, the view found here is treated as an include
      // root and handed to IncludeLinearLayoutCelularBinding.bind.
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

      // Reached only once all five includes are found and bound.
      return new ActivityNovaPessoaTelefoneProfissaoBinding((LinearLayout) rootView, binding_includeBtnAvancar, binding_includeCampoDtNascimento, binding_includeCampoProfissao, binding_linearLayoutCelular, binding_linearLayoutTelefone);
    }
    // id still holds the id whose lookup returned null. getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
