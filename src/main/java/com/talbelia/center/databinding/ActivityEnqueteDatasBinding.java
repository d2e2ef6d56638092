/*
 * Wraps the poll-dates layout. Its two date sections and the advance section are included layouts
 * exposed as nested bindings, and the title text and toolbar are plain views. bind checks the ids
 * in the order the fields are declared, binds each include as soon as it is found, and stops at
 * the first absent id. Every field of a returned object is non-null.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds activity_enquete_datas. Every view below is required; bind throws naming the first id it does not find.
 */
public final class ActivityEnqueteDatasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included end-date section; its inputs are reached through this object.
   */
  @NonNull
  public final IncludeEnqueteDataFimBinding dataFim;

  /**
   * Nested binding for the included start-date section. Its type differs from dataFim's, so the
   * two sections are bound from separate layouts.
   */
  @NonNull
  public final IncludeEnqueteDataInicioBinding dataInicio;

  @NonNull
  public final IncludeAvancarBinding includeAvancar;

  @NonNull
  public final TextView tituloTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEnqueteDatasBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEnqueteDataFimBinding dataFim,
      @NonNull IncludeEnqueteDataInicioBinding dataInicio,
      @NonNull IncludeAvancarBinding includeAvancar, @NonNull TextView tituloTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dataFim = dataFim;
    this.dataInicio = dataInicio;
    this.includeAvancar = includeAvancar;
    this.tituloTextView = tituloTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnqueteDatasBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds the root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnqueteDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enquete_datas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnqueteDatasBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. dataFim is checked before dataInicio, so with both
    // missing, the error names dataFim.
    missingId: {
      id = R.id.dataFim;
      View dataFim = ViewBindings.findChildViewById(rootView, id);
      if (dataFim == null) {
        break missingId;
      }
      // The end-date binding validates its own children immediately, before the start-date include
      // is even searched for.
      IncludeEnqueteDataFimBinding binding_dataFim = IncludeEnqueteDataFimBinding.bind(dataFim);

      id = R.id.dataInicio;
      View dataInicio = ViewBindings.findChildViewById(rootView, id);
      if (dataInicio == null) {
        break missingId;
      }
      IncludeEnqueteDataInicioBinding binding_dataInicio = IncludeEnqueteDataInicioBinding.bind(dataInicio);

      id = R.id.includeAvancar;
      View includeAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeAvancar == null) {
        break missingId;
      }
      IncludeAvancarBinding binding_includeAvancar = IncludeAvancarBinding.bind(includeAvancar);

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all five lookups succeed. The cast requires the root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new ActivityEnqueteDatasBinding((LinearLayout) rootView, binding_dataFim,
          binding_dataInicio, binding_includeAvancar, tituloTextView, toolbar);
    }
    // Only reached through a break, so id names the view that was not found, in package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
