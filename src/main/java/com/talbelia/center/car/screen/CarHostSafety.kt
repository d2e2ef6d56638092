/*
 * Lets screens request a redraw without crashing once the host connection is gone.
 * ScondCarScreen.safeInvalidate routes its redraws through here.
 */
package com.talbelia.center.car.screen

import android.util.Log

import androidx.car.app.HostException

/**
 * Runs a call to the car host, ignoring the [HostException] thrown when the host
 * is no longer available.
 */
object CarHostSafety {
    private const val TAG = "CarHostSafety"

    fun invalidate(hostCall: () -> Unit) {
        try {
            hostCall()
        } catch (e: HostException) {
            // Only HostException is caught; any other failure from hostCall still propagates.
            Log.w(TAG, "Car host no longer available, skipping invalidate()", e)
        }
    }
}
