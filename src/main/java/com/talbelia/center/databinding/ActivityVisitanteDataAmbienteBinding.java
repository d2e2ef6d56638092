/*
 * Turns the activity_visitante_data_ambiente layout into a typed holder for its nine required
 * children and its LinearLayout root. Both inflate overloads end in bind, and bind is the only way
 * to build an instance. bind looks up each child by id under the root and wraps the includeAvancar
 * view in its own IncludeAvancarBinding. It then passes everything to the private constructor. All
 * fields are final and set once there, so a returned binding never points at a missing view; a
 * layout without one of the ids makes bind throw instead of returning.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.DateViewLinearLayout;
import com.talbelia.center.viewModel.ProgressbarLinearLayout;

/**
 * Binding for activity_visitante_data_ambiente, whose root is a LinearLayout.
 */
public final class ActivityVisitanteDataAmbienteBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; callers reach it through getRoot, which narrows
   * ViewBinding's View so no cast is needed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner ambienteSpinner;

  @NonNull
  public final DateViewLinearLayout dataFimView;

  @NonNull
  public final DateViewLinearLayout dataInicioView;

  @NonNull
  public final DateViewLinearLayout horaFimView;

  @NonNull
  public final DateViewLinearLayout horaInicioView;

  /**
   * Holds a nested binding rather than a View; bind builds it from the view found under
   * R.id.includeAvancar.
   */
  @NonNull
  public final IncludeAvancarBinding includeAvancar;

  @NonNull
  public final SwitchCompat interfonarSwitchCompat;

  @NonNull
  public final SwitchCompat podeEntrarSwitchCompat;

  @NonNull
  public final ProgressbarLinearLayout progressbarLinearLayout;

  private ActivityVisitanteDataAmbienteBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner ambienteSpinner, @NonNull DateViewLinearLayout dataFimView,
      @NonNull DateViewLinearLayout dataInicioView, @NonNull DateViewLinearLayout horaFimView,
      @NonNull DateViewLinearLayout horaInicioView, @NonNull IncludeAvancarBinding includeAvancar,
      @NonNull SwitchCompat interfonarSwitchCompat, @NonNull SwitchCompat podeEntrarSwitchCompat,
      @NonNull ProgressbarLinearLayout progressbarLinearLayout) {
    this.rootView = rootView;
    this.ambienteSpinner = ambienteSpinner;
    this.dataFimView = dataFimView;
    this.dataInicioView = dataInicioView;
    this.horaFimView = horaFimView;
    this.horaInicioView = horaInicioView;
    this.includeAvancar = includeAvancar;
    this.interfonarSwitchCompat = interfonarSwitchCompat;
    this.podeEntrarSwitchCompat = podeEntrarSwitchCompat;
    this.progressbarLinearLayout = progressbarLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitanteDataAmbienteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the inflated root comes back unattached
    // and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitanteDataAmbienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that this call returns the layout's own root, which bind
    // needs, rather than parent. When parent is non-null it still supplies layout parameters for
    // the root. Attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_visitante_data_ambiente, parent, false);
    // A true attachToParent needs a non-null parent, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitanteDataAmbienteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves the labeled block only on a failed lookup, with id still holding the id that
    // failed. A full match returns from inside the block, so the lines after it run only on
    // failure.
    missingId: {
      id = R.id.ambienteSpinner;
      Spinner ambienteSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ambienteSpinner == null) {
        break missingId;
      }

      id = R.id.dataFimView;
      DateViewLinearLayout dataFimView = ViewBindings.findChildViewById(rootView, id);
      if (dataFimView == null) {
        break missingId;
      }

      id = R.id.dataInicioView;
      DateViewLinearLayout dataInicioView = ViewBindings.findChildViewById(rootView, id);
      if (dataInicioView == null) {
        break missingId;
      }

      id = R.id.horaFimView;
      DateViewLinearLayout horaFimView = ViewBindings.findChildViewById(rootView, id);
      if (horaFimView == null) {
        break missingId;
      }

      id = R.id.horaInicioView;
      DateViewLinearLayout horaInicioView = ViewBindings.findChildViewById(rootView, id);
      if (horaInicioView == null) {
        break missingId;
      }

      id = R.id.includeAvancar;
      View includeAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeAvancar == null) {
        break missingId;
      }
      // The wrapping happens before interfonarSwitchCompat is looked up, so an exception from
      // IncludeAvancarBinding.bind surfaces ahead of any later missing id.
      IncludeAvancarBinding binding_includeAvancar = IncludeAvancarBinding.bind(includeAvancar);

      id = R.id.interfonarSwitchCompat;
      SwitchCompat interfonarSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (interfonarSwitchCompat == null) {
        break missingId;
      }

      id = R.id.podeEntrarSwitchCompat;
      SwitchCompat podeEntrarSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (podeEntrarSwitchCompat == null) {
        break missingId;
      }

      id = R.id.progressbarLinearLayout;
      ProgressbarLinearLayout progressbarLinearLayout = ViewBindings.findChildViewById(rootView,
          id);
      if (progressbarLinearLayout == null) {
        break missingId;
      }

      // The cast needs the view given to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new ActivityVisitanteDataAmbienteBinding((LinearLayout) rootView, ambienteSpinner,
          dataFimView, dataInicioView, horaFimView, horaInicioView, binding_includeAvancar,
          interfonarSwitchCompat, podeEntrarSwitchCompat, progressbarLinearLayout);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing dataFimView
    // yields a message ending in ":id/dataFimView". Only the first missing id in lookup order is
    // named: with horaFimView and podeEntrarSwitchCompat both absent, the message names
    // horaFimView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
