/*
 * Retrofit callback for the skin request. A 2xx reply with a body goes to dataValues.sucesso. Any
 * other reply goes to dataValues.error, with a message parsed through the manager's Retrofit; a
 * transport failure also goes to dataValues.error.
 */
package com.talbelia.center.network.skin

import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.interfaces.DataValues
import com.talbelia.center.model.ConfigSkin
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Entrega o skin do condomínio a dataValues. */
class SkinCallback(
    private val dataValues: DataValues,
    private val manager: SkinManger
) : Callback<ConfigSkin> {

    override fun onResponse(call: Call<ConfigSkin>, response: Response<ConfigSkin>) {
        val body = response.body()
        // An empty 2xx body also counts as an error, so sucesso never receives null.
        if (response.isSuccessful && body != null) {
            dataValues.sucesso(body)
        } else {
            dataValues.error(NetworkUtils.parseError(manager.retrofitClient.retrofit, response))
        }
    }

    override fun onFailure(call: Call<ConfigSkin>, t: Throwable) {
        // No reply arrived, so the message comes from the Throwable alone.
        dataValues.error(NetworkUtils.onFailureErro(t))
    }
}
