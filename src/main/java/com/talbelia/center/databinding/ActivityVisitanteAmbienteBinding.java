/*
 * Gives typed access to a screen under a LinearLayout root holding a BuscarButtonLinearLayout, a
 * ConstraintLayout, two included sub-layouts, two text views, a TextInputLayoutView, a
 * ProgressbarLinearLayout, a RecyclerView and a ScrollView. inflate builds the tree and passes it
 * to bind. bind finds all ten required children in a fixed order, wraps the two includes in their
 * own bindings, and returns a binding only if every one was found. Three fields use the app's own
 * view classes, so the layout must declare those exact classes at their IDs.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;
import com.talbelia.center.viewModel.BuscarButtonLinearLayout;
import com.talbelia.center.viewModel.ProgressbarLinearLayout;
import com.talbelia.center.viewModel.TextInputLayoutView;

/**
 * Binding for activity_visitante_ambiente, whose root is a LinearLayout.
 */
public final class ActivityVisitanteAmbienteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the app's BuscarButtonLinearLayout; a view of another class at this ID makes bind
   * fail with a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final BuscarButtonLinearLayout buscarButtonLinearLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final IncludeAvancarBinding includeAvancar;

  @NonNull
  public final IncludeSemResultadoBinding includeSemResultado;

  @NonNull
  public final TextView listaConvidadostextoView;

  /**
   * The same typing rule applies here to TextInputLayoutView.
   */
  @NonNull
  public final TextInputLayoutView nomeTextInputLayoutView;

  /**
   * The same typing rule applies to ProgressbarLinearLayout.
   */
  @NonNull
  public final ProgressbarLinearLayout progressbarLinearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textoView;

  /**
   * Private; bind passes only views it has found, so none of these fields is null.
   */
  private ActivityVisitanteAmbienteBinding(@NonNull LinearLayout rootView,
      @NonNull BuscarButtonLinearLayout buscarButtonLinearLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull IncludeAvancarBinding includeAvancar,
      @NonNull IncludeSemResultadoBinding includeSemResultado,
      @NonNull TextView listaConvidadostextoView,
      @NonNull TextInputLayoutView nomeTextInputLayoutView,
      @NonNull ProgressbarLinearLayout progressbarLinearLayout, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView, @NonNull TextView textoView) {
    this.rootView = rootView;
    this.buscarButtonLinearLayout = buscarButtonLinearLayout;
    this.constraintLayout = constraintLayout;
    this.includeAvancar = includeAvancar;
    this.includeSemResultado = includeSemResultado;
    this.listaConvidadostextoView = listaConvidadostextoView;
    this.nomeTextInputLayoutView = nomeTextInputLayoutView;
    this.progressbarLinearLayout = progressbarLinearLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textoView = textoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment.
   */
  @NonNull
  public static ActivityVisitanteAmbienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitanteAmbienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets its LinearLayout root rather than the
    // parent; attaching follows only on request.
    View root = inflater.inflate(R.layout.activity_visitante_ambiente, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitanteAmbienteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Looked up first, so if it is missing together with others, the exception names
      // buscarButtonLinearLayout.
      id = R.id.buscarButtonLinearLayout;
      BuscarButtonLinearLayout buscarButtonLinearLayout = ViewBindings.findChildViewById(rootView,
          id);
      if (buscarButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Includes are found as plain Views and then wrapped by their own bindings.
      id = R.id.includeAvancar;
      View includeAvancar = ViewBindings.findChildViewById(rootView, id);
      if (includeAvancar == null) {
        break missingId;
      }
      IncludeAvancarBinding binding_includeAvancar = IncludeAvancarBinding.bind(includeAvancar);

      id = R.id.includeSemResultado;
      View includeSemResultado = ViewBindings.findChildViewById(rootView, id);
      if (includeSemResultado == null) {
        break missingId;
      }
      IncludeSemResultadoBinding binding_includeSemResultado = IncludeSemResultadoBinding.bind(
          includeSemResultado);

      // For example, with the first four children present and this one absent, the block ends with
      // id equal to R.id.listaConvidadostextoView and the message names it.
      id = R.id.listaConvidadostextoView;
      TextView listaConvidadostextoView = ViewBindings.findChildViewById(rootView, id);
      if (listaConvidadostextoView == null) {
        break missingId;
      }

      id = R.id.nomeTextInputLayoutView;
      TextInputLayoutView nomeTextInputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (nomeTextInputLayoutView == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textoView;
      TextView textoView = ViewBindings.findChildViewById(rootView, id);
      if (textoView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityVisitanteAmbienteBinding((LinearLayout) rootView, buscarButtonLinearLayout,
          constraintLayout, binding_includeAvancar, binding_includeSemResultado,
          listaConvidadostextoView, nomeTextInputLayoutView, progressbarLinearLayout, recyclerView,
          scrollView, textoView);
    }
    // Reached only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes out through inflate as well without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
