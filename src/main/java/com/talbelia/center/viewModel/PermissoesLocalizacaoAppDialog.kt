/*
 * Asks for fine and coarse location and then moves on to PermissoesAppDialog. The base dialog is
 * built with isInit = false, so callers must call execute() after construction; it runs init() and
 * then wires the buttons. Every exit path constructs PermissoesAppDialog with the same activity
 * and listener. A granted request first stores a flag through saveSP.
 */
package com.talbelia.center.viewModel

import android.Manifest
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.talbelia.center.R
import com.talbelia.center.databinding.DialogPermissoesLocalizacaoAppBinding
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.EventoHelper

class PermissoesLocalizacaoAppDialog(private val activity: AppCompatActivity, private val listener: () -> Unit) :
    BaseDialog<DialogPermissoesLocalizacaoAppBinding>(
        activity,
        DialogPermissoesLocalizacaoAppBinding::inflate,
        // The dialog is initialised by execute()
        isInit = false
    ),
    PermissionViewModel.PermissionListener {

    /**
     * Receives the request made by the accept button and reports back through the
     * PermissionListener overrides below.
     */
    private val permissionViewModel: PermissionViewModel = PermissionViewModel(
        activity,
        this
    )

    fun execute() {
        init()
        setupButton()
    }

    private fun setupButton() {
        // If location is already allowed, the dialog closes at once without waiting for a tap.
        if (EventoHelper.verificaSeTemPermissaoMapa(activity)) {
            closeDialog()
        } else {
            binding.aceitarTextView.setOnClickListener {
                permissionViewModel.setupPermission()
            }

            binding.rejeitarTextView.setOnClickListener {
                closeDialog()
            }
        }
    }

    override fun closeDialog() {
        PermissoesAppDialog(activity, listener)
        super.closeDialog()
    }

    override fun permissions(): Array<String> {
        return arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * This calls super.closeDialog() instead of the override, because the override would construct
     * a second PermissoesAppDialog.
     */
    override fun onSuccess() {
        PermissoesAppDialog.saveSP(activity)
        PermissoesAppDialog(activity, listener)
        super.closeDialog()
    }

    override fun onConfirmExplain() {
        BaseActivity.isSettingsLocation = true
        // The dialog closes one second later on the main looper, after the settings flag has been
        // set.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                this.closeDialog()
            },
            1000
        )
    }

    override fun getMsgRationale(): String {
        return activity.getString(R.string.permissao_localizacao_mensagem)
    }
}
