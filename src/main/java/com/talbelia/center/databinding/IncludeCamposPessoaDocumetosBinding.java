/*
 * Binds the include_campos_pessoa_documetos layout, a LinearLayout root that groups three included
 * layouts: include_campo_email, linear_layout_cpf and linear_layout_rg. Each field of the holder
 * is itself a binding. bind finds the included root by ID and passes it to that binding's bind, so
 * a caller reaches an inner view through linearLayoutCpf and then that binding's own fields.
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
 * Binds include_campos_pessoa_documetos.xml (area meus-dados).
 */
public final class IncludeCamposPessoaDocumetosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other two fields, this one's ID follows the include_campo_ naming rather than
   * linear_layout_, and bind looks it up under include_campo_email.
   */
  @NonNull
  public final IncludeCampoEmailBinding includeCampoEmail;

  @NonNull
  public final IncludeLinearLayoutCpfBinding linearLayoutCpf;

  @NonNull
  public final IncludeLinearLayoutRgBinding linearLayoutRg;

  private IncludeCamposPessoaDocumetosBinding(@NonNull LinearLayout rootView, @NonNull IncludeCampoEmailBinding includeCampoEmail, @NonNull IncludeLinearLayoutCpfBinding linearLayoutCpf, @NonNull IncludeLinearLayoutRgBinding linearLayoutRg) {
    this.rootView = rootView;
    this.includeCampoEmail = includeCampoEmail;
    this.linearLayoutCpf = linearLayoutCpf;
    this.linearLayoutRg = linearLayoutRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCamposPessoaDocumetosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCamposPessoaDocumetosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_campos_pessoa_documetos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCamposPessoaDocumetosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is email, then cpf, then rg. The first absent included root, or the first failure
      // inside a nested bind, ends the method.
      id = R.id.include_campo_email;
      View includeCampoEmail = ViewBindings.findChildViewById(rootView, id);
      if (includeCampoEmail == null) {
        break missingId;
      }
      IncludeCampoEmailBinding binding_includeCampoEmail = IncludeCampoEmailBinding.bind(includeCampoEmail);

      id = R.id.linear_layout_cpf;
      View linearLayoutCpf = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCpf == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates unchanged, so its message names an ID from
      // the cpf layout, not one of the three IDs in this file.
      IncludeLinearLayoutCpfBinding binding_linearLayoutCpf = IncludeLinearLayoutCpfBinding.bind(linearLayoutCpf);

      id = R.id.linear_layout_rg;
      View linearLayoutRg = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRg == null) {
        break missingId;
      }
      IncludeLinearLayoutRgBinding binding_linearLayoutRg = IncludeLinearLayoutRgBinding.bind(linearLayoutRg);

      return new IncludeCamposPessoaDocumetosBinding((LinearLayout) rootView, binding_includeCampoEmail, binding_linearLayoutCpf, binding_linearLayoutRg);
    }
    // Only the three included-root lookups come here. Missing views inside those layouts are
    // reported by the nested binds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
