/*
 * Decides whether a door may be opened from the device's current location and, if it may, requests
 * the opening through AcessoManger. execute stores the door, its config and the result listener,
 * and it must run first because these are lateinit. acionar then checks in order that a location
 * is loaded, that the door is not already open, and that the device is inside the radius. Only
 * then does abrirPorta send the device's coordinates; on success the code plays a sound, refreshes
 * the door status and reports through the listener. Status refreshes go to onStatusPorta and into
 * porta, and location errors from LocationViewModel reach the same listener.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.location.Location
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import com.talbelia.center.R
import com.talbelia.center.enums.TipoAcionamento
import com.talbelia.center.extension.distanceInMeter
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.string
import com.talbelia.center.helper.Utils
import com.talbelia.center.model.AberturaPorta
import com.talbelia.center.model.ConfigPorta
import com.talbelia.center.model.Porta
import com.talbelia.center.network.acesso.AcessoManger
import com.talbelia.center.rtsp.view.AbrirPortaView

import org.apache.commons.lang3.StringUtils

class AcionamentoViewModel(
    private val context: Context,
    private val onFinishLocation: (() -> Unit)?
) : LocationViewModel(context) {

    /**
     * Effective radius of the last check, in the unit compared against distanceInMeter();
     * porta.raio overrides the config value.
     */
    private var raio: Double = 0.0
    private lateinit var listener: (success: Boolean, msg: String) -> Unit
    var onStatusPorta: (status: String) -> Unit = {}
    private lateinit var porta: Porta
    private lateinit var configPorta: ConfigPorta

    fun execute(
        configPorta: ConfigPorta,
        porta: Porta,
        listener: (success: Boolean, msg: String) -> Unit
    ) {
        this.listener = listener
        this.porta = porta
        this.configPorta = configPorta
        acionar()
    }

    override fun onFinishLocation() {
        onFinishLocation?.invoke()
    }

    private fun acionar() {
        // A zero latitude or longitude is treated as a location that has not been loaded yet.
        if (latitude == 0.0 || longitude == 0.0) {
            listener(false, string(R.string.dados_localizacao_sendo_carregados))
        } else if (isPortaAberta()) {
            atualizarStatusPorta()
            listener(false, string(R.string.porta_aberta))
        } else if (validaRaio()) {
            abrirPorta()
        } else listener(false, string(R.string.fora_perimetro_porta))
    }

    fun isPortaAberta(): Boolean {
        // The door counts as open only when its status passes isTrue() and also equals "ABERTA"
        // exactly.
        return if (porta.status.isTrue()) {
            "ABERTA" == porta.status
        } else false
    }

    private fun atualizarStatusPorta() {
        AcessoManger().atualizarStatusPorta(porta.doorId, success = {
            onStatusPorta(it)
            porta.status = it
        })
    }

    private fun validaRaio(): Boolean {
        (configPorta.raio ?: 0.0.takeIf { porta.raio > 0 })?.let { distancia ->
            return validaDistanciaDoCondominio(distancia)
        }
        return true
    }

    private fun validaDistanciaDoCondominio(distancia: Double): Boolean {
        raio = distancia
        val destino = Location("Atual").also {
            it.latitude = latitude
            it.longitude = longitude
        }
        val centro = Location("Condomonio").also {
            it.longitude = 0.0
            it.latitude = 0.0
        }
        // Must run before the config coordinates are read: it copies the door's non-blank
        // coordinates over the config's and converts them in place.
        setDadosDistancia()
        configPorta.latitude?.let {
            centro.latitude = Utils.stringToDouble(it)
        }
        configPorta.longitude?.let {
            centro.longitude = Utils.stringToDouble(it)
        }
        val distanciaMetros = destino.distanceTo(centro)
        // A radius of 0.0 turns the limit off; for example, with raio 150 a distance of 120 passes
        // and 180 fails.
        return raio == 0.0 || distanciaMetros.distanceInMeter() <= raio
    }

    private fun setDadosDistancia() {
        if (porta.raio > 0) {
            raio = porta.raio
        }
        if (StringUtils.isNoneBlank(porta.latitude)) {
            configPorta.latitude = porta.latitude
        }
        if (StringUtils.isNoneBlank(porta.longitude)) {
            configPorta.longitude = porta.longitude
        }
        // configPorta is modified in place, so every check re-runs this conversion on the stored
        // values.
        configPorta.latitude = Utils.convertePontoParaVirgula(configPorta.latitude)
        configPorta.longitude = Utils.convertePontoParaVirgula(configPorta.longitude)
    }

    private fun abrirPorta() {
        val aberturaPorta = AberturaPorta(
            porta.idPorta,
            latitude.toString(),
            longitude.toString(),
            TipoAcionamento.KEY
        )
        // The unnamed second callback triggers vibrar; success and failure each report to the
        // listener.
        AcessoManger().abrirPorta(aberturaPorta, {
            vibrar()
        }, success = {
            executarSom()
            atualizarStatusPorta()
            listener(true, string(R.string.porta_aberta_sucesso))
        }, failure = {
            listener(false, AbrirPortaView.mensagemErro(it))
        })
    }

    private fun vibrar() {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect needs API 26; older devices use the duration overload. Both vibrate for
        // 1000 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(1000L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(1000L)
        }
    }

    private fun executarSom() {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // create returns null if the player cannot be built, and then no sound plays. The player
        // releases itself on completion, or at once if setup throws.
        MediaPlayer.create(context, R.raw.abertura_porta)?.let { sound ->
            try {
                sound.setAudioAttributes(audioAttributes)
                sound.setOnCompletionListener {
                    it.release()
                }
                sound.start()
            } catch (e: Exception) {
                sound.release()
            }
        }
    }

    override fun errorLocation(msg: String) {
        listener(false, msg)
    }

    fun stopLocation() {
        stop()
    }
}
