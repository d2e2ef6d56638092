/*
 * Wraps a vehicle screen, whose root is a LinearLayout, in typed references to its eight included
 * sub-layouts and two inner LinearLayouts. The inflate overloads build the layout's view tree and
 * hand it to bind. bind looks up each required child in a fixed order and wraps every included
 * sub-layout in its own binding. It either returns a fully populated instance or throws on the
 * first required view it cannot find, so callers never receive a partly filled binding.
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
 * Binds activity_veiculo.xml (area meus-dados).
 */
public final class ActivityVeiculoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot, for example to be
   * set as a screen's content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeAdicionarFotoBinding includeAdicionarFoto;

  @NonNull
  public final IncludeBtnSalvarBinding includeBtnSalvar;

  @NonNull
  public final IncludeCampoCorBinding includeCampoCor;

  @NonNull
  public final IncludeCampoDescricaoBinding includeCampoDescricao;

  @NonNull
  public final IncludeCampoMarcaBinding includeCampoMarca;

  @NonNull
  public final IncludeCampoModeloBinding includeCampoModelo;

  @NonNull
  public final IncludeCampoPlacaBinding includeCampoPlaca;

  @NonNull
  public final IncludeTipoAutomovelBinding includeTipoAutomovel;

  @NonNull
  public final LinearLayout veiculoDescricaoLinearLayout;

  @NonNull
  public final LinearLayout veiculoLinearLayout;

  /**
   * Private, so every instance comes from bind, and so from a tree in which all ten children were
   * found.
   */
  private ActivityVeiculoBinding(@NonNull LinearLayout rootView, @NonNull IncludeAdicionarFotoBinding includeAdicionarFoto, @NonNull IncludeBtnSalvarBinding includeBtnSalvar, @NonNull IncludeCampoCorBinding includeCampoCor, @NonNull IncludeCampoDescricaoBinding includeCampoDescricao, @NonNull IncludeCampoMarcaBinding includeCampoMarca, @NonNull IncludeCampoModeloBinding includeCampoModelo, @NonNull IncludeCampoPlacaBinding includeCampoPlaca, @NonNull IncludeTipoAutomovelBinding includeTipoAutomovel, @NonNull LinearLayout veiculoDescricaoLinearLayout, @NonNull LinearLayout veiculoLinearLayout) {
    this.rootView = rootView;
    this.includeAdicionarFoto = includeAdicionarFoto;
    this.includeBtnSalvar = includeBtnSalvar;
    this.includeCampoCor = includeCampoCor;
    this.includeCampoDescricao = includeCampoDescricao;
    this.includeCampoMarca = includeCampoMarca;
    this.includeCampoModelo = includeCampoModelo;
    this.includeCampoPlaca = includeCampoPlaca;
    this.includeTipoAutomovel = includeTipoAutomovel;
    this.veiculoDescricaoLinearLayout = veiculoDescricaoLinearLayout;
    this.veiculoLinearLayout = veiculoLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root's layout attributes are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityVeiculoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout attributes are resolved against it, but attachment is
    // left to the next step so that bind always receives this layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_veiculo, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from a tree that is already inflated; rootView must be a LinearLayout
   * because it is cast to one before the constructor call.
   */
  @NonNull
  public static ActivityVeiculoBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID just
    // searched, so the code after the block knows which view was missing. For example, if
    // include_adicionar_foto and include_btn_salvar are found but include_campo_cor is not, id is
    // R.id.include_campo_cor when the block is left and the exception names that resource.
    missingId: {
      id = R.id.include_adicionar_foto;
      View includeAdicionarFoto = ViewBindings.findChildViewById(rootView, id);
      if (includeAdicionarFoto == null) {
        break missingId;
      }
      // An include is found as a plain View and then wrapped by the sub-layout's own binding,
      // which is given the include's root.
      IncludeAdicionarFotoBinding binding_includeAdicionarFoto = IncludeAdicionarFotoBinding.bind(includeAdicionarFoto);

      id = R.id.include_btn_salvar;
      View includeBtnSalvar = ViewBindings.findChildViewById(rootView, id);
      if (includeBtnSalvar == null) {
        break missingId;
      }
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

      id = R.id.include_campo_marca;
      View includeCampoMarca = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoMarca == null) {
        break missingId;
      }
      IncludeCampoMarcaBinding binding_includeCampoMarca = IncludeCampoMarcaBinding.bind(includeCampoMarca);

      id = R.id.include_campo_modelo;
      View includeCampoModelo = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoModelo == null) {
        break missingId;
      }
      IncludeCampoModeloBinding binding_includeCampoModelo = IncludeCampoModeloBinding.bind(includeCampoModelo);

      id = R.id.include_campo_placa;
      View includeCampoPlaca = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoPlaca == null) {
        break missingId;
      }
      IncludeCampoPlacaBinding binding_includeCampoPlaca = IncludeCampoPlacaBinding.bind(includeCampoPlaca);

      id = R.id.include_tipo_automovel;
      View includeTipoAutomovel = ViewBindings.findChildViewById(rootView, id);
      if (includeTipoAutomovel == null) {
        break missingId;
      }
      IncludeTipoAutomovelBinding binding_includeTipoAutomovel = IncludeTipoAutomovelBinding.bind(includeTipoAutomovel);

      // Unlike the includes above, the two inner LinearLayouts are stored as they are, with no
      // binding of their own.
      id = R.id.veiculoDescricaoLinearLayout;
      LinearLayout veiculoDescricaoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (veiculoDescricaoLinearLayout == null) {
        break missingId;
      }

      id = R.id.veiculoLinearLayout;
      LinearLayout veiculoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (veiculoLinearLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityVeiculoBinding((LinearLayout) rootView, binding_includeAdicionarFoto, binding_includeBtnSalvar, binding_includeCampoCor, binding_includeCampoDescricao, binding_includeCampoMarca, binding_includeCampoModelo, binding_includeCampoPlaca, binding_includeTipoAutomovel, veiculoDescricaoLinearLayout, veiculoLinearLayout);
    }
    // Runs only after a break; getResourceName turns the numeric ID into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception also passes out through both inflate overloads without being
    // declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
