/*
 * Binds activity_pet_especie_raca_cor, which holds three included sub-layouts and one
 * TextInputEditText held directly. The include bindings are the same classes used by
 * ActivityPetBinding, so the same field views are available in this smaller tree. inflate builds
 * the tree and hands it to bind. bind finds each view by id in field order, binds the includes as
 * it goes, and constructs the instance only when all four are present.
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
 * Binds activity_pet_especie_raca_cor.xml (area meus-dados).
 */
public final class ActivityPetEspecieRacaCorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding. The views inside the included layout are reached through it.
   */
  @NonNull
  public final IncludeCampoCorBinding includeCampoCor;

  @NonNull
  public final IncludeCampoEspecieBinding includeCampoEspecie;

  @NonNull
  public final IncludeCampoRacaBinding includeCampoRaca;

  /**
   * Held directly rather than through an include. Its Material TextInputEditText type must match
   * the view in the layout, or bind fails on the cast.
   */
  @NonNull
  public final TextInputEditText petObservacaoEditText;

  private ActivityPetEspecieRacaCorBinding(@NonNull LinearLayout rootView, @NonNull IncludeCampoCorBinding includeCampoCor, @NonNull IncludeCampoEspecieBinding includeCampoEspecie, @NonNull IncludeCampoRacaBinding includeCampoRaca, @NonNull TextInputEditText petObservacaoEditText) {
    this.rootView = rootView;
    this.includeCampoCor = includeCampoCor;
    this.includeCampoEspecie = includeCampoEspecie;
    this.includeCampoRaca = includeCampoRaca;
    this.petObservacaoEditText = petObservacaoEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetEspecieRacaCorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetEspecieRacaCorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. addView does it below when requested, and it needs
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_pet_especie_raca_cor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetEspecieRacaCorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: include_campo_cor, include_campo_especie, include_campo_raca,
    // petObservacaoEditText. For example, if include_campo_raca is absent, the cor and especie
    // bindings already built are dropped, the message names include_campo_raca, and the text field
    // is not searched for.
    missingId: {
      id = R.id.include_campo_cor;
      View includeCampoCor = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoCor == null) {
        break missingId;
      }
      // The include's own bind runs before the next lookup. Any exception it raises propagates out
      // of this method.
      IncludeCampoCorBinding binding_includeCampoCor = IncludeCampoCorBinding.bind(includeCampoCor);

      id = R.id.include_campo_especie;
      View includeCampoEspecie = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoEspecie == null) {
        break missingId;
      }
      IncludeCampoEspecieBinding binding_includeCampoEspecie = IncludeCampoEspecieBinding.bind(includeCampoEspecie);

      id = R.id.include_campo_raca;
      View includeCampoRaca = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoRaca == null) {
        break missingId;
      }
      IncludeCampoRacaBinding binding_includeCampoRaca = IncludeCampoRacaBinding.bind(includeCampoRaca);

      id = R.id.petObservacaoEditText;
      // The generic lookup takes its type from this variable. A view with this id of another class
      // throws ClassCastException instead of taking the break path.
      TextInputEditText petObservacaoEditText = ViewBindings.findChildViewById(rootView, id);
      if (petObservacaoEditText == null) {
        break missingId;
      }

      // Reached only with all four views found. The root is cast to LinearLayout for getRoot.
      return new ActivityPetEspecieRacaCorBinding((LinearLayout) rootView, binding_includeCampoCor, binding_includeCampoEspecie, binding_includeCampoRaca, petObservacaoEditText);
    }
    // Only a break reaches here, so id holds the missing view's id. getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
