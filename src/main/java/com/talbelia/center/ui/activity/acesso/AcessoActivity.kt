/*
 * Base for door-access screens: it obtains location permission, keeps the latest GPS position and
 * uses it to check a door's radius and to send open and status requests. onCreate either connects
 * the GPS client at once or asks for permissions, and the permission result connects it through
 * setLocalizaocao. onRestart reconnects the client and onStop disconnects it. Subclasses fill
 * porta, configPorta and sentido and get results through the abstract callbacks. The radius check
 * and the open request both read the stored latitude and longitude, which stay 0.0 until a fix
 * arrives.
 */
package com.talbelia.center.ui.activity.acesso

import android.Manifest
import android.location.Location
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.talbelia.center.R
import com.talbelia.center.enums.TipoAcionamento
import com.talbelia.center.extension.distanceInMeter
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.Constantes
import com.talbelia.center.helper.EventoHelper
import com.talbelia.center.helper.GpsClient
import com.talbelia.center.helper.GarteDor
import com.talbelia.center.helper.UploudPermissionsActivity
import com.talbelia.center.helper.Utils
import com.talbelia.center.model.AberturaPorta
import com.talbelia.center.model.ConfigPorta
import com.talbelia.center.model.Porta
import com.talbelia.center.network.acesso.AcessoManger
import com.talbelia.center.network.retrofit.ErrorStatus
import com.talbelia.center.ui.view.LoadingDialog
import org.apache.commons.lang3.StringUtils

abstract class AcessoActivity : BaseActivity() {

    /**
     * Callbacks used by abrirPorta, atualizarStatusPorta and the GPS client; tipoAcionamento is
     * read each time an open request is built.
     */
    abstract fun failureAbrirPorta(error: ErrorStatus)
    abstract fun finishedAbrirPorta()
    abstract fun finishedGps()
    abstract fun preExecuteAbrirPorta()
    abstract fun successAbrirPorta(porta: Porta)
    abstract fun successatualizarStatusPorta(status: String)
    abstract fun tipoAcionamento():TipoAcionamento

    protected var porta: Porta? = null
    protected var configPorta: ConfigPorta? = null
    protected var sentido: Int? = null

    /**
     * Latest known position, written by setLocalizaocao and updateLocationWith; until a fix
     * arrives it stays 0,0, and abrirPorta and the distance check use that value.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Radius of the last distance check; validaDistanciaDoCondominio sets it from its argument,
     * and setDadosDistancia may then replace it with the door's own radius.
     */
    private var raio: Double = 0.0

    private val loadingFrag: LoadingDialog by lazy {
        LoadingDialog(this,getString(R.string.aguarde_localizaoca))
    }

    /**
     * Created on first use: each new location updates the stored coordinates, another callback
     * shows the waiting dialog, and on finish the subclass is told before the dialog is dismissed
     * after a delay.
     */
    private val gpsClient: GpsClient by lazy {
        GpsClient(this,
            { location -> updateLocationWith(location) },
            { loadingFrag.show() },
            finished = {
                finishedGps()

                GarteDor.postDelay { loadingFrag.dismiss() }
            })
    }

    /**
     * The coarse and fine location checks each get their own helper call, and each one's callback
     * connects the GPS client through setLocalizaocao.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        UploudPermissionsActivity.permissionResult(this,requestCode,grantResults,permissions,Manifest.permission.ACCESS_COARSE_LOCATION){
            setLocalizaocao()
        }
        UploudPermissionsActivity.permissionResult(this,requestCode,grantResults,permissions,Manifest.permission.ACCESS_FINE_LOCATION){
            setLocalizaocao()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPermissao()
    }

    /**
     * The client reconnects only when the map permission check passes, so without that permission
     * it stays disconnected after onStop.
     */
    override fun onRestart() {
        super.onRestart()
        if (EventoHelper.verificaSeTemPermissaoMapa(this)) {
            gpsClient.reconnect()
        }
    }

    override fun onStop() {
        super.onStop()
        gpsClient.disconnect()
    }

    private fun getPermissao() {
        if (EventoHelper.verificaSeTemPermissaoMapa(this)) {
            setLocalizaocao()
            return
        }

        // Once the user answers, the result comes back through onRequestPermissionsResult.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            Constantes.REQUEST_ID_MULTIPLE_PERMISSIONS
        )
    }

    /**
     * If connect returns a location, that becomes the starting position; later fixes arrive
     * through updateLocationWith.
     */
    private fun setLocalizaocao() {
        gpsClient.connect()?.let {
            latitude = it.latitude
            longitude = it.longitude
        }
    }

    private fun updateLocationWith(location: Location) {
        latitude = location.latitude
        longitude = location.longitude
    }

    /**
     * Throws if porta is null; the status string from the server goes to
     * successatualizarStatusPorta.
     */
    protected fun atualizarStatusPorta(){
        AcessoManger().atualizarStatusPorta(
            porta!!.doorId,
            success = { successatualizarStatusPorta(it) }
        )
    }

    /**
     * A null or blank status, or any status other than exactly ABERTA, gives false.
     */
    protected fun isPortaAberta(): Boolean {
        return StringUtils.isNotBlank(porta?.status) && "ABERTA" == porta?.status
    }

    /**
     * configPorta's radius is used when present. Otherwise 0.0 is used only if configPorta exists
     * and the door's radius is above 0. With no radius the check is skipped and true is returned,
     * so a null configPorta always gives true.
     */
    protected fun validaRaio(): Boolean {
        (configPorta?.raio ?: 0.0.takeIf { configPorta != null && (porta?.raio ?: 0.0) > 0 })?.let {
            return validaDistanciaDoCondominio(it)
        }
        return true
    }

    /**
     * Compares the stored position with the configured point, which falls back to 0,0 when
     * coordinates are missing. With a final radius of 100 and a distance of 80 the result is true;
     * a final radius of 0 always passes.
     */
    private fun validaDistanciaDoCondominio(raio: Double): Boolean {
        this.raio = raio
        val pontoAtual = Location("Atual")
        pontoAtual.latitude = latitude
        pontoAtual.longitude = longitude

        val pontoConfiguracao = Location("Condomonio")
        pontoConfiguracao.longitude = 0.0
        pontoConfiguracao.latitude = 0.0

        // Runs before the coordinates are parsed, so the door's overrides reach configPorta and
        // the radius first.
        setDadosDistancia()

        configPorta?.latitude?.let {
            pontoConfiguracao.latitude = Utils.stringToDouble(it)
        }
        configPorta?.longitude?.let {
            pontoConfiguracao.longitude = Utils.stringToDouble(it)
        }

        // Location.distanceTo returns metres.
        val distance: Float = pontoAtual.distanceTo(pontoConfiguracao)

        return this.raio == 0.0 || distance.distanceInMeter() <= this.raio
    }

    // Values set on the door take precedence over the configuration
    private fun setDadosDistancia() {
        porta?.takeIf { it.raio > 0 }?.let {
            raio = it.raio
        }

        porta?.latitude?.takeIf { StringUtils.isNoneBlank(it) }?.let {
            configPorta?.latitude = it
        }

        porta?.longitude?.takeIf { StringUtils.isNoneBlank(it) }?.let {
            configPorta?.longitude = it
        }

        configPorta?.latitude = Utils.convertePontoParaVirgula(configPorta?.latitude)
        configPorta?.longitude = Utils.convertePontoParaVirgula(configPorta?.longitude)
    }

    /**
     * Throws if porta is null. The request carries the latest stored coordinates as strings and
     * sentido, which may be null. The success callback reads porta again at the moment it runs.
     */
    protected fun abrirPorta() {
        val aberturaPorta = AberturaPorta(
            porta!!.idPorta,
            latitude.toString(),
            longitude.toString(),
            tipoAcionamento(),
            sentido
        )

        AcessoManger().abrirPorta(aberturaPorta,
            preExecute = { preExecuteAbrirPorta() },
            finished = { finishedAbrirPorta() },
            success = { successAbrirPorta(porta!!) },
            failure = { e -> failureAbrirPorta(e) }
        )

    }
}
