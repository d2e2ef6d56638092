/*
 * Binds include_pessoa_check_estrangeira, holding its LinearLayout root and the AppCompatCheckBox
 * inside it. The two inflate overloads differ only in whether a parent is given and whether the
 * root is added to it; both hand the root to bind. bind resolves the checkbox by ID. It returns a
 * new binding on success and throws otherwise, so the public field is never null.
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
 * Binds include_pessoa_check_estrangeira.xml (area meus-dados).
 */
public final class IncludePessoaCheckEstrangeiraBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type narrows the View declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, bound once, with no setter.
   */
  @NonNull
  public final AppCompatCheckBox pessoaEstrangeiraCheckBox;

  /**
   * Private; reached only from bind, with the root cast to LinearLayout.
   */
  private IncludePessoaCheckEstrangeiraBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox pessoaEstrangeiraCheckBox) {
    this.rootView = rootView;
    this.pessoaEstrangeiraCheckBox = pessoaEstrangeiraCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePessoaCheckEstrangeiraBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePessoaCheckEstrangeiraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; the explicit addView below does the attaching,
    // which keeps the return value the layout root.
    View root = inflater.inflate(R.layout.include_pessoa_check_estrangeira, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePessoaCheckEstrangeiraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pessoaEstrangeiraCheckBox;
      // The search runs below the root; if the checkbox is absent the result is null and control
      // leaves the block.
      AppCompatCheckBox pessoaEstrangeiraCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pessoaEstrangeiraCheckBox == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and fails with a ClassCastException otherwise.
      return new IncludePessoaCheckEstrangeiraBinding((LinearLayout) rootView, pessoaEstrangeiraCheckBox);
    }
    // id is assigned before the only break, so the message names this checkbox's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
