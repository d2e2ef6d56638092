/*
 * Reads skin data through skinService on one RetrofitClient per SkinManger instance. get sends
 * results to a DataValues via SkinCallback, which also receives this manager.
 * getTelefoneContatoWhatsApp requests a ConfigSkin for the integrator code and reports through the
 * callback, defaultResponse and defaultFailure lambdas.
 */
package com.talbelia.center.network.skin

import com.talbelia.center.R
import com.talbelia.center.extension.string
import com.talbelia.center.interfaces.DataValues
import com.talbelia.center.model.ConfigSkin
import com.talbelia.center.network.retrofit.RetrofitClient
import com.talbelia.center.network.retrofit.callback
import com.talbelia.center.network.retrofit.defaultFailure
import com.talbelia.center.network.retrofit.defaultResponse

class SkinManger {

    internal val retrofitClient = RetrofitClient()

    fun get(dataValues: DataValues){
        // The !! turns a null call from the service into a NullPointerException thrown to the
        // caller of get.
        retrofitClient.skinService().get()!!
            .enqueue(SkinCallback(dataValues, this))
    }
    fun getTelefoneContatoWhatsApp(
        preExecute: () -> Unit = {},
        finished: () -> Unit = {},
        success: (ConfigSkin?) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        // The integrator code comes from the cod_integrador string resource through the string()
        // extension.
        val codIntegrador = R.string.cod_integrador.string()
        val enfileirar = retrofitClient.skinService().getTelefoneWhats(codIntegrador)
        // With ?. a null call is skipped silently, and none of the four lambdas run.
        enfileirar?.enqueue(callback({ preExecute() },
            { finished() }, { defaultResponse(it, success) }, { defaultFailure(it, failure) }))
    }
}
