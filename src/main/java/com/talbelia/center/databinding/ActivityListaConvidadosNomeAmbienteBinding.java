/*
 * Collects the views of activity_lista_convidados_nome_ambiente into one object: two TextViews, a
 * TextInputEditText, a RecyclerView, a ProgressbarLinearLayout and an included block bound through
 * IncludeAvancarBinding. Callers either inflate through one of the inflate overloads or pass an
 * existing tree to bind, and both routes run the same lookups under the root. If any of the six
 * children is absent, no binding is built and a NullPointerException names the first missing ID. A
 * returned instance therefore always has every field set.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;
import com.talbelia.center.viewModel.ProgressbarLinearLayout;

/**
 * Binding for activity_lista_convidados_nome_ambiente, whose root is a LinearLayout.
 */
public final class ActivityListaConvidadosNomeAmbienteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conteudoTextView;

  @NonNull
  public final IncludeAvancarBinding includeAvancar;

  /**
   * Typed as the Material TextInputEditText subclass, so its API is available without casting.
   */
  @NonNull
  public final TextInputEditText nomeEventoEditText;

  /**
   * Custom view type. Whatever view carries this ID is assigned to it, so the layout must declare
   * that class for the ID or the lookup throws ClassCastException.
   */
  @NonNull
  public final ProgressbarLinearLayout progressbarLinearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tituloTextView;

  /**
   * Takes views that bind has already checked; nothing here tests for null, which is why only bind
   * calls it.
   */
  private ActivityListaConvidadosNomeAmbienteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conteudoTextView, @NonNull IncludeAvancarBinding includeAvancar,
      @NonNull TextInputEditText nomeEventoEditText,
      @NonNull ProgressbarLinearLayout progressbarLinearLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tituloTextView) {
    this.rootView = rootView;
    this.conteudoTextView = conteudoTextView;
    this.includeAvancar = includeAvancar;
    this.nomeEventoEditText = nomeEventoEditText;
    this.progressbarLinearLayout = progressbarLinearLayout;
    this.recyclerView = recyclerView;
    this.tituloTextView = tituloTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaConvidadosNomeAmbienteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to decide where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaConvidadosNomeAmbienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_lista_convidados_nome_ambiente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaConvidadosNomeAmbienteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.conteudoTextView;
      TextView conteudoTextView = ViewBindings.findChildViewById(rootView, id);
      if (conteudoTextView == null) {
        break missingId;
      }

      id = R.id.includeAvancar;
      View includeAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeAvancar == null) {
        break missingId;
      }
      // The included block is bound before the remaining lookups, so its own bind runs even if a
      // later required view turns out to be absent.
      IncludeAvancarBinding binding_includeAvancar = IncludeAvancarBinding.bind(includeAvancar);

      id = R.id.nomeEventoEditText;
      TextInputEditText nomeEventoEditText = ViewBindings.findChildViewById(rootView, id);
      if (nomeEventoEditText == null) {
        break missingId;
      }

      id = R.id.progressbarLinearLayout;
      ProgressbarLinearLayout progressbarLinearLayout = ViewBindings.findChildViewById(rootView,
          id);
      if (progressbarLinearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      // All six references are non-null at this point, matching the @NonNull fields.
      return new ActivityListaConvidadosNomeAmbienteBinding((LinearLayout) rootView,
          conteudoTextView, binding_includeAvancar, nomeEventoEditText, progressbarLinearLayout,
          recyclerView, tituloTextView);
    }
    // Example: if only recyclerView is absent, the four earlier lookups pass, id holds
    // R.id.recyclerView, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
