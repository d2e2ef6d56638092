/*
 * Wraps Activity Result API registration for fragments and activities and drives the device
 * vibrator. The activity-result helpers call the listener only on RESULT_OK, passing the returned
 * Intent. The permission helpers pass each permission's grant flag. As registerForActivityResult
 * requires, registration has to happen before the host is started. start() runs a repeating
 * pattern that only cancel() ends, which is what stop() calls.
 */
package com.talbelia.center.extension

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Other result codes are dropped without a call; the returned launcher must be kept in order to
 * launch.
 */
fun Fragment.scondActivityResult(listener: (intent: Intent?) -> Unit) =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) listener.invoke(it.data)
    }

fun AppCompatActivity.scondActivityResult(listener: (intent: Intent?) -> Unit) =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) listener.invoke(it.data)
    }

/**
 * The grant map is copied into a mutable map keyed by permission name.
 */
fun Fragment.scondPermissionResult(listener: (result: MutableMap<String, Boolean>) -> Unit) =
    registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { listener.invoke(it.toMutableMap()) }

fun AppCompatActivity.scondPermissionResult(listener: (result: MutableMap<String, Boolean>) -> Unit) =
    registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { listener.invoke(it.toMutableMap()) }

/**
 * With repeat index 0 the whole pattern loops until cancelled: wait 0 ms, vibrate 100 ms, pause
 * 1000 ms. API 26 and later use VibrationEffect, and older devices use the long-array overload.
 */
fun Vibrator.start() {
    val pattern = longArrayOf(
        0, //tempo de espera para iniciar a vibração (ms)
        100, //tempo duração da vibração
        1000 //tempo intervalo entre uma vibração e outra
    )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        this.vibrate(
            VibrationEffect.createWaveform(
                pattern,
                0
            )
        )
    } else {
        this.vibrate(pattern, 0)
    }
}

/**
 * Cancels any vibration, including the endless loop from start().
 */
fun Vibrator.stop() {
    cancel()
}
