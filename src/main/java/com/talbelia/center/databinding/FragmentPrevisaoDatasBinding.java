/*
 * Binds the fragment_previsao_datas layout, a ScrollView that contains two custom views,
 * DatasVisitantesView and TipoValidacaoHorariosPrevisaoView. inflate inflates the layout and
 * forwards the new root to bind. bind finds datasView and then validacoesView by ID and returns
 * the holder, or throws a NullPointerException naming the first one missing.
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
import com.talbelia.center.viewModel.DatasVisitantesView;
import com.talbelia.center.viewModel.TipoValidacaoHorariosPrevisaoView;

public final class FragmentPrevisaoDatasBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DatasVisitantesView datasView;

  @NonNull
  public final TipoValidacaoHorariosPrevisaoView validacoesView;

  private FragmentPrevisaoDatasBinding(@NonNull ScrollView rootView,
      @NonNull DatasVisitantesView datasView,
      @NonNull TipoValidacaoHorariosPrevisaoView validacoesView) {
    this.rootView = rootView;
    this.datasView = datasView;
    this.validacoesView = validacoesView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrevisaoDatasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrevisaoDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the ScrollView itself. If attachToParent is
    // true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_previsao_datas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrevisaoDatasBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.datasView;
      DatasVisitantesView datasView = ViewBindings.findChildViewById(rootView, id);
      if (datasView == null) {
        break missingId;
      }

      id = R.id.validacoesView;
      TipoValidacaoHorariosPrevisaoView validacoesView = ViewBindings.findChildViewById(rootView, id);
      if (validacoesView == null) {
        break missingId;
      }

      // The ScrollView cast fails with ClassCastException if bind is given a view whose root is of
      // a different type.
      return new FragmentPrevisaoDatasBinding((ScrollView) rootView, datasView, validacoesView);
    }
    // For example, if datasView is found and validacoesView is absent, id is left as
    // R.id.validacoesView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
