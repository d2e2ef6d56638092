/*
 * Gives typed access to twelve children of a LinearLayout root: ten TextViews plus the two
 * LinearLayouts codRetiradaLinearLayout and entreIdentificacaoLinearLayout. Both inflate overloads
 * inflate R.layout.include_correspondencia_dados_recebimento and pass the tree to bind. bind
 * resolves the twelve ids one by one in field order and builds the instance only when every lookup
 * succeeds. The private constructor stores each view in a public final field, so callers work with
 * the views directly but cannot replace them.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binding for include_correspondencia_dados_recebimento, the receipt data card of a package
 * (identification, date, block, unit, recipient, notes and pickup code).
 */
public final class IncludeCorrespondenciaDadosRecebimentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codRetiradaLabel;

  /**
   * This field is looked up as a LinearLayout. A view with this id of another type fails the cast
   * in bind.
   */
  @NonNull
  public final LinearLayout codRetiradaLinearLayout;

  @NonNull
  public final LinearLayout entreIdentificacaoLinearLayout;

  @NonNull
  public final TextView entregaBloco;

  @NonNull
  public final TextView entregaBlocoLabel;

  @NonNull
  public final TextView entregaDestinatario;

  @NonNull
  public final TextView entregaIdentificacao;

  @NonNull
  public final TextView entregaIdentificacaoLabel;

  @NonNull
  public final TextView entregaRecebimento;

  @NonNull
  public final TextView entregaUnidade;

  @NonNull
  public final TextView entregaUnidadeLabel;

  @NonNull
  public final TextView observacaoCorrrespondencia;

  /**
   * The parameter order matches the argument order of the final call in bind. Since most
   * parameters share the type TextView, swapping two in either place would still compile and
   * silently mix up the fields.
   */
  private IncludeCorrespondenciaDadosRecebimentoBinding(@NonNull LinearLayout rootView, @NonNull TextView codRetiradaLabel, @NonNull LinearLayout codRetiradaLinearLayout, @NonNull LinearLayout entreIdentificacaoLinearLayout, @NonNull TextView entregaBloco, @NonNull TextView entregaBlocoLabel, @NonNull TextView entregaDestinatario, @NonNull TextView entregaIdentificacao, @NonNull TextView entregaIdentificacaoLabel, @NonNull TextView entregaRecebimento, @NonNull TextView entregaUnidade, @NonNull TextView entregaUnidadeLabel, @NonNull TextView observacaoCorrrespondencia) {
    this.rootView = rootView;
    this.codRetiradaLabel = codRetiradaLabel;
    this.codRetiradaLinearLayout = codRetiradaLinearLayout;
    this.entreIdentificacaoLinearLayout = entreIdentificacaoLinearLayout;
    this.entregaBloco = entregaBloco;
    this.entregaBlocoLabel = entregaBlocoLabel;
    this.entregaDestinatario = entregaDestinatario;
    this.entregaIdentificacao = entregaIdentificacao;
    this.entregaIdentificacaoLabel = entregaIdentificacaoLabel;
    this.entregaRecebimento = entregaRecebimento;
    this.entregaUnidade = entregaUnidade;
    this.entregaUnidadeLabel = entregaUnidadeLabel;
    this.observacaoCorrrespondencia = observacaoCorrrespondencia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCorrespondenciaDadosRecebimentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCorrespondenciaDadosRecebimentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching happens through addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_correspondencia_dados_recebimento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCorrespondenciaDadosRecebimentoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in field order. Each failure jumps out of the missingId block with id set to
      // the view just searched for.
      id = R.id.codRetiradaLabel;
      TextView codRetiradaLabel = ViewBindings.findChildViewById(rootView, id);
      if (codRetiradaLabel == null) {
        break missingId;
      }

      // This id must resolve to a LinearLayout. Any other view type makes the assignment throw
      // ClassCastException instead of the missing-view exception.
      id = R.id.codRetiradaLinearLayout;
      LinearLayout codRetiradaLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (codRetiradaLinearLayout == null) {
        break missingId;
      }

      id = R.id.entreIdentificacaoLinearLayout;
      // This is the second LinearLayout lookup; the same type rule applies to
      // entreIdentificacaoLinearLayout.
      LinearLayout entreIdentificacaoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (entreIdentificacaoLinearLayout == null) {
        break missingId;
      }

      id = R.id.entregaBloco;
      TextView entregaBloco = ViewBindings.findChildViewById(rootView, id);
      if (entregaBloco == null) {
        break missingId;
      }

      id = R.id.entregaBlocoLabel;
      TextView entregaBlocoLabel = ViewBindings.findChildViewById(rootView, id);
      if (entregaBlocoLabel == null) {
        break missingId;
      }

      id = R.id.entregaDestinatario;
      TextView entregaDestinatario = ViewBindings.findChildViewById(rootView, id);
      if (entregaDestinatario == null) {
        break missingId;
      }

      id = R.id.entregaIdentificacao;
      TextView entregaIdentificacao = ViewBindings.findChildViewById(rootView, id);
      if (entregaIdentificacao == null) {
        break missingId;
      }

      id = R.id.entregaIdentificacaoLabel;
      TextView entregaIdentificacaoLabel = ViewBindings.findChildViewById(rootView, id);
      if (entregaIdentificacaoLabel == null) {
        break missingId;
      }

      id = R.id.entregaRecebimento;
      TextView entregaRecebimento = ViewBindings.findChildViewById(rootView, id);
      if (entregaRecebimento == null) {
        break missingId;
      }

      id = R.id.entregaUnidade;
      TextView entregaUnidade = ViewBindings.findChildViewById(rootView, id);
      if (entregaUnidade == null) {
        break missingId;
      }

      id = R.id.entregaUnidadeLabel;
      TextView entregaUnidadeLabel = ViewBindings.findChildViewById(rootView, id);
      if (entregaUnidadeLabel == null) {
        break missingId;
      }

      id = R.id.observacaoCorrrespondencia;
      TextView observacaoCorrrespondencia = ViewBindings.findChildViewById(rootView, id);
      if (observacaoCorrrespondencia == null) {
        break missingId;
      }

      // The constructor receives twelve children plus the cast root. The cast to LinearLayout
      // happens only here, after every child was found.
      return new IncludeCorrespondenciaDadosRecebimentoBinding((LinearLayout) rootView, codRetiradaLabel, codRetiradaLinearLayout, entreIdentificacaoLinearLayout, entregaBloco, entregaBlocoLabel, entregaDestinatario, entregaIdentificacao, entregaIdentificacaoLabel, entregaRecebimento, entregaUnidade, entregaUnidadeLabel, observacaoCorrrespondencia);
    }
    // For example, with entregaRecebimento missing, eight lookups have succeeded, id is
    // R.id.entregaRecebimento, and the last three lookups are not tried. getResourceName turns
    // that id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
