/*
 * Binds the fragment_previsao_servico layout, a ScrollView whose only required child is an
 * included layout with the ID include_dias_semana. Because there is a single lookup, bind has no
 * labeled block and throws directly when the include is absent. Otherwise it wraps the include in
 * IncludeDiasSemanaBinding.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

public final class FragmentPrevisaoServicoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IncludeDiasSemanaBinding includeDiasSemana;

  private FragmentPrevisaoServicoBinding(@NonNull ScrollView rootView,
      @NonNull IncludeDiasSemanaBinding includeDiasSemana) {
    this.rootView = rootView;
    this.includeDiasSemana = includeDiasSemana;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrevisaoServicoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrevisaoServicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind receives the ScrollView rather than parent.
    View root = inflater.inflate(R.layout.fragment_previsao_servico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrevisaoServicoBinding bind(@NonNull View rootView) {
    // The ID uses the snake_case name include_dias_semana while the field is includeDiasSemana.
    // Renaming the ID in the layout requires changing both references to it in this method.
    View includeDiasSemana = ViewBindings.findChildViewById(rootView, R.id.include_dias_semana);
    if (includeDiasSemana == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.include_dias_semana)));
    }
    IncludeDiasSemanaBinding binding_includeDiasSemana = IncludeDiasSemanaBinding.bind(includeDiasSemana);

    // The cast throws ClassCastException if the root is not a ScrollView.
    return new FragmentPrevisaoServicoBinding((ScrollView) rootView, binding_includeDiasSemana);
  }
}
