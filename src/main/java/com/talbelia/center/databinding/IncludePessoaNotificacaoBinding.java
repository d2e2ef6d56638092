/*
 * Binds include_pessoa_notificacao, keeping its LinearLayout root and the AppCompatCheckBox found
 * under it. Both inflate overloads inflate the layout and pass the root to bind, and existing
 * roots can go to bind directly. bind returns a binding only when the checkbox lookup succeeds;
 * otherwise it throws.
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
 * Binds include_pessoa_notificacao.xml (area meus-dados).
 */
public final class IncludePessoaNotificacaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor; never null once bind has returned.
   */
  @NonNull
  public final AppCompatCheckBox pessoaNotificacaoCheckBox;

  /**
   * Private, so every instance is created by bind after the checkbox was found.
   */
  private IncludePessoaNotificacaoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox pessoaNotificacaoCheckBox) {
    this.rootView = rootView;
    this.pessoaNotificacaoCheckBox = pessoaNotificacaoCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePessoaNotificacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePessoaNotificacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.include_pessoa_notificacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePessoaNotificacaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pessoaNotificacaoCheckBox;
      // A null result means the ID is absent below the root and leads to the throw.
      AppCompatCheckBox pessoaNotificacaoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pessoaNotificacaoCheckBox == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new IncludePessoaNotificacaoBinding((LinearLayout) rootView, pessoaNotificacaoCheckBox);
    }
    // The resource name of the failed ID makes the exception say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
