/*
 * Declares the data-binding class for activity_correspondencia_editar: public fields for its
 * buttons, spinners, labels, text inputs and the included toolbar, plus a view model slot marked
 * @Bindable. Every static entry point ends in ViewDataBinding, through inflateInternal for the
 * inflate overloads or the base bind for bind. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() before forwarding to the deprecated ones. Callers then
 * hand over a CorrespondenciaViewModel through setViewModel, whose body lives in a subclass.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talbelia.center.R;
import com.talbelia.center.viewModel.CorrespondenciaViewModel;

/**
 * Data-binding base class for activity_correspondencia_editar. ActivityCorrespondenciaEditarBindingImpl
 * fills every view field from the mapBindings slots and binds the two edit fields to the view model.
 */
public abstract class ActivityCorrespondenciaEditarBinding extends ViewDataBinding {
  @NonNull
  public final Button atualizarCorrespondenciaButton;

  @NonNull
  public final Spinner blocoSpinner;

  @NonNull
  public final TextView correspondenciaBlocoLabel;

  @NonNull
  public final Button correspondenciaEntregarButton;

  @NonNull
  public final TextInputEditText correspondenciaIdentificacaoEditar;

  @NonNull
  public final TextInputLayout correspondenciaIdentificacaoEditarLayout;

  @NonNull
  public final Button correspondenciaImageButton;

  @NonNull
  public final TextInputEditText correspondenciaObservacaoEditar;

  @NonNull
  public final TextInputLayout correspondenciaObservacaoLayout;

  @NonNull
  public final TextInputEditText correspondenciaTamanho;

  @NonNull
  public final TextInputLayout correspondenciaTamanhoLayout;

  @NonNull
  public final TextView correspondenciaUnidadeLabel;

  @NonNull
  public final Spinner destinatarioSpinner;

  /**
   * The included toolbar is kept as its own binding, so its views are reached through it.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final Spinner unidadeSpinner;

  @Bindable
  protected CorrespondenciaViewModel mViewModel;

  /**
   * Protected, so only a subclass can build the object; it receives every view already resolved.
   */
  protected ActivityCorrespondenciaEditarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button atualizarCorrespondenciaButton, Spinner blocoSpinner,
      TextView correspondenciaBlocoLabel, Button correspondenciaEntregarButton,
      TextInputEditText correspondenciaIdentificacaoEditar,
      TextInputLayout correspondenciaIdentificacaoEditarLayout, Button correspondenciaImageButton,
      TextInputEditText correspondenciaObservacaoEditar,
      TextInputLayout correspondenciaObservacaoLayout, TextInputEditText correspondenciaTamanho,
      TextInputLayout correspondenciaTamanhoLayout, TextView correspondenciaUnidadeLabel,
      Spinner destinatarioSpinner, ToolbarBinding includeToolbar, Spinner unidadeSpinner) {
    // _localFieldCount tells the base class how many observable local fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.atualizarCorrespondenciaButton = atualizarCorrespondenciaButton;
    this.blocoSpinner = blocoSpinner;
    this.correspondenciaBlocoLabel = correspondenciaBlocoLabel;
    this.correspondenciaEntregarButton = correspondenciaEntregarButton;
    this.correspondenciaIdentificacaoEditar = correspondenciaIdentificacaoEditar;
    this.correspondenciaIdentificacaoEditarLayout = correspondenciaIdentificacaoEditarLayout;
    this.correspondenciaImageButton = correspondenciaImageButton;
    this.correspondenciaObservacaoEditar = correspondenciaObservacaoEditar;
    this.correspondenciaObservacaoLayout = correspondenciaObservacaoLayout;
    this.correspondenciaTamanho = correspondenciaTamanho;
    this.correspondenciaTamanhoLayout = correspondenciaTamanhoLayout;
    this.correspondenciaUnidadeLabel = correspondenciaUnidadeLabel;
    this.destinatarioSpinner = destinatarioSpinner;
    this.includeToolbar = includeToolbar;
    this.unidadeSpinner = unidadeSpinner;
  }

  /**
   * Abstract: storing the model and triggering any refresh of bound views is left to the subclass.
   */
  public abstract void setViewModel(@Nullable CorrespondenciaViewModel viewModel);

  /**
   * Returns whatever the subclass last stored, and null before anything is stored.
   */
  @Nullable
  public CorrespondenciaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCorrespondenciaEditarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, keeping the caller's
    // attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCorrespondenciaEditarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, the attach decision is passed straight to inflateInternal
    // rather than handled with addView.
    return ViewDataBinding.<ActivityCorrespondenciaEditarBinding>inflateInternal(inflater, R.layout.activity_correspondencia_editar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCorrespondenciaEditarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no root and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCorrespondenciaEditarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a root and without attaching.
    return ViewDataBinding.<ActivityCorrespondenciaEditarBinding>inflateInternal(inflater, R.layout.activity_correspondencia_editar, null, false, component);
  }

  @NonNull
  public static ActivityCorrespondenciaEditarBinding bind(@NonNull View view) {
    // Resolves an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCorrespondenciaEditarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves through the app's DataBinderMapperImpl, which checks for the tag
    // "layout/activity_correspondencia_editar_0".
    return (ActivityCorrespondenciaEditarBinding)bind(component, view, R.layout.activity_correspondencia_editar);
  }
}
