/*
 * Decides whether a door may be opened by comparing the device's distance from the configured
 * point with an allowed radius. The radius and coordinates start from configPorta, and porta
 * overrides them where it sets values; setDadosDistancia copies porta's coordinates into
 * configPorta before they are parsed. The raio field is working state for a single check, while
 * configPorta, porta, latitude and longitude travel through the Parcel in that order.
 */
package com.talbelia.center.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.talbelia.center.extension.distanceInMeter
import com.talbelia.center.helper.Utils
import org.apache.commons.lang3.StringUtils

class ValidarRaio() : Parcelable {
    var configPorta: ConfigPorta? = null
    private var raio = 0.0
    var porta: Porta? = null
    var latitude = 0.0
    var longitude = 0.0
    /**
     * With no configPorta, or no raio configured on it or on porta, opening is always allowed.
     */
    fun isAbrirPorta(): Boolean {
        var result = true
        if (configPorta != null) {
            // A check runs when configPorta has any raio, even 0, or porta has a positive one. For
            // example, a null configPorta.raio with porta.raio 50 passes 0.0 here, and
            // setDadosDistancia then raises the limit to 50.
            if (configPorta!!.raio != null || (porta?.raio ?: 0.0) > 0.0) {
                result = validaDistanciaDoCondominio(configPorta!!.raio ?: 0.0)
            }
        }
        return result
    }

    private fun validaDistanciaDoCondominio(raio: Double): Boolean {
        this.raio = raio
        val atual = Location("Atual")
        atual.latitude = latitude
        atual.longitude = longitude
        val condominio = Location("Condomonio")
        condominio.longitude = 0.0
        condominio.latitude = 0.0
        // Must run before the coordinates are read below, because it replaces configPorta's
        // latitude and longitude with porta's and passes them through
        // Utils.convertePontoParaVirgula.
        setDadosDistancia()
        if (configPorta != null) {
            if (configPorta!!.latitude != null) {
                condominio.latitude = Utils.stringToDouble(configPorta!!.latitude)
            }
            if (configPorta!!.longitude != null) {
                condominio.longitude = Utils.stringToDouble(configPorta!!.longitude)
            }
        }
        val meters = atual.distanceTo(condominio)
        // After the overrides, a raio of 0 means no limit. With configPorta.raio 100 and
        // porta.raio 30, the limit is 30.
        return this.raio == 0.0 || distanceInMeter(meters) <= this.raio
    }

    /**
     * Changes configPorta in place, so after a check the shared configPorta, and any later parcel
     * of it, carries porta's coordinates.
     */
    private fun setDadosDistancia() {
        if (porta != null) {
            // A positive porta.raio replaces configPorta's; a zero or negative one keeps it.
            if (porta!!.raio > 0.0) raio = porta!!.raio
            if (StringUtils.isNoneBlank(porta!!.latitude)) {
                if (configPorta != null) configPorta!!.latitude = porta!!.latitude
            }
            if (StringUtils.isNoneBlank(porta!!.longitude)) {
                if (configPorta != null) configPorta!!.longitude = porta!!.longitude
            }
        }
        if (configPorta != null) {
            configPorta!!.latitude = Utils.convertePontoParaVirgula(configPorta!!.latitude)
            configPorta!!.longitude = Utils.convertePontoParaVirgula(configPorta!!.longitude)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * raio is not written, because it is rebuilt from configPorta and porta on every isAbrirPorta.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (configPorta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            configPorta!!.writeToParcel(dest, flags)
        }
        if (porta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            porta!!.writeToParcel(dest, flags)
        }
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<ValidarRaio> = object : Creator<ValidarRaio> {
            override fun createFromParcel(`in`: Parcel): ValidarRaio {
                return ValidarRaio(
                    if (`in`.readInt() == 0) null else ConfigPorta.CREATOR.createFromParcel(`in`),
                    if (`in`.readInt() == 0) null else Porta.CREATOR.createFromParcel(`in`),
                    `in`.readDouble(),
                    `in`.readDouble()
                )
            }

            override fun newArray(size: Int): Array<ValidarRaio?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(
        configPorta: ConfigPorta?,
        porta: Porta?,
        latitude: Double,
        longitude: Double
    ) : this() {
        this.configPorta = configPorta
        this.porta = porta
        this.latitude = latitude
        this.longitude = longitude
    }
}
