/*
 * Binds activity_pet, a layout made of twelve included sub-layouts plus one directly held
 * TextInputEditText. Callers inflate a new tree or pass an existing one to bind. Both paths end in
 * bind, which walks the thirteen ids in the same alphabetical order as the fields. bind binds each
 * include through its own binding class as soon as it is found and, when everything is present,
 * passes all results to the private constructor. The first missing id aborts the walk with a
 * NullPointerException naming it. Bindings already built for earlier includes are then discarded.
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

import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;

/**
 * Binds activity_pet.xml (area meus-dados).
 */
public final class ActivityPetBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first of twelve nested bindings. Each gives access to the views inside one included
   * layout, which this class does not expose on its own.
   */
  @NonNull
  public final IncludeAdicionarFotoBinding includeAdicionarFoto;

  @NonNull
  public final IncludeBtnSalvarBinding includeBtnSalvar;

  @NonNull
  public final IncludeCampoCorBinding includeCampoCor;

  @NonNull
  public final IncludeCampoEspecieBinding includeCampoEspecie;

  @NonNull
  public final IncludeCampoIdadeBinding includeCampoIdade;

  @NonNull
  public final IncludeCampoIdentificacaoBinding includeCampoIdentificacao;

  @NonNull
  public final IncludeCampoNomeBinding includeCampoNome;

  @NonNull
  public final IncludeCampoRacaBinding includeCampoRaca;

  @NonNull
  public final IncludeCampoValidadeVacinacaoBinding includeCampoValidadeVacinacao;

  /**
   * Like the other include fields, this is assigned only from a successful nested bind, so it is
   * never null on a constructed instance.
   */
  @NonNull
  public final IncludeDocumentoVacinacaoBinding includeDocumentoVacinacao;

  /**
   * The two radio-group includes are bound as whole sub-layouts. Their buttons are reached through
   * these nested bindings, not through fields here.
   */
  @NonNull
  public final IncludePetGeneroRadioGroupBinding includePetGeneroRadioGroup;

  @NonNull
  public final IncludePetPorteRadioGroupBinding includePetPorteRadioGroup;

  /**
   * The only widget held directly rather than through an include. Its type is the Material
   * TextInputEditText, so a plain EditText with this id would fail the cast in bind.
   */
  @NonNull
  public final TextInputEditText obsPetEditText;

  /**
   * Private, so instances come only from bind. All fourteen parameters have distinct types, so a
   * misordered argument in the call from bind would not compile.
   */
  private ActivityPetBinding(@NonNull LinearLayout rootView, @NonNull IncludeAdicionarFotoBinding includeAdicionarFoto, @NonNull IncludeBtnSalvarBinding includeBtnSalvar, @NonNull IncludeCampoCorBinding includeCampoCor, @NonNull IncludeCampoEspecieBinding includeCampoEspecie, @NonNull IncludeCampoIdadeBinding includeCampoIdade, @NonNull IncludeCampoIdentificacaoBinding includeCampoIdentificacao, @NonNull IncludeCampoNomeBinding includeCampoNome, @NonNull IncludeCampoRacaBinding includeCampoRaca, @NonNull IncludeCampoValidadeVacinacaoBinding includeCampoValidadeVacinacao, @NonNull IncludeDocumentoVacinacaoBinding includeDocumentoVacinacao, @NonNull IncludePetGeneroRadioGroupBinding includePetGeneroRadioGroup, @NonNull IncludePetPorteRadioGroupBinding includePetPorteRadioGroup, @NonNull TextInputEditText obsPetEditText) {
    this.rootView = rootView;
    this.includeAdicionarFoto = includeAdicionarFoto;
    this.includeBtnSalvar = includeBtnSalvar;
    this.includeCampoCor = includeCampoCor;
    this.includeCampoEspecie = includeCampoEspecie;
    this.includeCampoIdade = includeCampoIdade;
    this.includeCampoIdentificacao = includeCampoIdentificacao;
    this.includeCampoNome = includeCampoNome;
    this.includeCampoRaca = includeCampoRaca;
    this.includeCampoValidadeVacinacao = includeCampoValidadeVacinacao;
    this.includeDocumentoVacinacao = includeDocumentoVacinacao;
    this.includePetGeneroRadioGroup = includePetGeneroRadioGroup;
    this.includePetPorteRadioGroup = includePetPorteRadioGroup;
    this.obsPetEditText = obsPetEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the new tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater, and attaching is done by addView afterwards. parent
    // must be non-null when attachToParent is true, and bind receives the inflated root in both
    // cases.
    View root = inflater.inflate(R.layout.activity_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the thirteen lookups, so after a break it names the absent view.
    // For example, if include_campo_idade is missing, the four includes before it are already
    // bound, those bindings are dropped, and the message names include_campo_idade.
    missingId: {
      id = R.id.include_adicionar_foto;
      View includeAdicionarFoto = ViewBindings.findChildViewById(rootView, id);
      if (includeAdicionarFoto == null) {
        break missingId;
      }
      // The nested bind runs immediately. Any exception it throws propagates out of this method,
      // and later ids are not checked.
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
      // The cor, especie and raca includes are also bound by ActivityPetEspecieRacaCorBinding,
      // using the same three binding classes and ids. Here they sit among the other pet fields in
      // one tree.
      IncludeCampoCorBinding binding_includeCampoCor = IncludeCampoCorBinding.bind(includeCampoCor);

      id = R.id.include_campo_especie;
      View includeCampoEspecie = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoEspecie == null) {
        break missingId;
      }
      IncludeCampoEspecieBinding binding_includeCampoEspecie = IncludeCampoEspecieBinding.bind(includeCampoEspecie);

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

      id = R.id.include_campo_nome;
      View includeCampoNome = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoNome == null) {
        break missingId;
      }
      IncludeCampoNomeBinding binding_includeCampoNome = IncludeCampoNomeBinding.bind(includeCampoNome);

      id = R.id.include_campo_raca;
      View includeCampoRaca = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoRaca == null) {
        break missingId;
      }
      IncludeCampoRacaBinding binding_includeCampoRaca = IncludeCampoRacaBinding.bind(includeCampoRaca);

      id = R.id.include_campo_validade_vacinacao;
      View includeCampoValidadeVacinacao = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoValidadeVacinacao == null) {
        break missingId;
      }
      // The include is found and bound like every other one here. A missing id at this step stops
      // the walk before include_documento_vacinacao and the two radio groups.
      IncludeCampoValidadeVacinacaoBinding binding_includeCampoValidadeVacinacao = IncludeCampoValidadeVacinacaoBinding.bind(includeCampoValidadeVacinacao);

      id = R.id.include_documento_vacinacao;
      View includeDocumentoVacinacao = ViewBindings.findChildViewById(rootView, id);
      if (includeDocumentoVacinacao == null) {
        break missingId;
      }
      IncludeDocumentoVacinacaoBinding binding_includeDocumentoVacinacao = IncludeDocumentoVacinacaoBinding.bind(includeDocumentoVacinacao);

      id = R.id.include_pet_genero_radio_group;
      View includePetGeneroRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (includePetGeneroRadioGroup == null) {
        break missingId;
      }
      IncludePetGeneroRadioGroupBinding binding_includePetGeneroRadioGroup = IncludePetGeneroRadioGroupBinding.bind(includePetGeneroRadioGroup);

      id = R.id.include_pet_porte_radio_group;
      View includePetPorteRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (includePetPorteRadioGroup == null) {
        break missingId;
      }
      // This is the last nested bind. After it, only the direct text field is left to find.
      IncludePetPorteRadioGroupBinding binding_includePetPorteRadioGroup = IncludePetPorteRadioGroupBinding.bind(includePetPorteRadioGroup);

      id = R.id.obsPetEditText;
      // This is the only lookup with no nested bind. If it fails, all twelve include bindings have
      // already been built and are then discarded.
      TextInputEditText obsPetEditText = ViewBindings.findChildViewById(rootView, id);
      if (obsPetEditText == null) {
        break missingId;
      }

      // Reached only with every view found. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityPetBinding((LinearLayout) rootView, binding_includeAdicionarFoto, binding_includeBtnSalvar, binding_includeCampoCor, binding_includeCampoEspecie, binding_includeCampoIdade, binding_includeCampoIdentificacao, binding_includeCampoNome, binding_includeCampoRaca, binding_includeCampoValidadeVacinacao, binding_includeDocumentoVacinacao, binding_includePetGeneroRadioGroup, binding_includePetPorteRadioGroup, obsPetEditText);
    }
    // getResourceName expands the stored id into package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
