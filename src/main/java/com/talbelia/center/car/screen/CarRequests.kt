package com.talbelia.center.car.screen

import android.content.Context
import android.location.Location
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.car.app.CarToast
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.enums.TipoAcionamento
import com.talbelia.center.helper.GpsClient
import com.talbelia.center.interfaces.RetornoServidor
import com.talbelia.center.model.AberturaPorta
import com.talbelia.center.model.ConfigPorta
import com.talbelia.center.model.ValidarRaio
import com.talbelia.center.network.acesso.AcessoManger
import com.talbelia.center.rtsp.view.AbrirPortaView

// Velocidade limite de movimento, em m/s (~5 km/h)
private const val MOTION_THRESHOLD_MS = 1.39f

class CarRequests(private val car: ScondCarScreen) {

    private var mediaPlayer: MediaPlayer? = null

    fun updateGpsAndSetupPortas() {
        updateGpsClient()
    }

    private fun updateGpsClient() {
        // The door list is fetched when the token updates only while page is below maxSize;
        // otherwise only location updates arrive.
        if (car.page >= car.maxSize) {
            GpsClient(ScondApplication.appContext, { updateLocationWith(it) })
        } else {
            GpsClient(ScondApplication.appContext, { updateLocationWith(it) }, preExecute = { setupPortas() })
        }
    }

    private fun updateLocationWith(location: Location) {
        car.latitude = location.latitude
        car.longitude = location.longitude
        // 1.39 m/s ≈ 5 km/h
        val wasMoving = car.isVehicleMoving
        car.isVehicleMoving = location.hasSpeed() && location.speed >= 1.39f
        // Redraws only when the moving state changes, not on every fix.
        if (wasMoving != car.isVehicleMoving) {
            car.safeInvalidate()
        }
    }

    private fun setupPortas() {
        AcessoManger().getPortas(object : RetornoServidor<ConfigPorta> {
            override fun sucesso(response: ConfigPorta) {
                car.configPorta = response
                car.portas = response.portas.sortedWith(compareByDescending { it.idPorta })
                car.isFinishedLoading = true
                // A next page exists when at least maxSize doors remain from page, e.g. 10 doors,
                // page 0, maxSize 6 gives 10 >= 6.
                car.isNext = car.portas.size - car.page >= car.maxSize
                car.safeInvalidate()
            }

            // isNext keeps its previous value here.
            override fun error(error: String) {
                car.portas = emptyList()
                car.isFinishedLoading = true
                car.safeInvalidate()
            }
        })
    }

    fun acionar() {
        if (!isGpsLocation())
            return

        // Loading starts only after the GPS checks pass, so their failures use carToast, which
        // leaves the flag alone.
        loadingPorta()

        val validarRaio = ValidarRaio(car.configPorta, car.porta, car.latitude, car.longitude)
        if (validarRaio.isAbrirPorta())
            abrirPorta()
        else
            carToastFinish(car.carContext.getString(R.string.fora_perimetro_porta))
    }

    private fun isGpsLocation(): Boolean {
        if (!car.helper.isGPSEnable()) {
            carToast(car.carContext.getString(R.string.gps_desligado))
            return false
        }
        if (!car.helper.isPermissionLocation()) {
            carToast(car.carContext.getString(R.string.localizacao_nao_ativada))
            return false
        }
        return true
    }

    private fun abrirPorta() {
        val aberturaPorta = AberturaPorta(car.porta?.idPorta ?: 0, car.latitude.toString(), car.longitude.toString(), TipoAcionamento.ANDROID_AUTO)
        AcessoManger().abrirPorta(aberturaPorta, {}, {}, {
            executarSom()
            carToastFinish(car.carContext.getString(R.string.porta_aberta_sucesso))
        }, { errorStatus ->
            carToastFinish(AbrirPortaView.mensagemErro(errorStatus))
        })
    }

    /**
     * Ends the loading started in acionar, then shows the toast 600 ms later on the main thread.
     */
    private fun carToastFinish(message: String) {
        loadingPorta()
        Handler(Looper.getMainLooper()).postDelayed({
            CarToast.makeText(car.carContext, message, CarToast.LENGTH_LONG).show()
        }, 600)
    }

    private fun carToast(message: String) {
        CarToast.makeText(car.carContext, message, CarToast.LENGTH_LONG).show()
    }

    /**
     * Flips the door-loading flag instead of setting it, so every call that starts loading must be
     * paired with exactly one call that ends it; acionar turns it on and carToastFinish turns it
     * off.
     */
    private fun loadingPorta() {
        car.isFinishedLoadingPorta = !car.isFinishedLoadingPorta
        car.safeInvalidate()
    }

    private fun executarSom() {
        val ctx = car.carContext
        val audioManager = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        // AudioFocusRequest (API 26+)
        val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setAudioAttributes(audioAttributes)
            .build()

        val result = audioManager.requestAudioFocus(focusRequest)
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            println("AndroidAuto: audio focus not granted")
            return
        }

        try {
            // Frees any earlier player before a new sound replaces it.
            mediaPlayer?.release()

            val mp = MediaPlayer()
            mp.setAudioAttributes(audioAttributes)

            // The descriptor is closed once setDataSource returns.
            ctx.resources.openRawResourceFd(R.raw.abertura_porta).use { afd ->
                mp.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }
            // Playback that finishes frees the player and gives the audio focus back.
            mp.setOnCompletionListener { p ->
                p.release()
                mediaPlayer = null
                audioManager.abandonAudioFocusRequest(focusRequest)
            }
            mp.prepare()
            mp.start()
            mediaPlayer = mp

        } catch (e: Exception) {
            println("AndroidAuto: erro ao reproduzir som - ${e.message}")
            e.printStackTrace()
            mediaPlayer?.release()
            mediaPlayer = null
            audioManager.abandonAudioFocusRequest(focusRequest)
        }
    }
}
