/*
 * Binds the activity_prestador_regras layout, whose children are three SwitchCompat toggles, a
 * ButtonCornerRadiusView, a DiasSemanaVisitaView and a TextView. All six are held as public final
 * fields next to the private LinearLayout root. Inflation goes through inflate, which always hands
 * the fresh root to bind; bind resolves the six children by ID and builds the object only when
 * every one is present. Each child is stored as the view itself, with no nested binding.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.ButtonCornerRadiusView;
import com.talbelia.center.viewModel.DiasSemanaVisitaView;

/**
 * Binding for activity_prestador_regras, whose root is a LinearLayout.
 */
public final class ActivityPrestadorRegrasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat acompanhadoSwitch;

  @NonNull
  public final ButtonCornerRadiusView buttonView;

  @NonNull
  public final SwitchCompat chaveVirtualSwitch;

  @NonNull
  public final SwitchCompat chegadaSwitch;

  @NonNull
  public final DiasSemanaVisitaView diasSemanaView;

  @NonNull
  public final TextView regrasAcessoTextView;

  private ActivityPrestadorRegrasBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat acompanhadoSwitch, @NonNull ButtonCornerRadiusView buttonView,
      @NonNull SwitchCompat chaveVirtualSwitch, @NonNull SwitchCompat chegadaSwitch,
      @NonNull DiasSemanaVisitaView diasSemanaView, @NonNull TextView regrasAcessoTextView) {
    this.rootView = rootView;
    this.acompanhadoSwitch = acompanhadoSwitch;
    this.buttonView = buttonView;
    this.chaveVirtualSwitch = chaveVirtualSwitch;
    this.chegadaSwitch = chegadaSwitch;
    this.diasSemanaView = diasSemanaView;
    this.regrasAcessoTextView = regrasAcessoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrestadorRegrasBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrestadorRegrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is always the layout root, which
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_prestador_regras, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrestadorRegrasBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.acompanhadoSwitch;
      // findChildViewById is generic, so the assignment casts to the declared type. A view with
      // this ID but of another class throws ClassCastException here instead of returning null.
      SwitchCompat acompanhadoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (acompanhadoSwitch == null) {
        break missingId;
      }

      id = R.id.buttonView;
      ButtonCornerRadiusView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.chaveVirtualSwitch;
      SwitchCompat chaveVirtualSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chaveVirtualSwitch == null) {
        break missingId;
      }

      id = R.id.chegadaSwitch;
      SwitchCompat chegadaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chegadaSwitch == null) {
        break missingId;
      }

      id = R.id.diasSemanaView;
      DiasSemanaVisitaView diasSemanaView = ViewBindings.findChildViewById(rootView, id);
      if (diasSemanaView == null) {
        break missingId;
      }

      id = R.id.regrasAcessoTextView;
      TextView regrasAcessoTextView = ViewBindings.findChildViewById(rootView, id);
      if (regrasAcessoTextView == null) {
        break missingId;
      }

      return new ActivityPrestadorRegrasBinding((LinearLayout) rootView, acompanhadoSwitch,
          buttonView, chaveVirtualSwitch, chegadaSwitch, diasSemanaView, regrasAcessoTextView);
    }
    // id holds the lookup that failed, and getResourceName turns it into a package:type/entry
    // name. For example, if chegadaSwitch is the absent view, id is R.id.chegadaSwitch and the
    // message ends with id/chegadaSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
