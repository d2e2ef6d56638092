package com.talbelia.center.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talbelia.center.R;

/**
 * Two-way binding between the documento, observacao and codigo edit fields and the matching
 * ObservableFields of EntregarCorrespondenciaViewModel. The other mapped views are exposed without
 * bound data.
 */
public class ActivityEntregarCorrespondenciaBindingImpl extends ActivityEntregarCorrespondenciaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 (root and the three edit fields) are found through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 4);
        sViewsWithIds.put(R.id.entregarLinear, 5);
        sViewsWithIds.put(R.id.includeCorrespondenciaDadosRecebimento, 6);
        sViewsWithIds.put(R.id.correspondenciaImageButtonVisualizar, 7);
        sViewsWithIds.put(R.id.spinnerPessoas, 8);
        sViewsWithIds.put(R.id.tipoRetiradaRadioGroup, 9);
        sViewsWithIds.put(R.id.radio_assinatura, 10);
        sViewsWithIds.put(R.id.radio_automatica, 11);
        sViewsWithIds.put(R.id.radio_codigo, 12);
        sViewsWithIds.put(R.id.entregaCodigoLayout, 13);
        sViewsWithIds.put(R.id.btnSalvar, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private InverseBindingListener entregaDocumentoEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies each text edit into viewModel.documento. With no view model or field, the edit is
        // dropped.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(entregaDocumentoEditText);
            com.talbelia.center.viewModel.EntregarCorrespondenciaViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelDocumento = viewModel.getDocumento();
                if (viewModelDocumento != null) {
                    viewModelDocumento.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    private InverseBindingListener entregaObservacaoEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies each text edit into viewModel.observacao. With no view model or field, the edit is
        // dropped.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(entregaObservacaoEditText);
            com.talbelia.center.viewModel.EntregarCorrespondenciaViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelObservacao = viewModel.getObservacao();
                if (viewModelObservacao != null) {
                    viewModelObservacao.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    private InverseBindingListener entregaCodigoEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies each text edit into viewModel.codigo. With no view model or field, the edit is
        // dropped.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(entregaCodigoEditText);
            com.talbelia.center.viewModel.EntregarCorrespondenciaViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCodigo = viewModel.getCodigo();
                if (viewModelCodigo != null) {
                    viewModelCodigo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityEntregarCorrespondenciaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the highest slot used is 14, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEntregarCorrespondenciaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable fields are tracked: local field ids 0 (documento), 1 (observacao) and 2
        // (codigo) in onFieldChange. The includes are wrapped only when they were found.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (bindings[6] != null) ? com.talbelia.center.databinding.IncludeCorrespondenciaDadosRecebimentoBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[4] != null) ? com.talbelia.center.databinding.ToolbarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.RadioGroup) bindings[9]
            );
        // mapBindings found these views by their layout tags. The tags are cleared once read.
        this.entregaCodigoEditText.setTag(null);
        this.entregaDocumentoEditText.setTag(null);
        this.entregaObservacaoEditText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is inside every field's mask, so the first pass sets all texts and
                // attaches all watchers.
                mDirtyFlags = 0x10L;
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
        // Variable id 2 is the view model (BR.viewModel).
        if (2 == variableId) {
            setViewModel((com.talbelia.center.viewModel.EntregarCorrespondenciaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbelia.center.viewModel.EntregarCorrespondenciaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every field's mask, so a new view model re-reads and re-registers all
            // three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the ObservableField as a whole changed; other property ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talbelia.center.viewModel.EntregarCorrespondenciaViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDocumento = null;
        java.lang.String viewModelDocumentoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelObservacao = null;
        java.lang.String viewModelObservacaoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodigo = null;
        java.lang.String viewModelCodigoGet = null;

        // 0x19 = documento (0x1) | viewModel (0x8) | initial (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelDocumento = viewModel.getDocumento();
            }
            // Points slot 0 at the current field. A null unregisters it.
            updateRegistration(0, viewModelDocumento);
            if (viewModelDocumento != null) {
                viewModelDocumentoGet = viewModelDocumento.get();
            }
            // The adapter leaves the view alone when the text is unchanged, which stops a loop
            // with the text watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entregaDocumentoEditText, viewModelDocumentoGet);
        }
        // 0x1a = observacao (0x2) | viewModel (0x8) | initial (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                viewModelObservacao = viewModel.getObservacao();
            }
            // Points slot 1 at the current field. A null unregisters it.
            updateRegistration(1, viewModelObservacao);
            if (viewModelObservacao != null) {
                viewModelObservacaoGet = viewModelObservacao.get();
            }
            // The adapter leaves the view alone when the text is unchanged, which stops a loop
            // with the text watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entregaObservacaoEditText, viewModelObservacaoGet);
        }
        // 0x1c = codigo (0x4) | viewModel (0x8) | initial (0x10).
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                viewModelCodigo = viewModel.getCodigo();
            }
            // Points slot 2 at the current field. A null unregisters it.
            updateRegistration(2, viewModelCodigo);
            if (viewModelCodigo != null) {
                viewModelCodigoGet = viewModelCodigo.get();
            }
            // The adapter leaves the view alone when the text is unchanged, which stops a loop
            // with the text watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entregaCodigoEditText, viewModelCodigoGet);
        }
        // Watchers are attached only on a pass that carries 0x10, i.e. after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.entregaDocumentoEditText, null, null, null, entregaDocumentoEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.entregaObservacaoEditText, null, null, null, entregaObservacaoEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.entregaCodigoEditText, null, null, null, entregaCodigoEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.documento
        flag 1 (0x2L): viewModel.observacao
        flag 2 (0x4L): viewModel.codigo
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
