/*
 * Binds activity_visitante_telefone_nome into seven required, final child fields plus its
 * LinearLayout root. The two inflate overloads create the view tree and hand it to bind. bind is
 * the single path to an instance and checks, in declared order, that every id exists under the
 * root before the private constructor runs. The first id not found stops the process with a
 * NullPointerException naming it, so a returned binding has every field set. No child here is an
 * included layout, so no nested binding is built.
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
import com.talbelia.center.viewModel.DiasSemanaVisitaView;
import com.talbelia.center.viewModel.TelefoneLinearLayout;
import com.talbelia.center.viewModel.TextInputLayoutView;

/**
 * Binding for activity_visitante_telefone_nome, whose root is a LinearLayout.
 */
public final class ActivityVisitanteTelefoneNomeBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, whose LinearLayout return type narrows ViewBinding's
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat acompanhadoSwitch;

  @NonNull
  public final ButtonCornerRadiusView buttonView;

  @NonNull
  public final SwitchCompat chegadaSwitch;

  @NonNull
  public final LinearLayout diasAutorizadosLinear;

  @NonNull
  public final DiasSemanaVisitaView diasSemanaView;

  @NonNull
  public final TextInputLayoutView nomeTextInputLayoutView;

  @NonNull
  public final TelefoneLinearLayout telefoneTelefoneLinearLayout;

  private ActivityVisitanteTelefoneNomeBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat acompanhadoSwitch, @NonNull ButtonCornerRadiusView buttonView,
      @NonNull SwitchCompat chegadaSwitch, @NonNull LinearLayout diasAutorizadosLinear,
      @NonNull DiasSemanaVisitaView diasSemanaView,
      @NonNull TextInputLayoutView nomeTextInputLayoutView,
      @NonNull TelefoneLinearLayout telefoneTelefoneLinearLayout) {
    this.rootView = rootView;
    this.acompanhadoSwitch = acompanhadoSwitch;
    this.buttonView = buttonView;
    this.chegadaSwitch = chegadaSwitch;
    this.diasAutorizadosLinear = diasAutorizadosLinear;
    this.diasSemanaView = diasSemanaView;
    this.nomeTextInputLayoutView = nomeTextInputLayoutView;
    this.telefoneTelefoneLinearLayout = telefoneTelefoneLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitanteTelefoneNomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached, with no parent
    // to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitanteTelefoneNomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is always inflated unattached so that bind receives that root and not
    // parent; the next step attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_visitante_telefone_nome, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitanteTelefoneNomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves the block with id pointing at the lookup that just returned null. Success
    // returns inside the block, so the code after it is reached only on failure.
    missingId: {
      id = R.id.acompanhadoSwitch;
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

      id = R.id.diasAutorizadosLinear;
      LinearLayout diasAutorizadosLinear = ViewBindings.findChildViewById(rootView, id);
      if (diasAutorizadosLinear == null) {
        break missingId;
      }

      id = R.id.diasSemanaView;
      DiasSemanaVisitaView diasSemanaView = ViewBindings.findChildViewById(rootView, id);
      if (diasSemanaView == null) {
        break missingId;
      }

      id = R.id.nomeTextInputLayoutView;
      TextInputLayoutView nomeTextInputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (nomeTextInputLayoutView == null) {
        break missingId;
      }

      id = R.id.telefoneTelefoneLinearLayout;
      TelefoneLinearLayout telefoneTelefoneLinearLayout = ViewBindings.findChildViewById(rootView,
          id);
      if (telefoneTelefoneLinearLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and throws ClassCastException otherwise,
      // including when bind is called directly on some other view.
      return new ActivityVisitanteTelefoneNomeBinding((LinearLayout) rootView, acompanhadoSwitch,
          buttonView, chegadaSwitch, diasAutorizadosLinear, diasSemanaView, nomeTextInputLayoutView,
          telefoneTelefoneLinearLayout);
    }
    // Only the first missing id in lookup order is reported, as a full package:id/name resource
    // name. With both chegadaSwitch and diasSemanaView absent, the message names chegadaSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
