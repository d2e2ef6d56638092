/*
 * Exposes the brand and model inputs of the vehicle area as two included sub-layout bindings under
 * a LinearLayout root. inflate builds the tree and passes it to bind. bind finds both includes in
 * order, wraps each in its binding, and throws naming the first one that is missing.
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

import com.talbelia.center.R;

/**
 * Binds activity_veiculo_marca_modelo.xml (area meus-dados).
 */
public final class ActivityVeiculoMarcaModeloBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeCampoMarcaBinding includeCampoMarca;

  @NonNull
  public final IncludeCampoModeloBinding includeCampoModelo;

  /**
   * Only bind calls this, after both includes were found.
   */
  private ActivityVeiculoMarcaModeloBinding(@NonNull LinearLayout rootView, @NonNull IncludeCampoMarcaBinding includeCampoMarca, @NonNull IncludeCampoModeloBinding includeCampoModelo) {
    this.rootView = rootView;
    this.includeCampoMarca = includeCampoMarca;
    this.includeCampoModelo = includeCampoModelo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVeiculoMarcaModeloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeiculoMarcaModeloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so that bind gets the layout's own root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_veiculo_marca_modelo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeiculoMarcaModeloBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If include_campo_marca is found but include_campo_modelo
    // is not, the block ends with id set to R.id.include_campo_modelo and that name goes into the
    // exception.
    missingId: {
      id = R.id.include_campo_marca;
      View includeCampoMarca = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoMarca == null) {
        break missingId;
      }
      IncludeCampoMarcaBinding binding_includeCampoMarca = IncludeCampoMarcaBinding.bind(includeCampoMarca);

      id = R.id.include_campo_modelo;
      View includeCampoModelo = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoModelo == null) {
        break missingId;
      }
      IncludeCampoModeloBinding binding_includeCampoModelo = IncludeCampoModeloBinding.bind(includeCampoModelo);

      // The root is cast to LinearLayout, so binding a tree with another root type fails here with
      // a ClassCastException.
      return new ActivityVeiculoMarcaModeloBinding((LinearLayout) rootView, binding_includeCampoMarca, binding_includeCampoModelo);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
