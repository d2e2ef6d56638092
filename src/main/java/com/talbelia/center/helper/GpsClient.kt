/*
 * Wraps a GoogleApiClient that feeds fused location updates into the given callbacks. Construction
 * does all the setup: it builds the client, calls preExecute, and connects only if fine or coarse
 * location is granted; otherwise it reports failure and finished at once. Each fix is stored and
 * passed to updateLocation, and then finished is called, so finished may run many times.
 */
package com.talbelia.center.helper

import android.content.Context
import android.location.Location
import android.os.Bundle
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

/**
 * Faz a conexão com o GoogleApiClient afim de pegar as coordenadas do usuário
 */
class GpsClient(
    val context: Context,
    val updateLocation: (Location) -> Unit = {},
    val preExecute: () -> Unit = {},
    val failure: () -> Unit = {},
    val finished: () -> Unit = {},
) : GoogleApiClient.ConnectionCallbacks, LocationListener {

    private var client: GoogleApiClient? = null
    private var location: Location? = null

    init {
        client = GoogleApiClient.Builder(context)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener {
                failure()
                finished()
            }
            .build()
        preExecute()
        if (EventoHelper.verificaSeTemPermissaoMapa(context = context)) {
            this.client?.connect()
        } else {
            failure()
            finished()
        }
    }

    override fun onConnected(bundle: Bundle?) {
        val locationRequest = LocationRequest()
        // Updates are requested every 1000 ms at high accuracy, but only after the device has
        // moved at least 50 metres.
        locationRequest.setSmallestDisplacement(50F)
        locationRequest.interval = 1000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        LocationServices.FusedLocationApi.requestLocationUpdates(client ?: return, locationRequest, this)
    }

    override fun onConnectionSuspended(cause: Int) {
        failure()
        finished()
        this.client?.disconnect()
    }

    override fun onLocationChanged(location: Location) {
        this.location = location
        updateLocation(location)
        finished()
    }

    // Returns the last fix received without connecting anything; the result is null until
    // onLocationChanged has run.
    fun connect(): Location? {
        return location
    }

    // Connects the client again after disconnect, so location updates resume.
    fun reconnect() {
        this.client?.connect()
    }

    fun disconnect(): Location? {
        this.client?.disconnect()
        return this.location
    }
}
