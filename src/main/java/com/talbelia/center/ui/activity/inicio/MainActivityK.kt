/*
 * Hosts the React Native component "SCondApp" and connects native services to GarteDorModule so
 * the JavaScript side can reach them. During onCreate it registers a screen-protection status
 * fetcher and handlers for native navigation, SIP calls and wearable sync, then reports the launch
 * intent as a possible shortcut. onNewIntent reports later intents the same way. A call request
 * builds an Interfone and starts LigacaoSipActivity, and configuration changes are rebroadcast to
 * any listener.
 */
package com.talbelia.center.ui.activity.inicio

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.google.gson.Gson
import com.talbelia.center.R
import com.talbelia.center.helper.SharedPreferencesHelper
import com.talbelia.center.helper.WearableConnectHelper
import com.talbelia.center.model.CallData
import com.talbelia.center.model.Interfone
import com.talbelia.center.network.seguranca.ScreenProtectionStatusManager
import com.talbelia.center.ui.activity.NativeScreenActivity
import com.talbelia.center.ui.activity.ligacao.LigacaoSipActivity
import com.gartedor.NativeNavigationHandler
import com.gartedor.ScondCallHandler
import com.gartedor.GarteDorModule
import com.gartedor.WearSyncHandler
import com.zoontek.rnbootsplash.RNBootSplash
import java.lang.ref.WeakReference

class MainActivityK : ReactActivity() {

  override fun getMainComponentName(): String = "SCondApp"

  override fun createReactActivityDelegate(): ReactActivityDelegate {
    // Fabric is enabled only when the new-architecture entry point reports it.
    return DefaultReactActivityDelegate(
        this,
        mainComponentName,
        DefaultNewArchitectureEntryPoint.fabricEnabled
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate so the boot splash theme is set before React content is created.
    RNBootSplash.init(this, R.style.BootTheme)
    // Passes null instead of savedInstanceState, so no saved state is handed to the React activity
    // when it is recreated.
    super.onCreate(null)
    GarteDorModule.setScreenProtectionStatusFetcher {
      ScreenProtectionStatusManager().fetchAndCacheStatus()
    }
    registerNativeNavigationHandler()
    registerNativeCallHandler()
    registerWearSyncHandler()
    // Comes after all handlers are registered. The same call is repeated in onNewIntent for
    // intents delivered to an existing instance.
    GarteDorModule.notifyShortcutLaunch(intent)
  }

  override fun onNewIntent(intent: android.content.Intent) {
    super.onNewIntent(intent)
    // Replaces the stored intent, so later reads of intent return this one instead of the launch
    // intent.
    setIntent(intent)
    GarteDorModule.notifyShortcutLaunch(intent)
  }

  private fun registerWearSyncHandler() {
    GarteDorModule.setWearSyncHandler(object : WearSyncHandler {
      override fun syncSession() {
        WearableConnectHelper.sync(applicationContext)
      }
    })

    // Syncs once right away at startup. The handler above covers later sync requests from the
    // JavaScript side.
    WearableConnectHelper.sync(applicationContext)
  }

  private fun registerNativeNavigationHandler() {
    // The module keeps the handler, so holding the activity weakly lets it be collected. Requests
    // that arrive after the activity is gone, finishing or destroyed are dropped silently.
    val activityRef = WeakReference(this)
    GarteDorModule.setNavigationHandler(object : NativeNavigationHandler {
      override fun navigateToScreen(screenName: String) {
        val activity = activityRef.get()?.takeUnless { it.isFinishing || it.isDestroyed } ?: return
        NativeScreenActivity.start(activity, screenName)
      }

      override fun navigateToScreen(screenName: String, referenceId: Int) {
        val activity = activityRef.get()?.takeUnless { it.isFinishing || it.isDestroyed } ?: return
        NativeScreenActivity.start(activity, screenName, referenceId)
      }
    })
  }

  private fun registerNativeCallHandler() {
    GarteDorModule.setCallHandler(object : ScondCallHandler {
      override fun startCall(usuario: String, senha: String, ramal: String, callerActivity: Activity?) {
        // A JSON payload carries the full intercom data; otherwise only the extension is given
        val interfone = if (ramal.startsWith("{")) {
          // The destination extension is copied into both ramalDestino and ramal, and the call
          // time is fixed at 300.
          val data = Gson().fromJson(ramal, CallData::class.java)
          Interfone(
            nome = data.nome,
            urlI = data.urlI,
            portaI = data.portaI,
            usuario = usuario,
            senha = senha,
            ramalDestino = data.ramalDestino,
            portaId = data.portaId,
            porta2Id = data.porta2Id,
            tempoChamada = 300,
            isSip = true,
            cameraVMS1 = data.cameraVMS1,
            cameraVMS2 = data.cameraVMS2,
            ramal = data.ramalDestino
          )
        } else {
          // Sets only the user, password and destination extension. Every other field keeps
          // Interfone's defaults.
          Interfone(usuario = usuario, senha = senha, ramalDestino = ramal, isSip = true)
        }
        // Starts from the caller's activity when one is passed and from this activity otherwise.
        // ORIGINATED_FROM_RN below records which case applied.
        val launcher = callerActivity ?: this@MainActivityK
        val ligacaoAtendida = false
        // Clears the answered flag before every outgoing call, so the call screen starts in an
        // unanswered state.
        SharedPreferencesHelper.sharedPreferences.edit {
          putBoolean("LIGACAO_ATENDIDA", ligacaoAtendida)
        }
        val intent = Intent(launcher, LigacaoSipActivity::class.java).apply {
          putExtra("PUSH_LIGACAO", interfone)
          putExtra("ORIGINATED_FROM_RN", callerActivity != null)
        }
        launcher.startActivity(intent)
      }
    })
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Rebroadcasts the Parcelable Configuration under the action onConfigurationChanged, so other
    // components can react without hooking into this activity.
    sendBroadcast(Intent("onConfigurationChanged").apply {
      putExtra("newConfig", newConfig)
    })
  }

  fun setupBottomNavigation() {
  }

  fun refreshPermissionsBanner() {
  }

  fun bindPermissionsWarningContainer(container: View) {
  }

  companion object {
    var viewPrincipal: View? = null

    /**
     * JvmStatic exposes the getter as a static method, so Java callers read viewPrincipal without
     * going through Companion.
     */
    @JvmStatic
    val view: View?
      get() = viewPrincipal
  }
}
