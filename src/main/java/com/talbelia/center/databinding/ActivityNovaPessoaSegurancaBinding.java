/*
 * Binds activity_nova_pessoa_seguranca, whose only child reference is one included layout with its
 * own binding. Both inflate methods end in bind. bind finds that include by id, binds it, and
 * wraps it together with the root.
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

import com.talbelia.center.R;

/**
 * Binds activity_nova_pessoa_seguranca.xml (area meus-dados).
 */
public final class ActivityNovaPessoaSegurancaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields of the included layout are reached through this nested binding.
   */
  @NonNull
  public final IncludeCamposPessoaSegurancaBinding includeCamposPessoaSeguranca;

  private ActivityNovaPessoaSegurancaBinding(@NonNull LinearLayout rootView, @NonNull IncludeCamposPessoaSegurancaBinding includeCamposPessoaSeguranca) {
    this.rootView = rootView;
    this.includeCamposPessoaSeguranca = includeCamposPessoaSeguranca;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovaPessoaSegurancaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovaPessoaSegurancaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. Attaching, when requested, goes through addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_nova_pessoa_seguranca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovaPessoaSegurancaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup the labelled block keeps the same shape: if the include is missing,
      // the break leaves this id in place for the error message.
      id = R.id.include_campos_pessoa_seguranca;
      View includeCamposPessoaSeguranca = ViewBindings.findChildViewById(rootView, id);
      if (includeCamposPessoaSeguranca == null) {
        break missingId;
      }
      IncludeCamposPessoaSegurancaBinding binding_includeCamposPessoaSeguranca = IncludeCamposPessoaSegurancaBinding.bind(includeCamposPessoaSeguranca);

      // The cast assumes the layout root is a LinearLayout. Calling bind on any other root view
      // fails here with a ClassCastException.
      return new ActivityNovaPessoaSegurancaBinding((LinearLayout) rootView, binding_includeCamposPessoaSeguranca);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
