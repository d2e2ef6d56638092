/*
 * Declares the view fields and factory methods shared by the activity_entregar_correspondencia
 * data binding, and leaves the variable handling to a subclass. The inflate overloads all end in
 * ViewDataBinding.inflateInternal, and the bind overloads end in ViewDataBinding.bind, each for
 * the same layout resource. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass receives the views through the protected
 * constructor and stores the view model in mViewModel from its setViewModel, which getViewModel
 * then reads back.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talbelia.center.R;
import com.talbelia.center.viewModel.EntregarCorrespondenciaViewModel;

/**
 * Data-binding base class for activity_entregar_correspondencia. ActivityEntregarCorrespondenciaBindingImpl
 * fills every view field from the mapBindings slots and binds the document, notes and code fields
 * to the view model.
 */
public abstract class ActivityEntregarCorrespondenciaBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSalvar;

  @NonNull
  public final Button correspondenciaImageButtonVisualizar;

  @NonNull
  public final TextInputEditText entregaCodigoEditText;

  @NonNull
  public final TextInputLayout entregaCodigoLayout;

  @NonNull
  public final TextInputEditText entregaDocumentoEditText;

  @NonNull
  public final TextInputEditText entregaObservacaoEditText;

  @NonNull
  public final LinearLayout entregarLinear;

  /**
   * A nested binding object for the included layout, not a View; its own fields reach the views
   * inside the include.
   */
  @NonNull
  public final IncludeCorrespondenciaDadosRecebimentoBinding includeCorrespondenciaDadosRecebimento;

  /**
   * Same for the toolbar include: the ToolbarBinding wraps the included view rather than exposing
   * it directly.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final RadioButton radioAssinatura;

  @NonNull
  public final RadioButton radioAutomatica;

  @NonNull
  public final RadioButton radioCodigo;

  @NonNull
  public final Spinner spinnerPessoas;

  @NonNull
  public final RadioGroup tipoRetiradaRadioGroup;

  @Bindable
  protected EntregarCorrespondenciaViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to keep for
   * updateRegistration; the other arguments are stored as they come.
   */
  protected ActivityEntregarCorrespondenciaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSalvar, Button correspondenciaImageButtonVisualizar,
      TextInputEditText entregaCodigoEditText, TextInputLayout entregaCodigoLayout,
      TextInputEditText entregaDocumentoEditText, TextInputEditText entregaObservacaoEditText,
      LinearLayout entregarLinear,
      IncludeCorrespondenciaDadosRecebimentoBinding includeCorrespondenciaDadosRecebimento,
      ToolbarBinding includeToolbar, RadioButton radioAssinatura, RadioButton radioAutomatica,
      RadioButton radioCodigo, Spinner spinnerPessoas, RadioGroup tipoRetiradaRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSalvar = btnSalvar;
    this.correspondenciaImageButtonVisualizar = correspondenciaImageButtonVisualizar;
    this.entregaCodigoEditText = entregaCodigoEditText;
    this.entregaCodigoLayout = entregaCodigoLayout;
    this.entregaDocumentoEditText = entregaDocumentoEditText;
    this.entregaObservacaoEditText = entregaObservacaoEditText;
    this.entregarLinear = entregarLinear;
    this.includeCorrespondenciaDadosRecebimento = includeCorrespondenciaDadosRecebimento;
    this.includeToolbar = includeToolbar;
    this.radioAssinatura = radioAssinatura;
    this.radioAutomatica = radioAutomatica;
    this.radioCodigo = radioCodigo;
    this.spinnerPessoas = spinnerPessoas;
    this.tipoRetiradaRadioGroup = tipoRetiradaRadioGroup;
  }

  /**
   * Abstract so the subclass can both store the value and mark its bindings dirty before a rebind.
   */
  public abstract void setViewModel(@Nullable EntregarCorrespondenciaViewModel viewModel);

  @Nullable
  public EntregarCorrespondenciaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEntregarCorrespondenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set with
    // DataBindingUtil.setDefaultComponent, or null when none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEntregarCorrespondenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
    // binds the layout's own root view either way.
    return ViewDataBinding.<ActivityEntregarCorrespondenciaBinding>inflateInternal(inflater, R.layout.activity_entregar_correspondencia, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEntregarCorrespondenciaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEntregarCorrespondenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityEntregarCorrespondenciaBinding>inflateInternal(inflater, R.layout.activity_entregar_correspondencia, null, false, component);
  }

  @NonNull
  public static ActivityEntregarCorrespondenciaBinding bind(@NonNull View view) {
    // Like the inflate overloads without a component, this falls back to the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEntregarCorrespondenciaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves through the app's DataBinderMapperImpl, which checks for the tag
    // "layout/activity_entregar_correspondencia_0".
    return (ActivityEntregarCorrespondenciaBinding)bind(component, view, R.layout.activity_entregar_correspondencia);
  }
}
