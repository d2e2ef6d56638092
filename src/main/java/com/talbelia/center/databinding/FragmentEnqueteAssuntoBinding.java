/*
 * Collects typed references for an inflated fragment_enquete_assunto tree rooted in a ScrollView.
 * The tree holds two text input fields, a spinner, and three included layouts, each turned into
 * its own binding. Both inflate overloads end in bind, which walks six ids in a fixed order. bind
 * wraps each include in its binding as soon as it is found and constructs the outer binding only
 * after the last lookup succeeds. Any missing child makes bind throw with that child's resource
 * name, and no binding is returned.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;

/**
 * Binds fragment_enquete_assunto. Every view below is required; bind throws naming the first id it does not find.
 */
public final class FragmentEnqueteAssuntoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the binding of the included dataFim layout, not the included view itself.
   */
  @NonNull
  public final IncludeEnqueteDataFimBinding dataFim;

  @NonNull
  public final IncludeEnqueteDataInicioBinding dataInicio;

  @NonNull
  public final TextInputEditText descricaoEditText;

  @NonNull
  public final IncludeCaracteresRestantesBinding includeCaracter;

  @NonNull
  public final Spinner quemPodeVotarSpinner;

  @NonNull
  public final TextInputEditText tituloEditText;

  private FragmentEnqueteAssuntoBinding(@NonNull ScrollView rootView,
      @NonNull IncludeEnqueteDataFimBinding dataFim,
      @NonNull IncludeEnqueteDataInicioBinding dataInicio,
      @NonNull TextInputEditText descricaoEditText,
      @NonNull IncludeCaracteresRestantesBinding includeCaracter,
      @NonNull Spinner quemPodeVotarSpinner, @NonNull TextInputEditText tituloEditText) {
    this.rootView = rootView;
    this.dataFim = dataFim;
    this.dataInicio = dataInicio;
    this.descricaoEditText = descricaoEditText;
    this.includeCaracter = includeCaracter;
    this.quemPodeVotarSpinner = quemPodeVotarSpinner;
    this.tituloEditText = tituloEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentEnqueteAssuntoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnqueteAssuntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params only. Attaching happens on the
    // next lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enquete_assunto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnqueteAssuntoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. A break therefore leaves it naming the first missing child in
    // the order dataFim, dataInicio, descricaoEditText, includeCaracter, quemPodeVotarSpinner,
    // tituloEditText.
    missingId: {
      id = R.id.dataFim;
      View dataFim = ViewBindings.findChildViewById(rootView, id);
      if (dataFim == null) {
        break missingId;
      }
      // Each included layout is bound right after it is found, before the later lookups. Whatever
      // IncludeEnqueteDataFimBinding.bind does with this view therefore runs before the remaining
      // ids are checked.
      IncludeEnqueteDataFimBinding binding_dataFim = IncludeEnqueteDataFimBinding.bind(dataFim);

      id = R.id.dataInicio;
      View dataInicio = ViewBindings.findChildViewById(rootView, id);
      if (dataInicio == null) {
        break missingId;
      }
      // dataInicio uses a different binding class from dataFim, so each include is typed by its
      // own layout even though both are found the same way.
      IncludeEnqueteDataInicioBinding binding_dataInicio = IncludeEnqueteDataInicioBinding.bind(dataInicio);

      id = R.id.descricaoEditText;
      TextInputEditText descricaoEditText = ViewBindings.findChildViewById(rootView, id);
      if (descricaoEditText == null) {
        break missingId;
      }

      id = R.id.includeCaracter;
      View includeCaracter = ViewBindings.findChildViewById(rootView, id);
      if (includeCaracter == null) {
        break missingId;
      }
      // This is the same binding class that FragmentDocumentosIdentificacaoBinding uses for its
      // includeCaracteresRestantes, here reached under the id includeCaracter.
      IncludeCaracteresRestantesBinding binding_includeCaracter = IncludeCaracteresRestantesBinding.bind(includeCaracter);

      id = R.id.quemPodeVotarSpinner;
      Spinner quemPodeVotarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (quemPodeVotarSpinner == null) {
        break missingId;
      }

      id = R.id.tituloEditText;
      TextInputEditText tituloEditText = ViewBindings.findChildViewById(rootView, id);
      if (tituloEditText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; descricaoEditText and tituloEditText
      // share a type, so a swap would still compile.
      return new FragmentEnqueteAssuntoBinding((ScrollView) rootView, binding_dataFim,
          binding_dataInicio, descricaoEditText, binding_includeCaracter, quemPodeVotarSpinner,
          tituloEditText);
    }
    // If only tituloEditText is missing, all three include bindings were already created, and the
    // message ends with a name of the form package:id/tituloEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
