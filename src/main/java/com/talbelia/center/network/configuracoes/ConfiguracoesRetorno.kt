package com.talbelia.center.network.configuracoes

import android.util.Log
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.Configuracoes

/**
 * Salva as configurações recebidas e, com elas, o fuso horário da conta. Um erro só é registrado
 * no log: as configurações salvas antes continuam valendo.
 */
class ConfiguracoesRetorno : RetornoServidor<Configuracoes> {

    override fun sucesso(response: Configuracoes) {
        response.salvarConfiguracao()
        ConfiguracaoManger.salvarTimeZone(response.zoneId)
    }

    override fun error(error: String) {
        Log.i("Configuracoes", error)
    }
}
