/*
 * Exposes the views of activity_lista_convidados_visitantes: a ButtonCornerRadiusView, two
 * Buttons, a ListView, a plain View, and two included blocks bound through IncludeAvancarBinding
 * and IncludeListaVaziaBinding. bind walks the seven children in a fixed order and binds each
 * include right after finding it. It returns a populated instance or throws on the first absent
 * ID. inflate only produces the tree and optionally adds it to a parent before delegating to bind.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.ButtonCornerRadiusView;

/**
 * Binding for activity_lista_convidados_visitantes, whose root is a LinearLayout.
 */
public final class ActivityListaConvidadosVisitantesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCornerRadiusView buttonView;

  @NonNull
  public final Button contatosButton;

  @NonNull
  public final IncludeAvancarBinding includeAvancar;

  @NonNull
  public final IncludeListaVaziaBinding includeListaVazia;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  /**
   * A framework ListView rather than a RecyclerView, so its rows come from a ListAdapter.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final Button manualmenteButton;

  /**
   * contatosButton and manualmenteButton share a type, so swapping them in the call from bind
   * would still compile; the argument order must match the fields.
   */
  private ActivityListaConvidadosVisitantesBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCornerRadiusView buttonView, @NonNull Button contatosButton,
      @NonNull IncludeAvancarBinding includeAvancar,
      @NonNull IncludeListaVaziaBinding includeListaVazia, @NonNull View lineView,
      @NonNull ListView listView, @NonNull Button manualmenteButton) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.contatosButton = contatosButton;
    this.includeAvancar = includeAvancar;
    this.includeListaVazia = includeListaVazia;
    this.lineView = lineView;
    this.listView = listView;
    this.manualmenteButton = manualmenteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaConvidadosVisitantesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaConvidadosVisitantesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, not the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_lista_convidados_visitantes, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaConvidadosVisitantesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.buttonView;
      // The generic lookup takes its type from the variable, so a view of another class under this
      // ID fails with ClassCastException rather than returning null.
      ButtonCornerRadiusView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.contatosButton;
      Button contatosButton = ViewBindings.findChildViewById(rootView, id);
      if (contatosButton == null) {
        break missingId;
      }

      id = R.id.includeAvancar;
      View includeAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeAvancar == null) {
        break missingId;
      }
      IncludeAvancarBinding binding_includeAvancar = IncludeAvancarBinding.bind(includeAvancar);

      id = R.id.includeListaVazia;
      View includeListaVazia = ViewBindings.findChildViewById(rootView, id);
      if (includeListaVazia == null) {
        break missingId;
      }
      // Both includes are bound as soon as they are found, before lineView, listView and
      // manualmenteButton are checked.
      IncludeListaVaziaBinding binding_includeListaVazia = IncludeListaVaziaBinding.bind(
          includeListaVazia);

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.manualmenteButton;
      Button manualmenteButton = ViewBindings.findChildViewById(rootView, id);
      if (manualmenteButton == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's return type and throws if the layout root is of
      // another class.
      return new ActivityListaConvidadosVisitantesBinding((LinearLayout) rootView, buttonView,
          contatosButton, binding_includeAvancar, binding_includeListaVazia, lineView, listView,
          manualmenteButton);
    }
    // For example, a layout without manualmenteButton passes six checks, leaves id at
    // R.id.manualmenteButton, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
