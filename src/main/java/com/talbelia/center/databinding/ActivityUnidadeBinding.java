/*
 * Holds eleven child views of activity_unidade: a Button, a RadioGroup, three RadioButtons, three
 * TextInputEditTexts and three TextInputLayouts. bind checks every id in order before it builds
 * anything, so a returned binding has all eleven fields set. If an id is missing, bind throws
 * NullPointerException with that id's resource name. Both inflate overloads inflate without
 * attaching and then go through the same bind.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talbelia.center.R;

/**
 * Binds activity_unidade.xml (area meus-dados).
 */
public final class ActivityUnidadeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAtualizarUnidade;

  @NonNull
  public final RadioButton radioAlugado;

  @NonNull
  public final RadioButton radioDesocupado;

  @NonNull
  public final RadioButton radioResidencia;

  @NonNull
  public final TextInputEditText unidadeApartamento;

  @NonNull
  public final TextInputEditText unidadeBloco;

  @NonNull
  public final TextInputLayout unidadeDivisaoTextInput;

  @NonNull
  public final RadioGroup unidadeRadioGroup;

  @NonNull
  public final TextInputEditText unidadeRamal;

  @NonNull
  public final TextInputLayout unidadeRamalTextInput;

  @NonNull
  public final TextInputLayout unidadeUnidadeTextInput;

  /**
   * Arguments are positional, and several share a type: three RadioButtons, three
   * TextInputEditTexts and three TextInputLayouts. Two of the same type passed in the wrong order
   * still compile and bind the wrong views.
   */
  private ActivityUnidadeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAtualizarUnidade, @NonNull RadioButton radioAlugado, @NonNull RadioButton radioDesocupado, @NonNull RadioButton radioResidencia, @NonNull TextInputEditText unidadeApartamento, @NonNull TextInputEditText unidadeBloco, @NonNull TextInputLayout unidadeDivisaoTextInput, @NonNull RadioGroup unidadeRadioGroup, @NonNull TextInputEditText unidadeRamal, @NonNull TextInputLayout unidadeRamalTextInput, @NonNull TextInputLayout unidadeUnidadeTextInput) {
    this.rootView = rootView;
    this.btnAtualizarUnidade = btnAtualizarUnidade;
    this.radioAlugado = radioAlugado;
    this.radioDesocupado = radioDesocupado;
    this.radioResidencia = radioResidencia;
    this.unidadeApartamento = unidadeApartamento;
    this.unidadeBloco = unidadeBloco;
    this.unidadeDivisaoTextInput = unidadeDivisaoTextInput;
    this.unidadeRadioGroup = unidadeRadioGroup;
    this.unidadeRamal = unidadeRamal;
    this.unidadeRamalTextInput = unidadeRamalTextInput;
    this.unidadeUnidadeTextInput = unidadeUnidadeTextInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnidadeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnidadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind checks the tree first. Setting attachToParent to true adds the
    // view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unidade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnidadeBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that after a break it identifies the missing view for the
    // exception below.
    int id;
    missingId: {
      id = R.id.btnAtualizarUnidade;
      Button btnAtualizarUnidade = ViewBindings.findChildViewById(rootView, id);
      if (btnAtualizarUnidade == null) {
        break missingId;
      }

      // These three ids are snake case in R.id while their fields are camel case, so a search for
      // the field name will not find the layout id.
      id = R.id.radio_alugado;
      RadioButton radioAlugado = ViewBindings.findChildViewById(rootView, id);
      if (radioAlugado == null) {
        break missingId;
      }

      id = R.id.radio_desocupado;
      RadioButton radioDesocupado = ViewBindings.findChildViewById(rootView, id);
      if (radioDesocupado == null) {
        break missingId;
      }

      id = R.id.radio_residencia;
      RadioButton radioResidencia = ViewBindings.findChildViewById(rootView, id);
      if (radioResidencia == null) {
        break missingId;
      }

      id = R.id.unidadeApartamento;
      TextInputEditText unidadeApartamento = ViewBindings.findChildViewById(rootView, id);
      if (unidadeApartamento == null) {
        break missingId;
      }

      id = R.id.unidadeBloco;
      TextInputEditText unidadeBloco = ViewBindings.findChildViewById(rootView, id);
      if (unidadeBloco == null) {
        break missingId;
      }

      id = R.id.unidadeDivisaoTextInput;
      // Found as a TextInputLayout; the lookup's type inference fails with ClassCastException if
      // the view with this id is of another class.
      TextInputLayout unidadeDivisaoTextInput = ViewBindings.findChildViewById(rootView, id);
      if (unidadeDivisaoTextInput == null) {
        break missingId;
      }

      id = R.id.unidadeRadioGroup;
      RadioGroup unidadeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (unidadeRadioGroup == null) {
        break missingId;
      }

      id = R.id.unidadeRamal;
      TextInputEditText unidadeRamal = ViewBindings.findChildViewById(rootView, id);
      if (unidadeRamal == null) {
        break missingId;
      }

      id = R.id.unidadeRamalTextInput;
      TextInputLayout unidadeRamalTextInput = ViewBindings.findChildViewById(rootView, id);
      if (unidadeRamalTextInput == null) {
        break missingId;
      }

      id = R.id.unidadeUnidadeTextInput;
      TextInputLayout unidadeUnidadeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (unidadeUnidadeTextInput == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. The arguments must follow the constructor's parameter
      // order exactly, as noted there.
      return new ActivityUnidadeBinding((LinearLayout) rootView, btnAtualizarUnidade, radioAlugado, radioDesocupado, radioResidencia, unidadeApartamento, unidadeBloco, unidadeDivisaoTextInput, unidadeRadioGroup, unidadeRamal, unidadeRamalTextInput, unidadeUnidadeTextInput);
    }
    // Reached only by a break, with id naming the first of the eleven lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
