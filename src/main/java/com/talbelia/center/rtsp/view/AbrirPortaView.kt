/*
 * Runs the door-open button and the access checks for QR code use. abrir disables the button and
 * shows a progress label. It then hands the request to AcessoManger with three callbacks: finished
 * puts the label back, and success or failure shows a snackbar and re-enables the button. The
 * companion turns an ErrorStatus into a user message. It also checks camera permission, GPS and
 * location permission, in that order, before QR code access.
 */
package com.talbelia.center.rtsp.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.extension.string
import com.talbelia.center.helper.Alertas
import com.talbelia.center.helper.EventoHelper
import com.talbelia.center.helper.NetworkUtils
import com.talbelia.center.model.AberturaPorta
import com.talbelia.center.network.acesso.AcessoManger
import com.talbelia.center.network.retrofit.ErrorStatus

class AbrirPortaView(val context : Context, val itemView : View) {

    /**
     * Looked up on first use, so itemView must contain R.id.buttonView by the time abrir or
     * desabilitarAbrirPorta first runs.
     */
    private val buttonView : Button by lazy { itemView.findViewById(R.id.buttonView)  }

    fun abrir(aberturaPorta: AberturaPorta) {
        // Disabled before the request so it can't be tapped again while one is pending; only the
        // success and failure callbacks enable it again.
        desabilitarAbrirPorta()
        buttonView.text = R.string.abrindo.string()

        AcessoManger().abrirPorta(
            aberturaPorta =  aberturaPorta,
            finished = {
                buttonView.text = R.string.abrir_porta.string()
            },
            success = {
                Alertas.snackSucesso(buttonView, "Porta aberta com sucesso!")
                habilitarAbrirPorta()
            },
            failure = {
                Alertas.snackAlerta(buttonView, mensagemErro(it))
                habilitarAbrirPorta()
            })
    }

    fun desabilitarAbrirPorta() {
        buttonView.alpha = 0.5f
        buttonView.isEnabled = false
    }

    private fun habilitarAbrirPorta() {
        buttonView.alpha = 1f
        buttonView.isEnabled = true
    }


    companion object {

        /**
         * Read from ScondApplication once, when the companion is first used; the companion
         * functions use this context, not the instance's.
         */
        val context: Context  = ScondApplication.appContext

        /**
         * A 406 shows the server's own message, and the !! throws if it is null. A 401 shows the
         * not-authorized text. Any other status, such as 500, falls back to the generic door
         * error.
         */
        fun mensagemErro(errorStatus: ErrorStatus) : String {
            return  if(406 == errorStatus.status){
                errorStatus.mesage!!
            } else if(401 == errorStatus.status){
                context.getString(R.string.abertura_nao_autorizada)
            } else{
                context.getString(R.string.erro_abrir_porta)
            }
        }


        fun validarAcessoQrCode(view: View?) : Boolean {
            // The && chain stops at the first failing check, so only one alert is shown. view must
            // be non-null whenever the camera permission is granted, or the !! throws.
            return isPermissaoCameraQrcode(view) && NetworkUtils.validarGPSHabilitado(view!!) && verificaSeTemPermissaoMapa(view)
        }

        private fun isPermissaoCameraQrcode(view: View?) : Boolean {
            return if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Alertas.snackAlerta(view!!, context.getString(R.string.camera_nao_ativada))
                false
            } else true
        }

        private fun verificaSeTemPermissaoMapa(view: View): Boolean {
            return if (!EventoHelper.verificaSeTemPermissaoMapa(context)) {
                Alertas.snackAlerta(view, context.getString(R.string.localizacao_nao_ativada))
                false
            } else true
        }

    }
}
