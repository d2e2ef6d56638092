/*
 * Drives an incoming-call push from start to finish, using a real instance of the extension class
 * named in the manifest and hand-built OneSignal objects. The push starts IncomingCallService, and
 * the test then inspects the service's foreground notification. Its answer PendingIntent opens the
 * call screen and its decline PendingIntent goes to CallActionReceiver, which sends the stop
 * command back to the same service instance. The test class itself holds one piece of shared
 * state: the flag that records whether the extension suppressed OneSignal's own display of the
 * push.
 */
package jobs.chamadas

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.onesignal.notifications.IDisplayableMutableNotification
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension
import com.talbelia.center.R
import com.talbelia.center.notification.CallActionReceiver
import com.talbelia.center.notification.IncomingCallService
import com.talbelia.center.ui.activity.ligacao.LigacaoActivity
import com.talbelia.center.ui.activity.ligacao.LigacaoSipActivity
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppServer
import start.AppStart

/**
 * An incoming call push: the OneSignal extension the manifest names → IncomingCallService's
 * notification with answer and decline → the call screen, or CallActionReceiver on decline.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    /**
     * Its Robolectric shadow records every service and activity start, and each nextStarted...
     * read removes one entry from that record.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The fake event's preventDefault sets this flag. JUnit 4 creates a new instance for each
     * test, so the flag starts false in every test.
     */
    private var preventedDefault = false

    @Test
    fun aCallPushRingsAndItsNotificationAnswersOrDeclines() = AppServer().use {
        // The sent time is in seconds, so it counts as current. Because webRTC is false, the
        // answer action should lead to the RTSP call screen.
        extensao().onNotificationReceived(push("n-1", System.currentTimeMillis() / 1000, webRTC = false))
        assertTrue(preventedDefault)

        // This is the first start the extension recorded, and it must be the show command.
        val mostrar = shadowOf(app).nextStartedService
        assertEquals(IncomingCallService.ACTION_SHOW_CALL, mostrar.action)
        // Passing the recorded intent to onStartCommand with startId 1 makes the service post its
        // foreground notification.
        val servico = Robolectric.buildService(IncomingCallService::class.java, mostrar).create().startCommand(0, 1).get()
        val notificacao = shadowOf(servico).lastForegroundNotification
        // The notification text comes from the push's "nome" field.
        assertEquals("Portaria", notificacao.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Answer opens the RTSP call screen (webRTC false) with the caller.
        val atender = shadowOf(notificacao.extras.getParcelable<PendingIntent>(Notification.EXTRA_ANSWER_INTENT)).savedIntent
        assertEquals(LigacaoActivity::class.java.name, atender.component!!.className)
        // setup() takes the activity through create, start and resume, using the answer intent's
        // extras.
        val ligacao = Robolectric.buildActivity(LigacaoActivity::class.java, atender).setup().get()
        AppStart.settle(300)
        assertTrue(AppStart.texts(ligacao.window.decorView).contains("Portaria"))

        // On the call screen, a touch on the decline control (its icon and word) ends the call.
        AppStart.laidOut(ligacao.window.decorView)
        val recusarNaTela = ligacao.findViewById<View>(R.id.recusarLinear)
        assertEquals(listOf("Recusar"), AppStart.texts(recusarNaTela))
        AppStart.tap(recusarNaTela)
        AppStart.settle(300)
        assertTrue(ligacao.isFinishing)

        // Decline reaches CallActionReceiver, which stops the ringing service.
        val recusar = shadowOf(notificacao.extras.getParcelable<PendingIntent>(Notification.EXTRA_DECLINE_INTENT)).savedIntent
        assertEquals(CallActionReceiver.ACTION_REJECT_CALL, recusar.action)
        // This empties the record of started services. generateSequence stops at the first null,
        // and count() forces it to run, so the next read can only return the start the receiver
        // makes.
        generateSequence { shadowOf(app).nextStartedService }.count()
        CallActionReceiver().onReceive(app, recusar)
        val parar = shadowOf(app).nextStartedService
        assertEquals(IncomingCallService.ACTION_STOP, parar.action)
        // The stop intent goes to the same service instance that rang, this time with startId 2.
        servico.onStartCommand(parar, 0, 2)
        assertTrue(shadowOf(servico).isStoppedBySelf)
        // After the stop command, the service no longer holds a foreground notification.
        assertNull(shadowOf(servico).lastForegroundNotification)
    }

    /**
     * Recreating the activity, as a rotation does, must neither launch another screen nor lose the
     * caller.
     */
    @Test
    fun turningTheCallScreenKeepsTheCallRinging() = AppServer().use {
        extensao().onNotificationReceived(push("n-4", System.currentTimeMillis() / 1000, webRTC = false))
        val servico = Robolectric.buildService(IncomingCallService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        val atender = shadowOf(shadowOf(servico).lastForegroundNotification.extras.getParcelable<PendingIntent>(Notification.EXTRA_ANSWER_INTENT)).savedIntent
        val tela = Robolectric.buildActivity(LigacaoActivity::class.java, atender).setup()
        AppStart.settle(300)
        // Starts recorded during setup are discarded here, so the null check below only sees
        // starts caused by the recreation.
        generateSequence { shadowOf(app).nextStartedActivity }.count()

        tela.recreate()
        AppStart.settle(300)
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(AppStart.texts(tela.get().window.decorView).contains("Portaria"))
    }

    @Test
    fun aRedeliveredOrStalePushDoesNotRingAndAWebRtcCallOpensTheSipScreen() {
        // Both pushes share one sent time, so the redelivered push differs from the first only by
        // being a repeat of its id.
        val agora = System.currentTimeMillis() / 1000
        extensao().onNotificationReceived(push("n-2", agora, webRTC = true))
        val primeiro = shadowOf(app).nextStartedService
        val servico = Robolectric.buildService(IncomingCallService::class.java, primeiro).create().startCommand(0, 1).get()
        // With webRTC true, the notification's content intent targets the SIP call screen instead.
        assertEquals(LigacaoSipActivity::class.java.name,
            shadowOf(shadowOf(servico).lastForegroundNotification.contentIntent).savedIntent.component!!.className)

        // This repeats id n-2, which was already handled.
        extensao().onNotificationReceived(push("n-2", agora, webRTC = true))
        // This push was sent 45 seconds ago, which is past its 30-second tempoChamada.
        extensao().onNotificationReceived(push("n-3", agora - 45, webRTC = true, tempoChamada = 30))
        // The first start was already read at the top of the test, so null here means neither
        // later push started the service.
        assertNull(shadowOf(app).nextStartedService)
    }

    /** The extension class the manifest gives OneSignal. */
    private fun extensao(): INotificationServiceExtension {
        // The manifest's application meta-data stores the extension's class name under the
        // OneSignal key. The !! fails the test if that entry is missing.
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        // Each call builds a new instance through the no-argument constructor.
        return Class.forName(meta.getString("com.onesignal.NotificationServiceExtension")!!)
            .getDeclaredConstructor().newInstance() as INotificationServiceExtension
    }

    /**
     * Builds a call push whose additional data has entidade "call" and an entidadeCall object with
     * caller name, webRTC flag, ring time, tenant and ramal.
     */
    private fun push(id: String, enviado: Long, webRTC: Boolean, tempoChamada: Int = 30): INotificationReceivedEvent {
        val dados = JSONObject().put("entidade", "call").put("entidadeCall",
            JSONObject().put("nome", "Portaria").put("webRTC", webRTC).put("tempoChamada", tempoChamada)
                .put("tenant", "cond1").put("ramal", "100"))
        // The notification answers only its data, sent time and id. Every other getter falls
        // through to the defaults in proxy.
        val notificacao = proxy(IDisplayableMutableNotification::class.java) { nome ->
            when (nome) {
                "getAdditionalData" -> dados
                "getSentTime" -> enviado
                "getNotificationId" -> id
                else -> null
            }
        }
        // The event hands out the fake notification and the application as context. preventDefault
        // returns null because it is a void method.
        return proxy(INotificationReceivedEvent::class.java) { nome ->
            when (nome) {
                "getNotification" -> notificacao
                "getContext" -> app
                "preventDefault" -> { preventedDefault = true; null }
                else -> null
            }
        }
    }

    /**
     * Dispatches on the method name alone and ignores the arguments. A null answer becomes a
     * default value, because a dynamic proxy that returns null for a primitive return type throws
     * NullPointerException.
     */
    private fun <T> proxy(tipo: Class<T>, resposta: (String) -> Any?): T =
        tipo.cast(Proxy.newProxyInstance(tipo.classLoader, arrayOf(tipo)) { _, metodo, _ ->
            resposta(metodo.name) ?: when (metodo.returnType) {
                // For example, an unanswered boolean getter returns false instead of throwing.
                java.lang.Boolean.TYPE -> false
                java.lang.Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        })
}
