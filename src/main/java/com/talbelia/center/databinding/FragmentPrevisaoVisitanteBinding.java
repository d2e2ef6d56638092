/*
 * Binds the fragment_previsao_visitante layout under a ScrollView root. It has name, surname,
 * email and plate inputs with their TextInputLayout wrappers, custom views for phone, CPF, RG and
 * photo, a Button and an inner LinearLayout. The included sub-layout is held as a nested
 * PortariaIncludeEstrangeiroBinding. inflate loads the layout and calls bind. bind checks fourteen
 * IDs in order and delegates the included part to the nested binding's bind. It then passes
 * everything to the private constructor. The fields are final, so one binding maps to one view
 * tree.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talbelia.center.R;
import com.talbelia.center.viewModel.CPFLinearLayout;
import com.talbelia.center.viewModel.FotoCircleView;
import com.talbelia.center.viewModel.RGLinearLayout;
import com.talbelia.center.viewModel.TelefoneLinearLayout;

/**
 * Binding for fragment_previsao_visitante, whose root is a ScrollView.
 */
public final class FragmentPrevisaoVisitanteBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TelefoneLinearLayout celularLinearLayout;

  @NonNull
  public final CPFLinearLayout cpfLinearLayout;

  @NonNull
  public final FotoCircleView fotoCircleView;

  /**
   * Holds a binding object rather than a view. The included views are read through its fields, not
   * looked up here.
   */
  @NonNull
  public final PortariaIncludeEstrangeiroBinding includeEstrangeiro;

  @NonNull
  public final TextInputEditText previsaoEmail;

  /**
   * The TextInputLayout and its TextInputEditText are found separately under different IDs. Both
   * are required.
   */
  @NonNull
  public final TextInputLayout previsaoEmailLayout;

  @NonNull
  public final TextInputLayout previsaoInputPlacaVeiculo;

  @NonNull
  public final TextInputEditText previsaoNome;

  @NonNull
  public final TextInputEditText previsaoPlacaVeiculo;

  @NonNull
  public final TextInputEditText previsaoSobrenome;

  @NonNull
  public final TextInputLayout previsaoSobrenomeLayout;

  @NonNull
  public final Button previsaoTrocaVisitanteButton;

  @NonNull
  public final LinearLayout previsaoVisitanteLinearPai;

  @NonNull
  public final RGLinearLayout rgLinearLayout;

  private FragmentPrevisaoVisitanteBinding(@NonNull ScrollView rootView,
      @NonNull TelefoneLinearLayout celularLinearLayout, @NonNull CPFLinearLayout cpfLinearLayout,
      @NonNull FotoCircleView fotoCircleView,
      @NonNull PortariaIncludeEstrangeiroBinding includeEstrangeiro,
      @NonNull TextInputEditText previsaoEmail, @NonNull TextInputLayout previsaoEmailLayout,
      @NonNull TextInputLayout previsaoInputPlacaVeiculo, @NonNull TextInputEditText previsaoNome,
      @NonNull TextInputEditText previsaoPlacaVeiculo, @NonNull TextInputEditText previsaoSobrenome,
      @NonNull TextInputLayout previsaoSobrenomeLayout, @NonNull Button previsaoTrocaVisitanteButton,
      @NonNull LinearLayout previsaoVisitanteLinearPai, @NonNull RGLinearLayout rgLinearLayout) {
    this.rootView = rootView;
    this.celularLinearLayout = celularLinearLayout;
    this.cpfLinearLayout = cpfLinearLayout;
    this.fotoCircleView = fotoCircleView;
    this.includeEstrangeiro = includeEstrangeiro;
    this.previsaoEmail = previsaoEmail;
    this.previsaoEmailLayout = previsaoEmailLayout;
    this.previsaoInputPlacaVeiculo = previsaoInputPlacaVeiculo;
    this.previsaoNome = previsaoNome;
    this.previsaoPlacaVeiculo = previsaoPlacaVeiculo;
    this.previsaoSobrenome = previsaoSobrenome;
    this.previsaoSobrenomeLayout = previsaoSobrenomeLayout;
    this.previsaoTrocaVisitanteButton = previsaoTrocaVisitanteButton;
    this.previsaoVisitanteLinearPai = previsaoVisitanteLinearPai;
    this.rgLinearLayout = rgLinearLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrevisaoVisitanteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the tree is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrevisaoVisitanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual. With attachToParent true, parent must be non-null, or the addView
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_previsao_visitante, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrevisaoVisitanteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order is celularLinearLayout, cpfLinearLayout, fotoCircleView, includeEstrangeiro, then
    // the previsao fields in alphabetical order, then rgLinearLayout. If previsaoNome and
    // rgLinearLayout are both absent, the ten lookups up to previsaoNome pass in between. Only
    // previsaoNome is reported, because the break fires there.
    missingId: {
      id = R.id.celularLinearLayout;
      TelefoneLinearLayout celularLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (celularLinearLayout == null) {
        break missingId;
      }

      id = R.id.cpfLinearLayout;
      CPFLinearLayout cpfLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpfLinearLayout == null) {
        break missingId;
      }

      id = R.id.fotoCircleView;
      FotoCircleView fotoCircleView = ViewBindings.findChildViewById(rootView, id);
      if (fotoCircleView == null) {
        break missingId;
      }

      id = R.id.includeEstrangeiro;
      // Fetched as a plain View since only its presence matters here. Its children are checked by
      // the nested binding.
      View includeEstrangeiro = ViewBindings.findChildViewById(rootView, id);
      if (includeEstrangeiro == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks. A failure inside throws from that class
      // with its own missing ID, before previsaoEmail is ever looked up here.
      PortariaIncludeEstrangeiroBinding binding_includeEstrangeiro = PortariaIncludeEstrangeiroBinding.bind(
          includeEstrangeiro);

      id = R.id.previsaoEmail;
      TextInputEditText previsaoEmail = ViewBindings.findChildViewById(rootView, id);
      if (previsaoEmail == null) {
        break missingId;
      }

      id = R.id.previsaoEmailLayout;
      TextInputLayout previsaoEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (previsaoEmailLayout == null) {
        break missingId;
      }

      id = R.id.previsaoInputPlacaVeiculo;
      TextInputLayout previsaoInputPlacaVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (previsaoInputPlacaVeiculo == null) {
        break missingId;
      }

      id = R.id.previsaoNome;
      TextInputEditText previsaoNome = ViewBindings.findChildViewById(rootView, id);
      if (previsaoNome == null) {
        break missingId;
      }

      id = R.id.previsaoPlacaVeiculo;
      TextInputEditText previsaoPlacaVeiculo = ViewBindings.findChildViewById(rootView, id);
      if (previsaoPlacaVeiculo == null) {
        break missingId;
      }

      id = R.id.previsaoSobrenome;
      TextInputEditText previsaoSobrenome = ViewBindings.findChildViewById(rootView, id);
      if (previsaoSobrenome == null) {
        break missingId;
      }

      id = R.id.previsaoSobrenomeLayout;
      TextInputLayout previsaoSobrenomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (previsaoSobrenomeLayout == null) {
        break missingId;
      }

      id = R.id.previsaoTrocaVisitanteButton;
      // The Button, like every other child, is matched by both ID and type. A same-ID view of an
      // unrelated class fails with a ClassCastException on assignment.
      Button previsaoTrocaVisitanteButton = ViewBindings.findChildViewById(rootView, id);
      if (previsaoTrocaVisitanteButton == null) {
        break missingId;
      }

      id = R.id.previsaoVisitanteLinearPai;
      LinearLayout previsaoVisitanteLinearPai = ViewBindings.findChildViewById(rootView, id);
      if (previsaoVisitanteLinearPai == null) {
        break missingId;
      }

      id = R.id.rgLinearLayout;
      RGLinearLayout rgLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgLinearLayout == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups and the nested bind have succeeded. A root that is
      // not a ScrollView throws a ClassCastException at this cast.
      return new FragmentPrevisaoVisitanteBinding((ScrollView) rootView, celularLinearLayout,
          cpfLinearLayout, fotoCircleView, binding_includeEstrangeiro, previsaoEmail,
          previsaoEmailLayout, previsaoInputPlacaVeiculo, previsaoNome, previsaoPlacaVeiculo,
          previsaoSobrenome, previsaoSobrenomeLayout, previsaoTrocaVisitanteButton,
          previsaoVisitanteLinearPai, rgLinearLayout);
    }
    // id still holds the last ID tried. Failures from the nested binding never arrive here, so
    // this message always names a view of this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
