/*
 * Wraps include_campo_especie and exposes especieTextInputEditText and especieTextInputLayout as
 * fields. Both inflate overloads end in bind, which looks up the two IDs under the inflated root
 * in that order. bind returns an instance only when both are present. Otherwise it throws a
 * NullPointerException that carries the resource name of the first missing view.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talbelia.center.R;

/**
 * Binds include_campo_especie.xml (area meus-dados).
 */
public final class IncludeCampoEspecieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText especieTextInputEditText;

  @NonNull
  public final TextInputLayout especieTextInputLayout;

  /**
   * Private so that instances exist only after bind has confirmed that both views are present.
   */
  private IncludeCampoEspecieBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText especieTextInputEditText, @NonNull TextInputLayout especieTextInputLayout) {
    this.rootView = rootView;
    this.especieTextInputEditText = especieTextInputEditText;
    this.especieTextInputLayout = especieTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCampoEspecieBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller is
    // responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCampoEspecieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root's layout params fit that parent.
    // The explicit addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_campo_especie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCampoEspecieBinding bind(@NonNull View rootView) {
    int id;
    // If especieTextInputEditText is missing, id stays R.id.especieTextInputEditText and the
    // layout lookup is skipped.
    missingId: {
      id = R.id.especieTextInputEditText;
      TextInputEditText especieTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (especieTextInputEditText == null) {
        break missingId;
      }

      id = R.id.especieTextInputLayout;
      TextInputLayout especieTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (especieTextInputLayout == null) {
        break missingId;
      }

      return new IncludeCampoEspecieBinding((LinearLayout) rootView, especieTextInputEditText, especieTextInputLayout);
    }
    // Converts the failing ID into its resource name so that the exception message identifies
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
