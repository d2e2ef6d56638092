/*
 * Offers to enable biometric login as soon as it is constructed. If the device isn't ready for
 * biometrics, the listener fires immediately and no dialog is built. Otherwise, either button
 * saves the choice, runs the listener and dismisses the dialog.
 */
package com.talbelia.center.viewModel

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.talbelia.center.databinding.DialogAceitarBiometriaBinding
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.BiometriaHelper

class BiometriaAceitarDialog(private val context: Context, private val listener: ()->Unit){

    /**
     * Lazy, so the layout is inflated only when the biometric check passes. The context must be an
     * Activity, or the cast throws.
     */
    private val binding: DialogAceitarBiometriaBinding by lazy {
        DialogAceitarBiometriaBinding.inflate((context as Activity).layoutInflater)
    }

    private var alertDialog : Dialog? = null
    private val biometriaHelper = BiometriaHelper(context)

    init {
        setupComponents()
    }

    private fun setupComponents(){
        if(!biometriaHelper.isBiometricReady()){
            listener.invoke()
            return
        }
        alertDialog = Alertas.alerta(context,binding.root,true)
        binding.habilitarButton.setOnClickListener { setarBIometriaSP() }
        binding.voltarTextView.setOnClickListener { setarBIometriaSP(false) }
    }

    private fun setarBIometriaSP(isHabilitar:Boolean = true){
        BiometriaHelper.salvarBiometria(isHabilitar)
        listener.invoke()
        alertDialog?.dismiss()
    }


}
