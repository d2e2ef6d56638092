/*
 * Tracks the device position through a GpsClient. Construction posts init to the main looper; init
 * connects the client and reports errorLocation when neither fine nor coarse location permission
 * is granted. Each location update overwrites latitude and longitude, and the client's finished
 * callback calls onFinishLocation. Subclasses call stop to disconnect.
 */
package com.talbelia.center.viewModel

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.extension.string
import com.talbelia.center.helper.GpsClient

abstract class LocationViewModel(context: Context) {

	abstract fun onFinishLocation()
	abstract fun errorLocation(msg: String)

	private val gpsClient by lazy { GpsClient(context, { updateLocationWith(it) }, finished = { onFinishLocation() }) }
	/**
	 * Both stay 0.0 until the client delivers a location.
	 */
	protected var latitude = 0.0
	protected var longitude = 0.0

	init {
		// Posting delays init until construction ends, so subclass fields are set before
		// errorLocation or onFinishLocation can run.
		Handler(Looper.getMainLooper()).post { init() }
	}

	protected fun stop() {
		gpsClient.disconnect()
	}

	private fun init() {
		gpsClient.connect()
		// The client is connected even without permission; the missing permission is only
		// reported.
		if (!isPermissions()) {
			errorLocation(R.string.localizacao_nao_ativada.string())
		}
	}

	private fun updateLocationWith(location: Location) {
		this.latitude = location.latitude
		this.longitude = location.longitude
	}

	private fun isPermissions(): Boolean {
		return (ContextCompat.checkSelfPermission(ScondApplication.appContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(ScondApplication.appContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED)
	}
}
