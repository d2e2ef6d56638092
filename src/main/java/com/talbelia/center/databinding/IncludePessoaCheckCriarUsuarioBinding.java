/*
 * Binds include_pessoa_check_criar_usuario, exposing its AppCompatCheckBox under a LinearLayout
 * root. Each inflate path ends in bind. bind looks up the checkbox by ID and builds the object
 * only if the lookup succeeds. If it fails, bind throws instead of returning an object with a null
 * field.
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
 * Binds include_pessoa_check_criar_usuario.xml (area meus-dados).
 */
public final class IncludePessoaCheckCriarUsuarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AppCompatCheckBox, so isChecked and setChecked are available to callers; it is set once in
   * the constructor.
   */
  @NonNull
  public final AppCompatCheckBox criarUsuarioCheckBox;

  /**
   * Private; bind constructs instances only after a successful lookup.
   */
  private IncludePessoaCheckCriarUsuarioBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox criarUsuarioCheckBox) {
    this.rootView = rootView;
    this.criarUsuarioCheckBox = criarUsuarioCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePessoaCheckCriarUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePessoaCheckCriarUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, so the root returned is the layout's own root, which
    // bind casts.
    View root = inflater.inflate(R.layout.include_pessoa_check_criar_usuario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePessoaCheckCriarUsuarioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.criarUsuarioCheckBox;
      // findChildViewById returns null when the ID is absent below the root, which sends control
      // to the throw.
      AppCompatCheckBox criarUsuarioCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (criarUsuarioCheckBox == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new IncludePessoaCheckCriarUsuarioBinding((LinearLayout) rootView, criarUsuarioCheckBox);
    }
    // Reached only when the checkbox lookup returns null; the resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
