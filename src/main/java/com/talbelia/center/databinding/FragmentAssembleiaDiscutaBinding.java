/*
 * Finds six children of a LinearLayout root, all required; two of them are included layouts, each
 * wrapped in its own binding. inflate inflates the layout and passes its root to bind. bind checks
 * the views in a fixed order and wraps each include as soon as it is found. It then returns the
 * full binding, or stops at the first missing id and throws. The views inside each include are
 * reached through its binding field rather than through fields of this class.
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

import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;

/**
 * Binds fragment_assembleia_discuta. Every view below is required; bind throws naming the first id it does not find.
 */
public final class FragmentAssembleiaDiscutaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button comentarButton;

  @NonNull
  public final TextInputEditText descricaoEditText;

  /**
   * Holds the binding that IncludeCaracteresRestantesBinding.bind built from the view found under
   * includeCaracter, not that view itself.
   */
  @NonNull
  public final IncludeCaracteresRestantesBinding includeCaracter;

  @NonNull
  public final IncludeSemResultadoBinding includeSemResultado;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout progressbarLinearLayout;

  private FragmentAssembleiaDiscutaBinding(@NonNull LinearLayout rootView,
      @NonNull Button comentarButton, @NonNull TextInputEditText descricaoEditText,
      @NonNull IncludeCaracteresRestantesBinding includeCaracter,
      @NonNull IncludeSemResultadoBinding includeSemResultado, @NonNull ListView listView,
      @NonNull LinearLayout progressbarLinearLayout) {
    this.rootView = rootView;
    this.comentarButton = comentarButton;
    this.descricaoEditText = descricaoEditText;
    this.includeCaracter = includeCaracter;
    this.includeSemResultado = includeSemResultado;
    this.listView = listView;
    this.progressbarLinearLayout = progressbarLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssembleiaDiscutaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssembleiaDiscutaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView below, not by the inflater; a true value with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_assembleia_discuta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssembleiaDiscutaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is comentarButton, descricaoEditText, includeCaracter, includeSemResultado,
      // listView, progressbarLinearLayout. If the button and edit text are found but
      // includeCaracter is absent, the break leaves id at R.id.includeCaracter and the message
      // carries that name; the later ids are not checked.
      id = R.id.comentarButton;
      Button comentarButton = ViewBindings.findChildViewById(rootView, id);
      if (comentarButton == null) {
        break missingId;
      }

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
      // The include is bound right away, before the remaining lookups, so its own bind runs even
      // when a later view is missing; that binding is then thrown away.
      IncludeCaracteresRestantesBinding binding_includeCaracter = IncludeCaracteresRestantesBinding.bind(includeCaracter);

      id = R.id.includeSemResultado;
      View includeSemResultado = ViewBindings.findChildViewById(rootView, id);
      if (includeSemResultado == null) {
        break missingId;
      }
      IncludeSemResultadoBinding binding_includeSemResultado = IncludeSemResultadoBinding.bind(includeSemResultado);

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressbarLinearLayout;
      LinearLayout progressbarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLinearLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException.
      return new FragmentAssembleiaDiscutaBinding((LinearLayout) rootView, comentarButton,
          descricaoEditText, binding_includeCaracter, binding_includeSemResultado, listView,
          progressbarLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
