/*
 * Inflates or binds activity_visitante_datas and exposes its four required children as final
 * fields next to the LinearLayout root. inflate always ends in bind, which looks each id up under
 * the root in field order. bind wraps the includeAvancar view in an IncludeAvancarBinding and only
 * then calls the private constructor. The first id not found aborts bind with an exception naming
 * it.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.DatasVisitantesView;
import com.talbelia.center.viewModel.TipoValidacaoHorariosPrevisaoView;

/**
 * Binding for activity_visitante_datas, whose root is a LinearLayout.
 */
public final class ActivityVisitanteDatasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatasVisitantesView datasView;

  /**
   * Nested binding for the included block, built by IncludeAvancarBinding.bind from the view found
   * under R.id.includeAvancar.
   */
  @NonNull
  public final IncludeAvancarBinding includeAvancar;

  @NonNull
  public final TextView textoView;

  @NonNull
  public final TipoValidacaoHorariosPrevisaoView validacoesView;

  private ActivityVisitanteDatasBinding(@NonNull LinearLayout rootView,
      @NonNull DatasVisitantesView datasView, @NonNull IncludeAvancarBinding includeAvancar,
      @NonNull TextView textoView, @NonNull TipoValidacaoHorariosPrevisaoView validacoesView) {
    this.rootView = rootView;
    this.datasView = datasView;
    this.includeAvancar = includeAvancar;
    this.textoView = textoView;
    this.validacoesView = validacoesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitanteDatasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitanteDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root; parent, when given, only supplies
    // layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_visitante_datas, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitanteDatasBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id set to the id just tried, and the exception after the
    // block reports that id. For example, if textoView is absent but datasView and includeAvancar
    // are present, the message names textoView and validacoesView is never checked.
    missingId: {
      id = R.id.datasView;
      DatasVisitantesView datasView = ViewBindings.findChildViewById(rootView, id);
      if (datasView == null) {
        break missingId;
      }

      id = R.id.includeAvancar;
      View includeAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeAvancar == null) {
        break missingId;
      }
      IncludeAvancarBinding binding_includeAvancar = IncludeAvancarBinding.bind(includeAvancar);

      id = R.id.textoView;
      TextView textoView = ViewBindings.findChildViewById(rootView, id);
      if (textoView == null) {
        break missingId;
      }

      id = R.id.validacoesView;
      TipoValidacaoHorariosPrevisaoView validacoesView = ViewBindings.findChildViewById(rootView,
          id);
      if (validacoesView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root given to bind is not a LinearLayout.
      return new ActivityVisitanteDatasBinding((LinearLayout) rootView, datasView,
          binding_includeAvancar, textoView, validacoesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
