/*
 * Binds the activity_previsao_complementar layout, a LinearLayout root that mixes plain views with
 * two included sections. The plain views are two switches, a button view, CPF and RG layouts and
 * two input layouts. bind looks up all nine children by ID under the root; plain ones are stored
 * as found, while each include's view is passed to its nested binding's bind and that binding is
 * stored instead. Any absent ID stops the lookups at once and becomes a NullPointerException
 * carrying its resource name, so the plain-view fields of a returned binding are never null.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.ButtonCornerRadiusView;
import com.talbelia.center.viewModel.CPFLinearLayout;
import com.talbelia.center.viewModel.RGLinearLayout;
import com.talbelia.center.viewModel.TextAreaInputLayoutView;
import com.talbelia.center.viewModel.TextInputLayoutView;

/**
 * Binding for activity_previsao_complementar, whose root is a LinearLayout.
 */
public final class ActivityPrevisaoComplementarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat acompanhadoSwitch;

  @NonNull
  public final ButtonCornerRadiusView buttonView;

  @NonNull
  public final SwitchCompat chegadaSwitch;

  @NonNull
  public final CPFLinearLayout cpfLinearLayout;

  /**
   * Holds the nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final IncludeAvancarBinding includeAvancar;

  /**
   * Built by PortariaIncludeEstrangeiroBinding.bind from the view with ID includeEstrangeiro.
   */
  @NonNull
  public final PortariaIncludeEstrangeiroBinding includeEstrangeiro;

  @NonNull
  public final TextAreaInputLayoutView observacaoTextInputLayout;

  @NonNull
  public final TextInputLayoutView placaTextInputLayoutView;

  @NonNull
  public final RGLinearLayout rgLinearLayout;

  private ActivityPrevisaoComplementarBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat acompanhadoSwitch, @NonNull ButtonCornerRadiusView buttonView,
      @NonNull SwitchCompat chegadaSwitch, @NonNull CPFLinearLayout cpfLinearLayout,
      @NonNull IncludeAvancarBinding includeAvancar,
      @NonNull PortariaIncludeEstrangeiroBinding includeEstrangeiro,
      @NonNull TextAreaInputLayoutView observacaoTextInputLayout,
      @NonNull TextInputLayoutView placaTextInputLayoutView,
      @NonNull RGLinearLayout rgLinearLayout) {
    this.rootView = rootView;
    this.acompanhadoSwitch = acompanhadoSwitch;
    this.buttonView = buttonView;
    this.chegadaSwitch = chegadaSwitch;
    this.cpfLinearLayout = cpfLinearLayout;
    this.includeAvancar = includeAvancar;
    this.includeEstrangeiro = includeEstrangeiro;
    this.observacaoTextInputLayout = observacaoTextInputLayout;
    this.placaTextInputLayoutView = placaTextInputLayoutView;
    this.rgLinearLayout = rgLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrevisaoComplementarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrevisaoComplementarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; attaching is done
    // separately so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_previsao_complementar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrevisaoComplementarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.acompanhadoSwitch;
      // The generic lookup casts on assignment, so a view with this ID but a different class
      // throws ClassCastException instead of being reported as missing.
      SwitchCompat acompanhadoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (acompanhadoSwitch == null) {
        break missingId;
      }

      id = R.id.buttonView;
      ButtonCornerRadiusView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.chegadaSwitch;
      SwitchCompat chegadaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chegadaSwitch == null) {
        break missingId;
      }

      id = R.id.cpfLinearLayout;
      CPFLinearLayout cpfLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpfLinearLayout == null) {
        break missingId;
      }

      id = R.id.includeAvancar;
      // Included sections are looked up as plain View, since only their presence is checked before
      // they are handed to the nested binding.
      View includeAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeAvancar == null) {
        break missingId;
      }
      IncludeAvancarBinding binding_includeAvancar = IncludeAvancarBinding.bind(includeAvancar);

      id = R.id.includeEstrangeiro;
      View includeEstrangeiro = ViewBindings.findChildViewById(rootView, id);
      if (includeEstrangeiro == null) {
        break missingId;
      }
      PortariaIncludeEstrangeiroBinding binding_includeEstrangeiro = PortariaIncludeEstrangeiroBinding.bind(
          includeEstrangeiro);

      id = R.id.observacaoTextInputLayout;
      TextAreaInputLayoutView observacaoTextInputLayout = ViewBindings.findChildViewById(rootView,
          id);
      if (observacaoTextInputLayout == null) {
        break missingId;
      }

      id = R.id.placaTextInputLayoutView;
      TextInputLayoutView placaTextInputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (placaTextInputLayoutView == null) {
        break missingId;
      }

      id = R.id.rgLinearLayout;
      RGLinearLayout rgLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgLinearLayout == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the include views found above.
      return new ActivityPrevisaoComplementarBinding((LinearLayout) rootView, acompanhadoSwitch,
          buttonView, chegadaSwitch, cpfLinearLayout, binding_includeAvancar,
          binding_includeEstrangeiro, observacaoTextInputLayout, placaTextInputLayoutView,
          rgLinearLayout);
    }
    // For example, if every view up to cpfLinearLayout is present but includeAvancar is not, id is
    // R.id.includeAvancar and the message ends in id/includeAvancar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
