package com.talbelia.center.ui.activity

import android.view.View
import com.talbelia.center.R
import com.talbelia.center.helper.Alertas
import com.talbelia.center.interfaces.RequestDelegate

/**
 * Ends the unit update once the account requests have run again: a success message, or the error
 * through the screen.
 */
class UnidadeActivityChamarRequestDelegate(
    private val view: View,
    private val activity: UnidadeActivity
) : RequestDelegate {

    override fun sucesso() {
        Alertas.snackSucesso(view, activity.getString(R.string.unidade_atualizar_sucesso))
        activity.isDesabilitaBotaoAtualizar()
    }

    override fun erro(error: String) {
        activity.mostrarErro(view, error)
    }
}
