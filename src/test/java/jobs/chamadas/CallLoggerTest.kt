/*
 * Checks the payload CallLoggerService sends for a call event by replacing its static client,
 * executor and player-id provider with test versions. The originals are read when the test
 * instance is created and restored after every test, together with the tenant, so none of the
 * replacements reach other tests.
 */
package jobs.chamadas

import com.google.gson.Gson
import com.talbelia.center.notification.CallLoggerService
import java.util.concurrent.Executor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CallLoggerService: a call event goes to the logger in its envelope, with nothing sensitive. */
@RunWith(RobolectricTestRunner::class)
class CallLoggerTest {
    /**
     * JUnit creates a new instance for each test, so these hold the values in place before this
     * test changed them.
     */
    private val executorOriginal = CallLoggerService.executor
    private val playerIdOriginal = CallLoggerService.playerIdProvider

    @After
    fun restaura() {
        CallLoggerService.clientOverride = null
        CallLoggerService.executor = executorOriginal
        CallLoggerService.playerIdProvider = playerIdOriginal
        // Clears the tenant so a later log does not carry "cond1".
        CallLoggerService.setCallTenant(null)
    }

    @Test
    fun aCallEventIsSentWithTheTenantAndWithoutSensitiveDetails() {
        val enviados = mutableListOf<String>()
        // The interceptor records each request body and answers 200 itself, so nothing goes over
        // the network.
        CallLoggerService.clientOverride = OkHttpClient.Builder().addInterceptor { chain ->
            enviados += Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }.build()
        // Runs the work on the calling thread, so enviados is already filled when log returns.
        CallLoggerService.executor = Executor { it.run() }
        CallLoggerService.playerIdProvider = { "p1" }

        CallLoggerService.setCallTenant("cond1")
        CallLoggerService.log("push_received", mapOf(
            "nome" to "Portaria", "senha" to "1234", "bypassCount" to 2,
            "camera" to "rtsp://camera.local/stream", "ramal" to null))

        // single() requires exactly one request; the event's fields sit under "message".
        val mensagem = Gson().fromJson(enviados.single(), Map::class.java)["message"] as Map<*, *>
        assertEquals("push_received", mensagem["stage"])
        assertEquals("cond1", mensagem["tenant"])
        assertEquals("p1", mensagem["playerId"])
        assertEquals("Portaria", mensagem["nome"])
        // A URL value is replaced by "[redacted-url]", while senha, bypassCount and the null ramal
        // must not appear at all.
        assertEquals("[redacted-url]", mensagem["camera"])
        assertFalse(mensagem.keys.any { it in listOf("senha", "bypassCount", "ramal") })
    }
}
