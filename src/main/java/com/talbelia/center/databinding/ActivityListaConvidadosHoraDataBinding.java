/*
 * Binds activity_lista_convidados_hora_data to typed fields: three DateViewLinearLayout views, a
 * title TextView and an included block bound through IncludeAvancarBinding. Every inflation path
 * ends in bind, which fetches the five children under the root one after another. It builds the
 * object only when all five are present; otherwise it throws a NullPointerException naming the
 * absent view. Fields are final and set once, so a binding always refers to the tree it was built
 * from.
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
import com.talbelia.center.viewModel.DateViewLinearLayout;

/**
 * Binding for activity_lista_convidados_hora_data, whose root is a LinearLayout.
 */
public final class ActivityListaConvidadosHoraDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three date fields share one custom type and differ only by ID, so swapping IDs in the
   * layout swaps what each field points to without any error.
   */
  @NonNull
  public final DateViewLinearLayout dataView;

  @NonNull
  public final DateViewLinearLayout horaFimView;

  @NonNull
  public final DateViewLinearLayout horainicioView;

  /**
   * A binding object, not a View; the included root and its children are reached through it.
   */
  @NonNull
  public final IncludeAvancarBinding includeAvancar;

  @NonNull
  public final TextView tituloTextView;

  private ActivityListaConvidadosHoraDataBinding(@NonNull LinearLayout rootView,
      @NonNull DateViewLinearLayout dataView, @NonNull DateViewLinearLayout horaFimView,
      @NonNull DateViewLinearLayout horainicioView, @NonNull IncludeAvancarBinding includeAvancar,
      @NonNull TextView tituloTextView) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.horaFimView = horaFimView;
    this.horainicioView = horainicioView;
    this.includeAvancar = includeAvancar;
    this.tituloTextView = tituloTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaConvidadosHoraDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and its XML layout parameters are not
    // applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaConvidadosHoraDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lista_convidados_hora_data, parent, false);
    if (attachToParent) {
      // Attaching here, after inflating with attachToRoot false, means bind gets the layout root.
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaConvidadosHoraDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dataView;
      // The generic lookup takes its type from the variable, so a view of an unrelated class under
      // this ID fails with ClassCastException rather than yielding null.
      DateViewLinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.horaFimView;
      DateViewLinearLayout horaFimView = ViewBindings.findChildViewById(rootView, id);
      if (horaFimView == null) {
        break missingId;
      }

      id = R.id.horainicioView;
      DateViewLinearLayout horainicioView = ViewBindings.findChildViewById(rootView, id);
      if (horainicioView == null) {
        break missingId;
      }

      id = R.id.includeAvancar;
      View includeAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeAvancar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above succeeds.
      IncludeAvancarBinding binding_includeAvancar = IncludeAvancarBinding.bind(includeAvancar);

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      return new ActivityListaConvidadosHoraDataBinding((LinearLayout) rootView, dataView,
          horaFimView, horainicioView, binding_includeAvancar, tituloTextView);
    }
    // Converts the failing ID to its resource name for the exception text. For example,
    // R.id.horaFimView becomes a string of the form package:id/horaFimView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
