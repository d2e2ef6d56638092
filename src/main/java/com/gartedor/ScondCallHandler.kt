package com.gartedor

import android.app.Activity

/**
 * Starts an intercom call screen for the JS side. ramal is either the destination extension or a
 * JSON payload with the intercom data; callerActivity is the activity to launch from, if any.
 */
interface ScondCallHandler {
  fun startCall(usuario: String, senha: String, ramal: String, callerActivity: Activity?)
}
