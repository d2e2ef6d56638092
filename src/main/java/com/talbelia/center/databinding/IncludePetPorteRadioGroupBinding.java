/*
 * Inflates include_pet_porte_radio_group, or takes an inflated root, and resolves one radio group
 * and four radio buttons into final fields. Every path to an instance passes through bind, which
 * looks up the five ids in a fixed order. It either returns a binding with all five children or
 * throws naming the first id it could not find, so a caller never holds a partly filled binding.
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
 * Binds include_pet_porte_radio_group.xml (area meus-dados).
 */
public final class IncludePetPorteRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup petPorteRadioGroup;

  @NonNull
  public final RadioButton radioGrande;

  @NonNull
  public final RadioButton radioMedio;

  @NonNull
  public final RadioButton radioMini;

  @NonNull
  public final RadioButton radioPequeno;

  /**
   * This constructor is private and only bind calls it, with views it has already checked for
   * null.
   */
  private IncludePetPorteRadioGroupBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup petPorteRadioGroup, @NonNull RadioButton radioGrande, @NonNull RadioButton radioMedio, @NonNull RadioButton radioMini, @NonNull RadioButton radioPequeno) {
    this.rootView = rootView;
    this.petPorteRadioGroup = petPorteRadioGroup;
    this.radioGrande = radioGrande;
    this.radioMedio = radioMedio;
    this.radioMini = radioMini;
    this.radioPequeno = radioPequeno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePetPorteRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePetPorteRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching, so the layout params still come from parent. It is
    // added explicitly only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.include_pet_porte_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePetPorteRadioGroupBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order grande, medio, mini, pequeno after the group. If both
    // radio_medio and radio_mini were missing, only radio_medio would be named, because the first
    // break ends the search.
    missingId: {
      id = R.id.petPorteRadioGroup;
      RadioGroup petPorteRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (petPorteRadioGroup == null) {
        break missingId;
      }

      id = R.id.radio_grande;
      RadioButton radioGrande = ViewBindings.findChildViewById(rootView, id);
      if (radioGrande == null) {
        break missingId;
      }

      id = R.id.radio_medio;
      RadioButton radioMedio = ViewBindings.findChildViewById(rootView, id);
      if (radioMedio == null) {
        break missingId;
      }

      id = R.id.radio_mini;
      RadioButton radioMini = ViewBindings.findChildViewById(rootView, id);
      if (radioMini == null) {
        break missingId;
      }

      id = R.id.radio_pequeno;
      RadioButton radioPequeno = ViewBindings.findChildViewById(rootView, id);
      if (radioPequeno == null) {
        break missingId;
      }

      // The root itself is not looked up: it is cast to LinearLayout, which holds only if the
      // layout's top element is one.
      return new IncludePetPorteRadioGroupBinding((LinearLayout) rootView, petPorteRadioGroup, radioGrande, radioMedio, radioMini, radioPequeno);
    }
    // The id still holds the value set by the step that broke out, and getResourceName resolves it
    // to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
