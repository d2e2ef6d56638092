/*
 * Keeps two text fields of an edit screen in two-way sync with a CorrespondenciaViewModel. The
 * view model's identificacao and observacao observable strings are written into the two
 * TextInputEditText views, and text typed into those views is written back through
 * InverseBindingListeners. Each change sets a bit in mDirtyFlags under the object's lock and
 * requests a rebind; the bits cover identificacao, observacao, the view model reference and a full
 * invalidate. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The remaining views are looked up once in the constructor and handed to the
 * superclass without any binding logic.
 */
package com.talbelia.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talbelia.center.R;

public class ActivityCorrespondenciaEditarBindingImpl extends ActivityCorrespondenciaEditarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the array built by mapBindings. Slot 0 (the root
     * LinearLayout) and slots 1 and 2 (the two edit texts, found by their binding tags) are not
     * listed here, so together the slots run from 0 to 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 3);
        sViewsWithIds.put(R.id.correspondenciaTamanhoLayout, 4);
        sViewsWithIds.put(R.id.correspondenciaTamanho, 5);
        sViewsWithIds.put(R.id.correspondenciaBlocoLabel, 6);
        sViewsWithIds.put(R.id.blocoSpinner, 7);
        sViewsWithIds.put(R.id.correspondenciaUnidadeLabel, 8);
        sViewsWithIds.put(R.id.unidadeSpinner, 9);
        sViewsWithIds.put(R.id.destinatarioSpinner, 10);
        sViewsWithIds.put(R.id.correspondenciaIdentificacaoEditarLayout, 11);
        sViewsWithIds.put(R.id.correspondencia_observacao_layout, 12);
        sViewsWithIds.put(R.id.correspondenciaEntregarButton, 13);
        sViewsWithIds.put(R.id.correspondenciaImageButton, 14);
        sViewsWithIds.put(R.id.atualizarCorrespondenciaButton, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private InverseBindingListener correspondenciaIdentificacaoEditarandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the identificacao text changes, through the watcher installed in
        // executeBindings. It reads the current text and stores it in viewModel.identificacao.
        // Nothing is stored if either the view model or that field is null, so typing before a
        // view model is set is not recorded.
        @Override
        public void onChange() {
            // Inverse of viewModel.identificacao.get()
            //         is viewModel.identificacao.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(correspondenciaIdentificacaoEditar);
            // viewModel
            com.talbelia.center.viewModel.CorrespondenciaViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.identificacao
            androidx.databinding.ObservableField<java.lang.String> viewModelIdentificacao = null;
            // viewModel.identificacao != null
            boolean viewModelIdentificacaoJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIdentificacao = viewModel.getIdentificacao();

                viewModelIdentificacaoJavaLangObjectNull = (viewModelIdentificacao) != (null);
                if (viewModelIdentificacaoJavaLangObjectNull) {

                    // Setting the field notifies its observers, including this binding's
                    // registration in slot 0. That marks flag 0x1 through onFieldChange and
                    // schedules a rebind of the identificacao text.
                    viewModelIdentificacao.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    private InverseBindingListener correspondenciaObservacaoEditarandroidTextAttrChanged = new InverseBindingListener() {
        // Follows the same pattern for observacao: the typed text is copied into
        // viewModel.observacao only when both are non-null, which in turn sets flag 0x2 through
        // onFieldChange.
        @Override
        public void onChange() {
            // Inverse of viewModel.observacao.get()
            //         is viewModel.observacao.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(correspondenciaObservacaoEditar);
            // viewModel
            com.talbelia.center.viewModel.CorrespondenciaViewModel viewModel = mViewModel;
            // viewModel.observacao
            androidx.databinding.ObservableField<java.lang.String> viewModelObservacao = null;
            // viewModel.observacao != null
            boolean viewModelObservacaoJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelObservacao = viewModel.getObservacao();

                viewModelObservacaoJavaLangObjectNull = (viewModelObservacao) != (null);
                if (viewModelObservacaoJavaLangObjectNull) {

                    viewModelObservacao.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityCorrespondenciaEditarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 16 slots, filled from tagged views and from the sViewsWithIds
        // table. sIncludes is null, so the toolbar include in slot 3 is found only as a plain view
        // and is bound in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCorrespondenciaEditarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register, matching local IDs 0
        // and 1 in onFieldChange. The views are passed in the superclass's parameter order, so a
        // layout change must keep these slot numbers and casts in step with sViewsWithIds. The
        // toolbar is bound only when slot 3 was found; otherwise null is passed.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[15]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.Button) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Spinner) bindings[10]
            , (bindings[3] != null) ? com.talbelia.center.databinding.ToolbarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.Spinner) bindings[9]
            );
        // Once slots 1 and 2 are resolved, this clears the tags that mapBindings used to locate
        // them; the root's tag is cleared just below.
        this.correspondenciaIdentificacaoEditar.setTag(null);
        this.correspondenciaObservacaoEditar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 and requests the first rebind, which also installs the two text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a full invalidate replaces any pending bits
                // with 0x8 alone. That is enough, because 0x8 is part of both masks 0xd and 0xe
                // and of the watcher check, so executeBindings refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 2 is accepted. Any other ID leaves the binding unchanged and returns
        // false, so the caller can tell the variable is unknown here.
        if (2 == variableId) {
            setViewModel((com.talbelia.center.viewModel.CorrespondenciaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbelia.center.viewModel.CorrespondenciaViewModel ViewModel) {
        // The reference is stored before the lock is taken. Flag 0x4 then makes the next
        // executeBindings re-read both observable fields, move its registrations to the new view
        // model's fields, and rewrite both texts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for identificacao and 1 for
        // observacao. Any other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIdentificacao((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObservacao((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIdentificacao(androidx.databinding.ObservableField<java.lang.String> ViewModelIdentificacao, int fieldId) {
        // Only fieldId 0 marks the field dirty; a notification with any other field ID returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservacao(androidx.databinding.ObservableField<java.lang.String> ViewModelObservacao, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // The flags are read and cleared inside the lock. A change that arrives while the
            // views are being updated then sets a fresh bit and causes another pass, instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.identificacao.get()
        java.lang.String viewModelIdentificacaoGet = null;
        // viewModel.identificacao
        androidx.databinding.ObservableField<java.lang.String> viewModelIdentificacao = null;
        // viewModel
        com.talbelia.center.viewModel.CorrespondenciaViewModel viewModel = mViewModel;
        // viewModel.observacao.get()
        java.lang.String viewModelObservacaoGet = null;
        // viewModel.observacao
        androidx.databinding.ObservableField<java.lang.String> viewModelObservacao = null;

        // 0xf covers all four bits, so this outer check passes whenever any flag is set.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x1|0x4|0x8. The identificacao branch runs when that field changed, the
                // view model was replaced, or everything was invalidated, but not for a change to
                // observacao alone (0x2). For example, after setViewModel the flags are 0x4; 0x4 &
                // 0xd is 0x4 and 0x4 & 0xe is 0x4, so both texts are refreshed.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.identificacao
                        viewModelIdentificacao = viewModel.getIdentificacao();
                    }

                    // Registers slot 0 again on every pass with whatever field is current. A
                    // replaced or null view model therefore drops the old listener instead of
                    // still observing it.
                    updateRegistration(0, viewModelIdentificacao);


                    if (viewModelIdentificacao != null) {
                        // read viewModel.identificacao.get()
                        viewModelIdentificacaoGet = viewModelIdentificacao.get();
                    }
                }
                // 0xe is 0x2|0x4|0x8. A change to identificacao alone leaves observacao untouched,
                // because 0x1 & 0xe is 0.
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observacao
                        viewModelObservacao = viewModel.getObservacao();
                    }

                    updateRegistration(1, viewModelObservacao);


                    if (viewModelObservacao != null) {
                        // read viewModel.observacao.get()
                        viewModelObservacaoGet = viewModelObservacao.get();
                    }
                }
        }
        // If the view model or its field is null, viewModelIdentificacaoGet stays null and the
        // view receives null text.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.correspondenciaIdentificacaoEditar, viewModelIdentificacaoGet);
        }
        // Watchers are attached only on a full invalidate (0x8), which the constructor triggers,
        // so ordinary field or view model updates skip this step.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.correspondenciaIdentificacaoEditar, null, null, null, correspondenciaIdentificacaoEditarandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.correspondenciaObservacaoEditar, null, null, null, correspondenciaObservacaoEditarandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Like the identificacao text, this writes null when the view model or its observacao
            // field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.correspondenciaObservacaoEditar, viewModelObservacaoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.identificacao
        flag 1 (0x2L): viewModel.observacao
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
