/*
 * Gives typed access to the colour-and-plate screen of the vehicle area: four included sub-layouts
 * plus one inner LinearLayout under a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind checks each required child in order and returns a binding only when all five are
 * present; otherwise it throws with the missing view's resource name.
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
 * Binds activity_veiculo_cor_placa.xml (area meus-dados).
 */
public final class ActivityVeiculoCorPlacaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBtnSalvarBinding includeBtnSalvar;

  @NonNull
  public final IncludeCampoCorBinding includeCampoCor;

  @NonNull
  public final IncludeCampoDescricaoBinding includeCampoDescricao;

  @NonNull
  public final IncludeCampoPlacaBinding includeCampoPlaca;

  @NonNull
  public final LinearLayout veiculoDescricaoLinearLayout;

  /**
   * Private; instances come only from bind, after every field's view has been found.
   */
  private ActivityVeiculoCorPlacaBinding(@NonNull LinearLayout rootView, @NonNull IncludeBtnSalvarBinding includeBtnSalvar, @NonNull IncludeCampoCorBinding includeCampoCor, @NonNull IncludeCampoDescricaoBinding includeCampoDescricao, @NonNull IncludeCampoPlacaBinding includeCampoPlaca, @NonNull LinearLayout veiculoDescricaoLinearLayout) {
    this.rootView = rootView;
    this.includeBtnSalvar = includeBtnSalvar;
    this.includeCampoCor = includeCampoCor;
    this.includeCampoDescricao = includeCampoDescricao;
    this.includeCampoPlaca = includeCampoPlaca;
    this.veiculoDescricaoLinearLayout = veiculoDescricaoLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityVeiculoCorPlacaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeiculoCorPlacaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is this layout's own LinearLayout, which
    // bind casts; attachment, if asked for, is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_veiculo_cor_placa, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeiculoCorPlacaBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return with id left at the ID that failed. For example, with
    // include_campo_cor absent, include_btn_salvar is bound first, and then the block ends with id
    // equal to R.id.include_campo_cor.
    missingId: {
      id = R.id.include_btn_salvar;
      View includeBtnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (includeBtnSalvar == null) {
        break missingId;
      }
      // Each include is wrapped in its own binding as soon as it is found, so a later missing view
      // discards the bindings already built.
      IncludeBtnSalvarBinding binding_includeBtnSalvar = IncludeBtnSalvarBinding.bind(includeBtnSalvar);

      id = R.id.include_campo_cor;
      View includeCampoCor = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoCor == null) {
        break missingId;
      }
      IncludeCampoCorBinding binding_includeCampoCor = IncludeCampoCorBinding.bind(includeCampoCor);

      id = R.id.include_campo_descricao;
      View includeCampoDescricao = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoDescricao == null) {
        break missingId;
      }
      IncludeCampoDescricaoBinding binding_includeCampoDescricao = IncludeCampoDescricaoBinding.bind(includeCampoDescricao);

      id = R.id.include_campo_placa;
      View includeCampoPlaca = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoPlaca == null) {
        break missingId;
      }
      IncludeCampoPlacaBinding binding_includeCampoPlaca = IncludeCampoPlacaBinding.bind(includeCampoPlaca);

      // The description container is kept as a LinearLayout, with no binding of its own.
      id = R.id.veiculoDescricaoLinearLayout;
      LinearLayout veiculoDescricaoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (veiculoDescricaoLinearLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityVeiculoCorPlacaBinding((LinearLayout) rootView, binding_includeBtnSalvar, binding_includeCampoCor, binding_includeCampoDescricao, binding_includeCampoPlaca, veiculoDescricaoLinearLayout);
    }
    // Only reached through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
