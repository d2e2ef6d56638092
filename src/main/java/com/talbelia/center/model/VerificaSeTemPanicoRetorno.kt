package com.talbelia.center.model

import android.util.Log
import com.talbelia.center.interfaces.RetornoServidor

/**
 * Guarda os eventos (o pânico entre eles) que o atalho de pânico usa; sem resposta, os eventos
 * salvos antes continuam valendo.
 */
class VerificaSeTemPanicoRetorno : RetornoServidor<EventoDTO> {

    override fun sucesso(response: EventoDTO) {
        response.salvaEventoDTO()
    }

    override fun error(error: String) {
        Log.i("Panico", error)
    }
}
