/*
 * Binds include_pessoa_check_responsavel_unidade, holding its LinearLayout root and one
 * AppCompatCheckBox found inside it. Inflating with or without a parent ends in bind, which is
 * also the entry point for a root the caller already has. bind builds the object through the
 * private constructor only after the lookup finds the checkbox. Otherwise it throws an exception
 * that names the missing ID.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbelia.center.R;

/**
 * Binds include_pessoa_check_responsavel_unidade.xml (area meus-dados).
 */
public final class IncludePessoaCheckResponsavelUnidadeBinding implements ViewBinding {
  /**
   * Kept only to return from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: callers read or change the checkbox state through this field, which is
   * assigned once.
   */
  @NonNull
  public final AppCompatCheckBox responsavelUnidadeCheckBox;

  /**
   * Private; bind is the only path to an instance.
   */
  private IncludePessoaCheckResponsavelUnidadeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox responsavelUnidadeCheckBox) {
    this.rootView = rootView;
    this.responsavelUnidadeCheckBox = responsavelUnidadeCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePessoaCheckResponsavelUnidadeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout parameters and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePessoaCheckResponsavelUnidadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only guides layout parameters; the optional attach happens through
    // addView below.
    View root = inflater.inflate(R.layout.include_pessoa_check_responsavel_unidade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePessoaCheckResponsavelUnidadeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.responsavelUnidadeCheckBox;
      // A null result means the layout has no view with this ID below its root.
      AppCompatCheckBox responsavelUnidadeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (responsavelUnidadeCheckBox == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other type fails on this cast.
      return new IncludePessoaCheckResponsavelUnidadeBinding((LinearLayout) rootView, responsavelUnidadeCheckBox);
    }
    // Runs only after the break, with id still naming the checkbox lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
