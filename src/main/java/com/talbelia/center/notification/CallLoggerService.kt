package com.talbelia.center.notification

import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.onesignal.OneSignal
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.helper.PushHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends anonymized lifecycle events of the call flow to a remote logger.
 *
 * Usage example:
 *
 *   CallLoggerService.log(
 *       stage = "remote_description_received",
 *       details = mapOf("descriptionLength" to 4096),
 *   )
 *
 * Requests run off the UI thread on a dedicated bounded worker and use their own short
 * timeouts, so a slow, hanging or unreachable logger does not block the caller.
 * Capture never throws. Every entry is wrapped in a `message` envelope.
 *
 * Privacy contract (must be preserved by every caller):
 *  - Never pass usernames, passwords, tokens, IP addresses, URLs, SDP contents,
 *    candidate strings or raw exception messages.
 *  - Scalar metadata (counts, durations, state names, network type) is fine.
 *  - The logger only sends keys present in [details], drops keys that look sensitive,
 *    truncates [String] values to at most 256 characters and redacts any value that
 *    looks like a URL.
 */
object CallLoggerService {

    private const val TAG = "CallLoggerService"
    private const val LOG_ENDPOINT = "https://logger.example/api/logger/info"
    private const val JSON_MEDIA_TYPE = "application/json; charset=utf-8"
    private const val TIMEOUT_SECONDS = 5L
    /**
     * With the DiscardPolicy below, a log arriving while 64 are already waiting is silently
     * dropped.
     */
    private const val MAX_QUEUED_LOGS = 64
    private const val MAX_STRING_LENGTH = 256
    private const val REDACTED_URL = "[redacted-url]"

    private const val APP = "scond-center-android"

    private val SENSITIVE_KEY_PARTS = listOf(
        "senha", "password", "pass", "token", "authorization", "secret", "cookie", "usuario", "credential"
    )

    /**
     * callTimeout caps the whole call at 5 seconds, and no retry is made after a connection
     * failure, so one entry costs one attempt.
     */
    internal val defaultClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .callTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build()
    }

    /**
     * When set, send uses this instead of defaultClient.
     */
    @Volatile
    internal var clientOverride: OkHttpClient? = null

    @JvmStatic
    @Volatile
    var isEnabled: Boolean = true

    @Volatile
    private var callTenant: String? = null

    /**
     * log hands work to whatever executor is set here at the time of the call.
     */
    @Volatile
    internal var executor: Executor = defaultExecutor()

    /**
     * Invoked on the worker thread; if it throws, playerId is sent empty.
     */
    @Volatile
    internal var playerIdProvider: () -> String = { resolvePlayerId() }

    /** Records the tenant of the call currently involved in signalling, or clears it with null. */
    @JvmStatic
    fun setCallTenant(tenant: String?) {
        callTenant = tenant
    }

    internal fun currentCallTenant(): String? = callTenant

    /** Requests are executed by one worker; on overflow the newest request is dropped. */
    internal fun defaultExecutor(): Executor =
        ThreadPoolExecutor(
            1, 1,
            30L, TimeUnit.SECONDS,
            LinkedBlockingQueue(MAX_QUEUED_LOGS),
            ThreadFactory { runnable ->
                Thread(runnable, "CallLogger").apply { isDaemon = true }
            },
            ThreadPoolExecutor.DiscardPolicy()
        ).apply { allowCoreThreadTimeOut(true) }

    /**
     * Sends [stage] together with any scalar [details] to the remote logger. Never throws.
     */
    @JvmStatic
    @JvmOverloads
    fun log(stage: String, details: Map<String, Any?> = emptyMap()) {
        try {
            if (!isEnabled) return
            // Time and tenant are captured now, so queueing delay or a later setCallTenant does
            // not change what this entry reports.
            val timestamp = System.currentTimeMillis()
            val tenantSnapshot = callTenant
            // Sanitized on the caller's thread into a new map, so the worker never reads the
            // caller's map.
            val sanitizedDetails = sanitize(details)
            executor.execute {
                send(stage, sanitizedDetails, tenantSnapshot, timestamp)
            }
        } catch (ex: Throwable) {
            // Only the class name is logged, never the message, to keep the privacy contract.
            Log.w(TAG, "Failed to enqueue log: ${ex.javaClass.simpleName}")
        }
    }

    private fun send(stage: String, details: Map<String, Any?>, tenant: String?, timestampMillis: Long) {
        try {
            val body = LinkedHashMap<String, Any?>()
            body["app"] = APP
            body["stage"] = stage
            body["device"] = "${Build.MANUFACTURER} ${Build.MODEL}"
            body["androidVersion"] = Build.VERSION.RELEASE ?: ""
            body["androidSdk"] = Build.VERSION.SDK_INT
            body["appVersion"] = "3.10.0"
            body["bundleId"] = runCatching { ScondApplication.appContext.packageName }.getOrNull()
                ?: "br.com.center.vspTech"
            body["playerId"] = runCatching { playerIdProvider() }.getOrNull().orEmpty()
            body["tenant"] = tenant ?: ""
            body["timestamp"] = formatTimestamp(timestampMillis)
            // Added last, so a details key such as "stage" or "tenant" replaces the fixed field.
            body.putAll(details)

            val envelope = Gson().toJson(mapOf("message" to body))

            val request = Request.Builder()
                .url(LOG_ENDPOINT)
                .post(envelope.toRequestBody(JSON_MEDIA_TYPE.toMediaType()))
                .build()

            (clientOverride ?: defaultClient).newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // The response body is never read; only the status code is logged.
                    Log.w(TAG, "Log endpoint returned status ${response.code}")
                }
            }
        } catch (ex: Throwable) {
            Log.w(TAG, "Failed to send log: ${ex.javaClass.simpleName}")
        }
    }

    /** Keeps only non-null strings, numbers, booleans and enum names; drops sensitive keys. */
    private fun sanitize(details: Map<String, Any?>): Map<String, Any> {
        val sanitized = LinkedHashMap<String, Any>()
        details.forEach { (key, value) ->
            if (value == null || isSensitiveKey(key)) return@forEach
            val safeValue: Any = when (value) {
                is String -> sanitizeString(value)
                is Number, is Boolean -> value
                is Enum<*> -> value.name
                else -> return@forEach
            }
            sanitized[key] = safeValue
        }
        return sanitized
    }

    private fun isSensitiveKey(key: String): Boolean {
        // Locale.ROOT keeps lowercasing independent of the device language.
        val lower = key.lowercase(Locale.ROOT)
        // Plain substring match, so "bypassCount" is dropped as well because it contains "pass".
        return SENSITIVE_KEY_PARTS.any { part -> lower.contains(part) }
    }

    private fun sanitizeString(value: String): String {
        // Checked before truncation, so a URL past the 256-character cut is still redacted; a
        // 300-character plain string keeps its first 256 characters.
        if (value.contains("://")) return REDACTED_URL
        return if (value.length > MAX_STRING_LENGTH) value.take(MAX_STRING_LENGTH) else value
    }

    private fun formatTimestamp(millis: Long): String {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; 'Z' is a literal,
        // which is why the zone is forced to UTC.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(Date(millis))
    }

    /**
     * Resolves the OneSignal player id synchronously, falling back to the id cached by
     * [PushHelper] when OneSignal has none.
     */
    private fun resolvePlayerId(): String {
        val oneSignalId = runCatching {
            OneSignal.User.pushSubscription.id
        }.getOrNull()

        // A blank id counts as absent.
        if (!oneSignalId.isNullOrBlank()) return oneSignalId

        val cachedId = runCatching {
            PushHelper(ScondApplication.appContext).oneSignaPlayerId
        }.getOrNull()

        // Empty when neither source yields an id.
        return cachedId.orEmpty()
    }
}
