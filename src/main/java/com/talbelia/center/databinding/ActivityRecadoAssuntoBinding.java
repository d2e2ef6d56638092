/*
 * Declares the views of activity_recado_assunto and a bindable RecadoCadastroViewModel, which a
 * concrete subclass fills in and keeps bound. Every inflate and bind entry point ends in
 * ViewDataBinding. The overloads that take no component fetch DataBindingUtil's default component
 * and pass it on. The result comes back cast to this abstract type, and callers then attach a
 * model through setViewModel and read it back through getViewModel.
 */
package com.talbelia.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.talbelia.center.R;
import com.talbelia.center.viewModel.RecadoCadastroViewModel;

/**
 * Data-binding base class for activity_recado_assunto. The subject and description fields are
 * bound two-way to the view model's assunto and descricao; the generated subclass fills the view
 * fields from the mapBindings slots.
 */
public abstract class ActivityRecadoAssuntoBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCaracteresRestantesBinding includeCaracteresRestantes;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final TextInputEditText recadoCadastroAssunto;

  @NonNull
  public final EditText recadoCadastroEditText;

  @NonNull
  public final TextView recadoCadastroTextView;

  @NonNull
  public final IncludeAvancarBinding recadoSelecionaItensButton;

  /**
   * Written only by the subclass's setViewModel; null until a caller sets it.
   */
  @Bindable
  protected RecadoCadastroViewModel mViewModel;

  /**
   * The local field count sizes the base class's table of observed objects;
   * ActivityRecadoAssuntoBindingImpl passes 2, one slot for each text field it observes.
   */
  protected ActivityRecadoAssuntoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeCaracteresRestantesBinding includeCaracteresRestantes,
      ToolbarBinding includeToolbar, TextInputEditText recadoCadastroAssunto,
      EditText recadoCadastroEditText, TextView recadoCadastroTextView,
      IncludeAvancarBinding recadoSelecionaItensButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeCaracteresRestantes = includeCaracteresRestantes;
    this.includeToolbar = includeToolbar;
    this.recadoCadastroAssunto = recadoCadastroAssunto;
    this.recadoCadastroEditText = recadoCadastroEditText;
    this.recadoCadastroTextView = recadoCadastroTextView;
    this.recadoSelecionaItensButton = recadoSelecionaItensButton;
  }

  /**
   * ActivityRecadoAssuntoBindingImpl stores the argument in mViewModel and schedules a rebind, so
   * getViewModel returns the last value set, null included.
   */
  public abstract void setViewModel(@Nullable RecadoCadastroViewModel viewModel);

  @Nullable
  public RecadoCadastroViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecadoAssuntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecadoAssuntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id under root. With attachToRoot false, a non-null root
    // only supplies layout parameters; with true, the new view is also added to it.
    return ViewDataBinding.<ActivityRecadoAssuntoBinding>inflateInternal(inflater,
        R.layout.activity_recado_assunto, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecadoAssuntoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecadoAssuntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters from a container and stays
    // unattached.
    return ViewDataBinding.<ActivityRecadoAssuntoBinding>inflateInternal(inflater,
        R.layout.activity_recado_assunto, null, false, component);
  }

  @NonNull
  public static ActivityRecadoAssuntoBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_recado_assunto, because the
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecadoAssuntoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the app's DataBinderMapperImpl, which checks the root's
    // "layout/activity_recado_assunto_0" tag.
    return (ActivityRecadoAssuntoBinding)bind(component, view, R.layout.activity_recado_assunto);
  }
}
