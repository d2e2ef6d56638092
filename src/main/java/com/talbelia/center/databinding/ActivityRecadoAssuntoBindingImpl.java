/*
 * Keeps the two edit fields of activity_recado_assunto in step with the view model's assunto and
 * descricao fields, in both directions. Setting the view model, or a change in either observed
 * field, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, re-registers the dirty fields and pushes their values into the edit fields. Text
 * watchers installed on the first pass run the two inverse listeners, which write each edit back
 * into the matching field. Every read and write of mDirtyFlags happens while holding the lock on
 * this binding.
 */
package com.talbelia.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talbelia.center.BR;
import com.talbelia.center.R;

/**
 * Two-way binding between the subject and description fields and the assunto and descricao
 * ObservableFields of RecadoCadastroViewModel. The other mapped views are exposed without bound
 * data.
 */
public class ActivityRecadoAssuntoBindingImpl extends ActivityRecadoAssuntoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layout is bound through IncludedLayouts; the three included views get slots by id and
        // are wrapped in the constructor instead.
        sIncludes = null;
        // Slots 0 to 2 (root and the two edit fields) are found through their layout tags; the
        // rest by id.
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the array mapBindings returns, so it must match the index
        // the constructor reads: toolbar 3, character counter 4, text view 5, advance button 6.
        sViewsWithIds.put(R.id.includeToolbar, 3);
        sViewsWithIds.put(R.id.includeCaracteresRestantes, 4);
        sViewsWithIds.put(R.id.recadoCadastroTextView, 5);
        sViewsWithIds.put(R.id.recadoSelecionaItensButton, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private InverseBindingListener recadoCadastroAssuntoandroidTextAttrChanged = new InverseBindingListener() {
        // Copies each edit into viewModel.assunto; with no view model or field the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.assunto.get()
            //         is viewModel.assunto.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(recadoCadastroAssunto);
            // viewModel
            com.talbelia.center.viewModel.RecadoCadastroViewModel viewModel = mViewModel;
            // viewModel.assunto
            androidx.databinding.ObservableField<java.lang.String> viewModelAssunto = null;

            if ((viewModel) != (null)) {

                viewModelAssunto = viewModel.getAssunto();

                if ((viewModelAssunto) != (null)) {

                    // Setting the field notifies its callbacks, which sets flag 0x1 and leads to a
                    // pass that writes the same text back. TextViewBindingAdapter.setText skips
                    // text that has not changed, so the round trip ends there without moving the
                    // cursor.
                    viewModelAssunto.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Installed on recadoCadastroEditText in the same first pass as the assunto listener, and
     * never replaced afterwards.
     */
    @Nullable
    private InverseBindingListener recadoCadastroEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Same as the assunto listener, but for descricao.
        @Override
        public void onChange() {
            // Inverse of viewModel.descricao.get()
            //         is viewModel.descricao.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(recadoCadastroEditText);
            // viewModel
            com.talbelia.center.viewModel.RecadoCadastroViewModel viewModel = mViewModel;
            // viewModel.descricao
            androidx.databinding.ObservableField<java.lang.String> viewModelDescricao = null;

            if ((viewModel) != (null)) {

                viewModelDescricao = viewModel.getDescricao();

                if ((viewModelDescricao) != (null)) {

                    viewModelDescricao.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityRecadoAssuntoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 and 2 are the two edit fields, and 3 to 6 are
        // the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * An included binding is created only when its slot was filled; if the view is absent, the
     * matching field stays null.
     */
    private ActivityRecadoAssuntoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields: local field 0 is assunto, 1 is descricao.
        super(bindingComponent, root, 2
            , (bindings[4] != null) ? com.talbelia.center.databinding.IncludeCaracteresRestantesBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[3] != null) ? com.talbelia.center.databinding.ToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (bindings[6] != null) ? com.talbelia.center.databinding.IncludeAvancarBinding.bind((android.view.View) bindings[6]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings matched on, now that the views are held in fields.
        this.mboundView0.setTag(null);
        this.recadoCadastroAssunto.setTag(null);
        this.recadoCadastroEditText.setTag(null);
        // Associates this binding with the root view so it can be found from the root later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Schedules the first pass with only flag 0x8, which both text masks contain and which is
        // the only flag that installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is part of both 0xd and 0xe and so already
                // covers any pending bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; the three included bindings are not
            // consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.talbelia.center.viewModel.RecadoCadastroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbelia.center.viewModel.RecadoCadastroViewModel ViewModel) {
        // The model is stored before the flag is set, so the pass requested below reads the new
        // model. With flags 0x4, both 0x4 & 0xd and 0x4 & 0xe are non-zero, so both fields are
        // read and re-registered; 0x4 & 0x8 is zero, so the watchers stay as installed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // mViewModel is @Bindable, so callbacks added to this binding are told about the new
        // model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of updateRegistration: 0 is assunto and 1 is
        // descricao. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAssunto((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescricao((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAssunto(androidx.databinding.ObservableField<java.lang.String> ViewModelAssunto, int fieldId) {
        // ObservableField.set notifies with BR._all, so every set arrives here. Returning true
        // makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescricao(androidx.databinding.ObservableField<java.lang.String> ViewModelDescricao, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.assunto.get()
        java.lang.String viewModelAssuntoGet = null;
        // viewModel.assunto
        androidx.databinding.ObservableField<java.lang.String> viewModelAssunto = null;
        // viewModel
        com.talbelia.center.viewModel.RecadoCadastroViewModel viewModel = mViewModel;
        // viewModel.descricao.get()
        java.lang.String viewModelDescricaoGet = null;
        // viewModel.descricao
        androidx.databinding.ObservableField<java.lang.String> viewModelDescricao = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd = assunto (0x1) | viewModel (0x4) | initial (0x8).
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.assunto
                        viewModelAssunto = viewModel.getAssunto();
                    }
                    // Runs even when the model or field is null, so a previously observed field is
                    // unregistered and stops triggering rebinds.
                    updateRegistration(0, viewModelAssunto);


                    if (viewModelAssunto != null) {
                        // read viewModel.assunto.get()
                        viewModelAssuntoGet = viewModelAssunto.get();
                    }
                }
                // 0xe = descricao (0x2) | viewModel (0x4) | initial (0x8).
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descricao
                        viewModelDescricao = viewModel.getDescricao();
                    }
                    updateRegistration(1, viewModelDescricao);


                    if (viewModelDescricao != null) {
                        // read viewModel.descricao.get()
                        viewModelDescricaoGet = viewModelDescricao.get();
                    }
                }
        }
        // A null model or field leaves the value null here, which empties the edit field.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recadoCadastroAssunto, viewModelAssuntoGet);
        }
        // Runs only on the first pass or after invalidateAll. setTextWatcher swaps out the watcher
        // it added earlier, so later invalidations do not stack listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.recadoCadastroAssunto, null, null, null, recadoCadastroAssuntoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.recadoCadastroEditText, null, null, null, recadoCadastroEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recadoCadastroEditText, viewModelDescricaoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.assunto
        flag 1 (0x2L): viewModel.descricao
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
