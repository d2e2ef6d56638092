/*
 * Inflates include_tipo_automovel, or binds an inflated root, and exposes four radio buttons and
 * the radio group as fields. Every inflate call ends in bind, and only bind reaches the private
 * constructor. bind performs five lookups in order and returns a binding only when all five views
 * are found, so no field is ever null.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_tipo_automovel.xml (area meus-dados).
 */
public final class IncludeTipoAutomovelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioBicicleta;

  @NonNull
  public final RadioButton radioCarro;

  @NonNull
  public final RadioButton radioMoto;

  @NonNull
  public final RadioButton radioOutro;

  @NonNull
  public final RadioGroup veiculoRadioGroup;

  private IncludeTipoAutomovelBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioBicicleta, @NonNull RadioButton radioCarro, @NonNull RadioButton radioMoto, @NonNull RadioButton radioOutro, @NonNull RadioGroup veiculoRadioGroup) {
    this.rootView = rootView;
    this.radioBicicleta = radioBicicleta;
    this.radioCarro = radioCarro;
    this.radioMoto = radioMoto;
    this.radioOutro = radioOutro;
    this.veiculoRadioGroup = veiculoRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTipoAutomovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTipoAutomovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but left detached. It is then
    // attached only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_tipo_automovel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTipoAutomovelBinding bind(@NonNull View rootView) {
    int id;
    // The buttons are checked before their group, in the order bicicleta, carro, moto, outro. A
    // layout lacking both radio_moto and veiculoRadioGroup is reported as radio_moto, because the
    // first break stops the search.
    missingId: {
      id = R.id.radio_bicicleta;
      RadioButton radioBicicleta = ViewBindings.findChildViewById(rootView, id);
      if (radioBicicleta == null) {
        break missingId;
      }

      id = R.id.radio_carro;
      RadioButton radioCarro = ViewBindings.findChildViewById(rootView, id);
      if (radioCarro == null) {
        break missingId;
      }

      id = R.id.radio_moto;
      RadioButton radioMoto = ViewBindings.findChildViewById(rootView, id);
      if (radioMoto == null) {
        break missingId;
      }

      id = R.id.radio_outro;
      RadioButton radioOutro = ViewBindings.findChildViewById(rootView, id);
      if (radioOutro == null) {
        break missingId;
      }

      // The group comes last, so it is reported missing only when all four buttons were found.
      id = R.id.veiculoRadioGroup;
      RadioGroup veiculoRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (veiculoRadioGroup == null) {
        break missingId;
      }

      // All five lookups succeeded at this point. The root is cast rather than searched and must
      // be a LinearLayout.
      return new IncludeTipoAutomovelBinding((LinearLayout) rootView, radioBicicleta, radioCarro, radioMoto, radioOutro, veiculoRadioGroup);
    }
    // The id left by the failing step is rendered by getResourceName as package:id/name and
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
