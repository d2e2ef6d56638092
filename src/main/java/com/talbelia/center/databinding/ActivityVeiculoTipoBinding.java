/*
 * Binds the vehicle-type screen, whose only required child is one included sub-layout under a
 * LinearLayout root. inflate builds the tree and hands it to bind, which wraps that include in its
 * own binding or throws if it is absent.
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
 * Binds activity_veiculo_tipo.xml (area meus-dados).
 */
public final class ActivityVeiculoTipoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTipoAutomovelBinding includeTipoAutomovel;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private ActivityVeiculoTipoBinding(@NonNull LinearLayout rootView, @NonNull IncludeTipoAutomovelBinding includeTipoAutomovel) {
    this.rootView = rootView;
    this.includeTipoAutomovel = includeTipoAutomovel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVeiculoTipoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeiculoTipoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so that bind receives this layout's root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_veiculo_tipo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeiculoTipoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the exception can only name include_tipo_automovel.
    missingId: {
      id = R.id.include_tipo_automovel;
      View includeTipoAutomovel = ViewBindings.findChildViewById(rootView, id);
      if (includeTipoAutomovel == null) {
        break missingId;
      }
      IncludeTipoAutomovelBinding binding_includeTipoAutomovel = IncludeTipoAutomovelBinding.bind(includeTipoAutomovel);

      // The root cast requires a LinearLayout.
      return new ActivityVeiculoTipoBinding((LinearLayout) rootView, binding_includeTipoAutomovel);
    }
    // id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
