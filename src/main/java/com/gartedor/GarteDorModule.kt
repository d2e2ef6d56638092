package com.gartedor

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.talbelia.center.application.ScondLifecycleHandler
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.Constantes
import com.talbelia.center.helper.GarteDor
import com.talbelia.center.helper.SharedPreferencesHelper
import com.talbelia.center.model.ConfigSkin
import com.talbelia.center.notification.ScondCallChannel
import com.talbelia.center.ui.activity.inicio.MainActivityK

/**
 * The native side of the JS "GarteDor" module: storage shared with the native screens, theme,
 * shortcuts, call and notification settings, and the handlers the main activity registers.
 */
@ReactModule(name = NativeGarteDorSpec.NAME)
class GarteDorModule(reactContext: ReactApplicationContext) : NativeGarteDorSpec(reactContext) {

  companion object {
    private const val TAG = "GarteDorModule"

    private var screenProtectionStatusFetcher: (() -> Unit)? = null
    private var navigationHandler: NativeNavigationHandler? = null
    private var callHandler: ScondCallHandler? = null
    private var wearSyncHandler: WearSyncHandler? = null

    @Volatile
    private var atalhoPendente: String? = null

    @Volatile
    private var temaAtual: String? = null

    /**
     * Set when the JS side opens a native screen, so the first BaseActivity started afterwards
     * skips its biometric prompt once and clears it.
     */
    @JvmStatic
    @Volatile
    var isReturningFromRN = false

    @JvmStatic
    fun setScreenProtectionStatusFetcher(fetcher: () -> Unit) {
      screenProtectionStatusFetcher = fetcher
    }

    @JvmStatic
    fun setNavigationHandler(handler: NativeNavigationHandler) {
      navigationHandler = handler
    }

    @JvmStatic
    fun setCallHandler(handler: ScondCallHandler) {
      callHandler = handler
    }

    @JvmStatic
    fun setWearSyncHandler(handler: WearSyncHandler) {
      wearSyncHandler = handler
    }

    /**
     * Keeps the id of the dynamic shortcut that launched the activity until the JS side asks for
     * it. An intent from anywhere else leaves a pending id in place.
     */
    @JvmStatic
    fun notifyShortcutLaunch(intent: Intent?) {
      intent?.getStringExtra(Constantes.SHORTCUT)?.let { atalhoPendente = it }
    }

    /** The colour name of the native theme (e.g. "AZUL"), as BaseActivity applies it. */
    @JvmStatic
    fun setTheme(cor: String) {
      temaAtual = cor
    }
  }

  /** The call state last sent to JS, so each change is sent once. */
  private var ultimoEstadoLigacao = false

  init {
    // Call screens keep BaseActivity.isLigacao set while a call is up, and every activity resume
    // (the call screen's, then the one shown after it) tells whether that changed.
    ScondLifecycleHandler.onResume = { emitirEstadoDaLigacao() }
  }

  private val legacyPreferences: SharedPreferences
    get() = reactApplicationContext.getSharedPreferences(Constantes.SHARED_PREF_NAME, Context.MODE_PRIVATE)

  // ---- Storage ----

  /**
   * Reads from the helper's preferences, where the native screens read (token, sp_conta, perfil).
   * A value still in the legacy "scondApp" file is moved there first, as the native readers do.
   */
  override fun getStorageItem(key: String): String? {
    val antigas = legacyPreferences
    if (SharedPreferencesHelper.migrateFromOldPrefs(key, antigas)) {
      val valor = antigas.getString(key, null)
      SharedPreferencesHelper.sharedPreferences.edit().putString(key, valor).apply()
      antigas.edit().remove(key).apply()
      return valor
    }
    return SharedPreferencesHelper.sharedPreferences.getString(key, null)
  }

  /** The legacy copy is dropped too, or the next read would move it over this value. */
  override fun setStorageItem(key: String, value: String) {
    SharedPreferencesHelper.sharedPreferences.edit().putString(key, value).apply()
    legacyPreferences.edit().remove(key).apply()
  }

  /** Unencrypted: kept in the plain "scondApp" file, which the native readers migrate from. */
  override fun setUnsecureStorageItem(key: String, value: String) {
    legacyPreferences.edit().putString(key, value).apply()
  }

  override fun removeStorageItem(key: String) {
    SharedPreferencesHelper.remove(key)
    legacyPreferences.edit().remove(key).apply()
  }

  /**
   * The e-mail and password an older native login left in the "scondApp" file; each is null when
   * absent. Sign-out removes them.
   */
  override fun getUserCredentials(): WritableMap {
    val antigas = legacyPreferences
    return Arguments.createMap().apply {
      putString("email", antigas.getString(Constantes.SP_USER_EMAIL, null))
      putString("password", antigas.getString(Constantes.SP_USER_SENHA, null))
    }
  }

  // ---- Theme ----

  /** The theme set by the last native screen, else the colour of the saved skin. */
  override fun getTheme(): String? = temaAtual ?: ConfigSkin.get()?.cor

  // ---- Shortcuts ----

  /**
   * Each entry has an "id" and a "title", and may have a "subtitle" (the long label). A shortcut
   * opens the main activity with its id, which getPendingShortcutId then returns. Entries beyond
   * the launcher's limit are left out.
   */
  override fun setDynamicShortcuts(shortcuts: ReadableArray) {
    val context = reactApplicationContext
    val limite = ShortcutManagerCompat.getMaxShortcutCountPerActivity(context)
    val atalhos = (0 until minOf(shortcuts.size(), limite)).map { indice ->
      val atalho = shortcuts.getMap(indice)
      val id = atalho.getString("id")!!
      val intent = Intent(context, MainActivityK::class.java)
        .setAction(Intent.ACTION_VIEW)
        .putExtra(Constantes.SHORTCUT, id)
      ShortcutInfoCompat.Builder(context, id)
        .setShortLabel(atalho.getString("title")!!)
        .apply {
          if (atalho.hasKey("subtitle")) atalho.getString("subtitle")?.let { setLongLabel(it) }
        }
        .setIcon(IconCompat.createWithResource(context, context.applicationInfo.icon))
        .setIntent(intent)
        .build()
    }
    ShortcutManagerCompat.setDynamicShortcuts(context, atalhos)
  }

  override fun clearDynamicShortcuts() {
    ShortcutManagerCompat.removeAllDynamicShortcuts(reactApplicationContext)
  }

  /** Returned once: the id is cleared so the same launch is not handled twice. */
  override fun getPendingShortcutId(): String? {
    val id = atalhoPendente
    atalhoPendente = null
    return id
  }

  // ---- Navigation ----

  override fun navigateToNativeScreen(screenName: String) {
    val handler = navigationHandler ?: run { Log.w(TAG, "No navigation handler for $screenName"); return }
    isReturningFromRN = true
    handler.navigateToScreen(screenName)
  }

  override fun navigateToNativeScreenWithId(screenName: String, id: Double) {
    val handler = navigationHandler ?: run { Log.w(TAG, "No navigation handler for $screenName"); return }
    isReturningFromRN = true
    // JS numbers arrive as doubles; the id is truncated to Int.
    handler.navigateToScreen(screenName, id.toInt())
  }

  /**
   * Android has no native tab bar: the tabs are drawn by the JS side (MainActivityK sets up no
   * bottom navigation), so there is nothing to hide or show.
   */
  override fun hideTabBar() {
  }

  override fun showTabBar() {
  }

  // ---- Calls ----

  /** The user name and token are the SIP credentials; callId is the extension or intercom JSON. */
  override fun startCall(token: String, callId: String, userName: String) {
    val handler = callHandler ?: run { Log.w(TAG, "No call handler registered"); return }
    isReturningFromRN = true
    handler.startCall(userName, token, callId, reactApplicationContext.currentActivity)
  }

  override fun isCallActive(): Boolean = BaseActivity.isLigacao

  private fun emitirEstadoDaLigacao() {
    val ativa = isCallActive()
    // Without an emitter no JS is listening, and the change is sent once one is.
    if (ativa == ultimoEstadoLigacao || mEventEmitterCallback == null) return
    ultimoEstadoLigacao = ativa
    emitOnCallStateChanged(Arguments.createMap().apply { putBoolean("isActive", ativa) })
  }

  /**
   * True when an incoming call could not ring through: notifications off, the call channel lowered
   * below high importance, or full-screen intents not allowed.
   */
  override fun needsCallNotificationSetup(): Boolean {
    val notificacoes = NotificationManagerCompat.from(reactApplicationContext)
    if (!notificacoes.areNotificationsEnabled()) return true
    val canal = notificacoes.getNotificationChannel(ScondCallChannel.CHANNEL_ID)
    if (canal != null && canal.importance < NotificationManager.IMPORTANCE_HIGH) return true
    return !notificacoes.canUseFullScreenIntent()
  }

  override fun openCallNotificationSettings() {
    // The channel is created with the first call; creating it here lets its settings open.
    ScondCallChannel.createChannel(reactApplicationContext)
    abrirConfiguracoes(
      Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, reactApplicationContext.packageName)
        .putExtra(Settings.EXTRA_CHANNEL_ID, ScondCallChannel.CHANNEL_ID)
    )
  }

  // ---- Overlay and full-screen intent ----

  override fun canDrawOverlays(): Boolean = Settings.canDrawOverlays(reactApplicationContext)

  override fun canUseFullScreenIntent(): Boolean =
    NotificationManagerCompat.from(reactApplicationContext).canUseFullScreenIntent()

  override fun openOverlaySettings() {
    abrirConfiguracoes(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pacoteUri()))
  }

  /** Before Android 14 full-screen intents need no grant, so the app's notification settings open. */
  override fun openFullScreenIntentSettings() {
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, pacoteUri())
    } else {
      Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, reactApplicationContext.packageName)
    }
    abrirConfiguracoes(intent)
  }

  private fun pacoteUri(): Uri = Uri.parse("package:" + reactApplicationContext.packageName)

  /** From the current activity when there is one, otherwise as a new task. */
  private fun abrirConfiguracoes(intent: Intent) {
    val activity = reactApplicationContext.currentActivity
    if (activity != null) {
      activity.startActivity(intent)
    } else {
      reactApplicationContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
  }

  // ---- Session ----

  override fun fetchScreenProtectionStatus() {
    screenProtectionStatusFetcher?.invoke()
  }

  /**
   * Clears the stored session (token, account, profile, settings, permissions) and the legacy
   * credentials, then tells the watch the user is logged out.
   */
  override fun notifyUserDidSignOut() {
    GarteDor.resetDefaults()
    GarteDor.cleanLegacyCredentials(reactApplicationContext)
    wearSyncHandler?.syncSession()
  }

  override fun syncWearSession() {
    wearSyncHandler?.syncSession()
  }
}
