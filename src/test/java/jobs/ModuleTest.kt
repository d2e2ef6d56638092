/*
 * Drives GarteDorModule's non-navigation calls against a started MainActivityK under Robolectric.
 * It covers key-value storage and legacy credentials, dynamic shortcuts, call notification
 * settings, screen protection and starting SIP calls. Each test checks the native side effect: the
 * SharedPreferences values, the ShortcutManagerCompat state, or the intent that main started,
 * popped with nextStartedActivity.
 */
package jobs

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.view.WindowManager
import androidx.core.content.pm.ShortcutManagerCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.gartedor.GarteDorModule
import com.talbelia.center.helper.Constantes
import com.talbelia.center.helper.SharedPreferencesHelper
import com.talbelia.center.model.Interfone
import com.talbelia.center.notification.ScondCallChannel
import com.talbelia.center.ui.activity.NativeScreenActivity
import com.talbelia.center.ui.activity.inicio.MainActivityK
import com.talbelia.center.ui.activity.ligacao.LigacaoSipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNotificationManager
import start.AppServer
import start.AppStart

/** The GarteDor module's jobs other than navigation, called as the JavaScript side calls them after the start. */
@RunWith(RobolectricTestRunner::class)
class ModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivityK
    private lateinit var module: GarteDorModule
    /**
     * A getter, so each read opens the legacy preferences file again and sees writes made directly
     * to it.
     */
    private val legado get() = app.getSharedPreferences(Constantes.SHARED_PREF_NAME, Context.MODE_PRIVATE)

    @Before
    fun start() {
        // The base address is set before the activity is built, so the start already uses it.
        AppStart.pointAt("http://127.0.0.1:9/")
        // main must exist before the module, and later tests read the intents it starts through
        // shadowOf(main).
        main = Robolectric.buildActivity(MainActivityK::class.java).setup().get()
        module = AppStart.module()
    }

    @Test
    fun storageKeepsItemsWhereTheNativeScreensReadAndMovesALegacyOne() {
        module.setStorageItem("token", "t1")
        // The value lands under the same key in SharedPreferencesHelper's preferences, where the
        // native screens look for it.
        assertEquals("t1", SharedPreferencesHelper.sharedPreferences.getString("token", null))
        assertEquals("t1", module.getStorageItem("token"))
        module.removeStorageItem("token")
        // After removal the getter gives null; after sign-out (next test) the token reads as an
        // empty string instead.
        assertNull(module.getStorageItem("token"))

        module.setUnsecureStorageItem("perfil", "p1")
        assertEquals("p1", module.getStorageItem("perfil"))
        // The unsecure item does not go to the legacy file; it ends up in the same preferences as
        // the secure items.
        assertFalse(legado.contains("perfil"))
        assertEquals("p1", SharedPreferencesHelper.sharedPreferences.getString("perfil", null))
    }

    @Test
    fun theLegacyCredentialsAreReadAndSignOutClearsThemAndTheToken() {
        // commit rather than apply, so the values are on disk before the module reads them.
        legado.edit().putString(Constantes.SP_USER_EMAIL, "ana@center").putString(Constantes.SP_USER_SENHA, "s3nha").commit()
        module.setStorageItem("token", "t1")
        val credenciais = module.getUserCredentials()
        // The legacy keys SP_USER_EMAIL and SP_USER_SENHA come back under "email" and "password".
        assertEquals("ana@center" to "s3nha", credenciais.getString("email") to credenciais.getString("password"))

        // Sign-out nulls both credentials and blanks the stored token.
        module.notifyUserDidSignOut()
        val depois = module.getUserCredentials()
        assertEquals(null to null, depois.getString("email") to depois.getString("password"))
        assertEquals("", module.getStorageItem("token"))
    }

    @Test
    fun shortcutsAreSetALaunchThroughOneIsPendingOnceAndClearingRemovesThem() {
        // The first map has no subtitle; the second's subtitle is expected as the shortcut's long
        // label.
        module.setDynamicShortcuts(lista(mapOf("id" to "portaria", "title" to "Portaria"),
            mapOf("id" to "abrir", "title" to "Abrir porta", "subtitle" to "Abrir a porta social")))
        val atalhos = ShortcutManagerCompat.getDynamicShortcuts(app).associateBy { it.id }
        assertEquals(setOf("portaria", "abrir"), atalhos.keys)
        assertEquals("Abrir a porta social", atalhos.getValue("abrir").longLabel.toString())

        // Starting the main activity with the shortcut's own intent marks that shortcut as
        // pending.
        Robolectric.buildActivity(MainActivityK::class.java, atalhos.getValue("abrir").intent).setup()
        // The pending id is handed out once: the second read gives null.
        assertEquals("abrir", module.getPendingShortcutId())
        assertNull(module.getPendingShortcutId())

        module.clearDynamicShortcuts()
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty())
    }

    @Test
    @Config(shadows = [TelaCheiaPermitida::class])
    fun theCallSetupIsNeededWithNotificationsOffAndTheSettingsScreensOpenForTheApp() {
        assertFalse(module.needsCallNotificationSetup())
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertTrue(module.needsCallNotificationSetup())

        // Each open call starts one settings intent from main, and nextStartedActivity pops them
        // in the same order.
        module.openCallNotificationSettings()
        val canal = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, canal.action)
        // The channel screen is opened for this package and for ScondCallChannel's channel id.
        assertEquals(app.packageName to ScondCallChannel.CHANNEL_ID,
            canal.getStringExtra(Settings.EXTRA_APP_PACKAGE) to canal.getStringExtra(Settings.EXTRA_CHANNEL_ID))
        module.openOverlaySettings()
        val sobreposicao = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION to "package:${app.packageName}", sobreposicao.action to sobreposicao.dataString)
        module.openFullScreenIntentSettings()
        val telaCheia = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT to "package:${app.packageName}", telaCheia.action to telaCheia.dataString)
    }

    @Test
    fun whenTheServerAsksForScreenProtectionTheNextScreenIsSecure() = AppServer().use { server ->
        server.answer("seguranca/protecao-tela", "true")
        // The fetch is asynchronous. The loop waits up to 5000 ms for the request to reach the
        // server, then 300 ms more so the answer can be applied.
        module.fetchScreenProtectionStatus()
        val fim = System.currentTimeMillis() + 5000
        while (server.requests.isEmpty() && System.currentTimeMillis() < fim) AppStart.settle(50)
        AppStart.settle(300)

        module.navigateToNativeScreen("Visits")
        // The NativeScreenActivity is built from the exact intent main started, so the flag
        // reflects what the module put in place.
        val proxima = Robolectric.buildActivity(NativeScreenActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(proxima.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    @Test
    fun aCallOpensTheSipScreenWithTheIntercomJsonOrABareExtension() {
        // A JSON second argument fills name, extension and door id. A plain string such as "1002"
        // becomes only the target extension, with user and password still set.
        module.startCall("s3nha", """{"ramalDestino":"1001","nome":"Portaria","portaId":"7"}""", "ana")
        val interfone = chamada()
        assertEquals(listOf("Portaria", "1001", "7", "ana", "s3nha"),
            listOf(interfone.nome, interfone.ramalDestino, interfone.portaId, interfone.usuario, interfone.senha))

        module.startCall("s3nha", "1002", "ana")
        val ramal = chamada()
        assertEquals(listOf("1002", "ana", "s3nha"), listOf(ramal.ramalDestino, ramal.usuario, ramal.senha))
    }

    /** The Interfone of the call screen started last. */
    private fun chamada(): Interfone {
        // Pops the next intent main started, checks that it targets LigacaoSipActivity, and reads
        // the Interfone from its "PUSH_LIGACAO" extra.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LigacaoSipActivity::class.java.name, intent.component!!.className)
        return intent.getParcelableExtra("PUSH_LIGACAO")!!
    }

    /** An array of maps as the JavaScript side passes it. */
    private fun lista(vararg entradas: Map<String, String>): ReadableArray {
        // Each entry becomes a WritableMap of string values; the array exposes them by index
        // through size and getMap.
        val mapas = entradas.map { entrada -> Arguments.createMap().apply { entrada.forEach { (k, v) -> putString(k, v) } } }
        return object : ReadableArray {
            override fun size() = mapas.size
            override fun getMap(index: Int): ReadableMap = mapas[index]
        }
    }
}

/** A device that lets the app use full-screen intents, as Android 14 does for a calling app. */
@Implements(NotificationManager::class)
class TelaCheiaPermitida : ShadowNotificationManager() {
    /**
     * Reports full-screen intents as allowed, so needsCallNotificationSetup can come out false
     * while notifications are on.
     */
    @Implementation
    fun canUseFullScreenIntent() = true
}
