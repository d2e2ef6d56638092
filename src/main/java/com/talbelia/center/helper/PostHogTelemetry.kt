/*
 * Turns OkHttp requests and responses into structured attributes and sends them through the
 * PostHog logger, and forwards handled exceptions to PostHog exception capture. Every public entry
 * point runs inside safely, so any Throwable raised while building or sending telemetry is
 * swallowed. Request data goes through baseAttributes, which redacts the URL query with redactUrl,
 * masks headers with sanitize and summarizes the body. Response bodies are peeked rather than
 * consumed. Body text is parsed as JSON and walked by redact, or else treated as key=value pairs,
 * and the result is cut by truncate.
 */
package com.talbelia.center.helper

import com.posthog.PostHog
import com.posthog.captureException
import com.posthog.logger
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fachada central de telemetria PostHog para o app nativo (Android).
 *
 * Todos os metodos publicos sao defensivos: qualquer falha interna e silenciada e jamais
 * propagada para o chamador. A telemetria NUNCA pode impactar o fluxo do app.
 */
object PostHogTelemetry {

    private const val SOURCE = "native-android"
    private const val HTTP_LOG_NAME = "HTTP"
    private const val REFRESH_TOKEN_ENDPOINT = "/auth/app/refresh-session"
    private const val REDACTED = "***REDACTED***"
    /**
     * Cap on summarized body length in characters; longer text gets a truncation marker appended.
     */
    private const val MAX_BODY_CHARACTERS = 2048
    /**
     * Bodies above 32 KiB (32768 bytes) are replaced by a size placeholder instead of being
     * parsed.
     */
    private const val MAX_BODY_INSPECTION_BYTES = 32 * 1024L
    /**
     * Nesting depth at which redact stops descending and replaces the whole subtree with REDACTED.
     */
    private const val MAX_REDACTION_DEPTH = 12

    /**
     * Checked against the lowercased header name, so Authorization and AUTHORIZATION both match.
     */
    private val SENSITIVE_HEADERS = setOf(
        "authorization",
        "cookie",
        "set-cookie",
        "x-api-key"
    )

    /**
     * Checked against normalizeKey output, so entries must be lowercase letters and digits only;
     * for example access_token and Access-Token both normalize to accesstoken.
     */
    private val SENSITIVE_FIELDS = setOf(
        "password",
        "senha",
        "senhaatual",
        "novasenha",
        "confirmarnovasenha",
        "token",
        "accesstoken",
        "refreshtoken",
        "cpf",
        "cpfcnpj",
        "rg"
    )

    /** Registra uma resposta HTTP (incluindo falhas HTTP/4xx/5xx). */
    fun logHttp(request: Request, response: Response, durationMs: Long) = safely {
        val attributes = baseAttributes(request, durationMs)
        attributes["http_status"] = response.code
        attributes["http_outcome"] = if (response.isSuccessful) "success" else "failure"
        summarizeResponseBody(response)?.let { attributes["res_body"] = it }
        // A 401 counts as an auth challenge unless the URL contains the refresh-session path, so a
        // 401 from the refresh call itself is logged at error level.
        val isAuthChallenge = response.code == 401 && !request.url.toString().contains(REFRESH_TOKEN_ENDPOINT)
        if (isAuthChallenge) attributes["http_auth_challenge"] = true

        // OkHttp treats only codes 200 to 299 as successful; those go to trace, auth challenges go
        // to warn, and all other codes go to error.
        when {
            response.isSuccessful -> PostHog.logger.trace(HTTP_LOG_NAME, attributes)
            isAuthChallenge -> PostHog.logger.warn(HTTP_LOG_NAME, attributes)
            else -> PostHog.logger.error(HTTP_LOG_NAME, attributes)
        }
    }

    /** Registra uma falha que impediu a obtencao de uma resposta. */
    fun logHttpFailure(request: Request, throwable: Throwable, durationMs: Long) = safely {
        val attributes = baseAttributes(request, durationMs)
        attributes["http_outcome"] = "failure"
        // Only the exception's simple class name is kept, for example SocketTimeoutException.
        attributes["error_code"] = throwable.javaClass.simpleName
        throwable.message?.let { attributes["error_message"] = it }
        PostHog.logger.error(HTTP_LOG_NAME, attributes)
    }

    /** Registra internamente quando a captura HTTP foi descartada. */
    fun logHttpDropped(reason: String, url: String?, method: String?) = safely {
        // Built directly instead of through baseAttributes because no Request is available; a
        // missing method or URL becomes a placeholder string.
        PostHog.logger.error(
            HTTP_LOG_NAME,
            mutableMapOf(
                "source" to SOURCE,
                "http_method" to (method ?: "UNKNOWN"),
                "http_url" to (url?.let { redactUrl(it) } ?: "unknown"),
                "http_outcome" to "dropped",
                "http_dropped_reason" to reason
            )
        )
    }

    private fun baseAttributes(request: Request, durationMs: Long): MutableMap<String, Any> {
        val attributes = mutableMapOf<String, Any>(
            "source" to SOURCE,
            "http_method" to request.method,
            "http_url" to redactUrl(request.url.toString()),
            "http_duration_ms" to durationMs,
            "req_headers" to sanitize(request.headers)
        )
        // Left out of the map when there is no body or when reading it throws.
        summarizeRequestBody(request)?.let { attributes["req_body"] = it }

        return attributes
    }

    /** Captura um erro ja tratado (sem rethrow). */
    fun captureHandledError(throwable: Throwable, origin: String, properties: Map<String, Any> = emptyMap()) = safely {
        // Caller properties are copied first, so source and origin overwrite any keys of the same
        // name.
        val attributes = properties.toMutableMap()
        attributes["source"] = SOURCE
        attributes["origin"] = origin
        PostHog.captureException(throwable, attributes)
    }

    /**
     * Example: Senha_Atual becomes senhaatual, which matches SENSITIVE_FIELDS.
     */
    private fun normalizeKey(key: String): String =
        key.lowercase().filter { it in 'a'..'z' || it in '0'..'9' }

    private fun isSensitiveKey(key: String): Boolean =
        SENSITIVE_FIELDS.contains(normalizeKey(key))

    private fun sanitize(headers: Headers): Map<String, String> {
        val sanitized = mutableMapOf<String, String>()

        for (name in headers.names()) {
            // For a repeated header name OkHttp returns the last value, so only one value per name
            // is reported.
            val value = headers[name].orEmpty()
            sanitized[name] = if (SENSITIVE_HEADERS.contains(name.lowercase())) {
                // Empty values stay empty, so the output still shows that the header was present
                // but blank.
                if (value.isEmpty()) value else REDACTED
            } else {
                value
            }
        }

        return sanitized
    }

    /**
     * Builds a new JSON tree with values under sensitive keys replaced, and leaves the input
     * unchanged. Array elements are not key-checked themselves, but objects inside arrays are
     * checked when the walk reaches them.
     */
    private fun redact(value: Any?, depth: Int): Any? {
        // Example: at depth 12 any value, even a plain number, becomes REDACTED.
        if (depth >= MAX_REDACTION_DEPTH) return REDACTED

        return when (value) {
            is JSONObject -> {
                val clone = JSONObject()
                val keys = value.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // A sensitive key replaces its whole value, nested objects included, without
                    // descending into it.
                    clone.put(key, if (isSensitiveKey(key)) REDACTED else redact(value.opt(key), depth + 1))
                }
                clone
            }
            is JSONArray -> {
                val clone = JSONArray()
                for (index in 0 until value.length()) {
                    clone.put(redact(value.opt(index), depth + 1))
                }
                clone
            }
            else -> value
        }
    }

    /** The URL with its query's sensitive values redacted; a fragment after the query is kept. */
    private fun redactUrl(url: String): String {
        // Example: /a?token=x&b=1#frag becomes /a?token=***REDACTED***&b=1#frag.
        if ('?' !in url) return url
        val query = url.substringAfter('?')
        return url.substringBefore('?') + "?" + redactPairs(query.substringBefore('#')) +
            (if ('#' in query) "#" + query.substringAfter('#') else "")
    }

    private fun redactPairs(input: String): String {
        // Accepts input that still has a leading question mark and keeps it on the result.
        val hadPrefix = input.startsWith("?")
        val content = if (hadPrefix) input.substring(1) else input
        val sanitized = content.split("&").joinToString("&") { pair ->
            val separatorIndex = pair.indexOf('=')
            // Pairs without '=' pass through unchanged whatever the bare key is.
            if (separatorIndex == -1) {
                pair
            } else {
                val key = pair.substring(0, separatorIndex)
                if (isSensitiveKey(key)) "$key=$REDACTED" else pair
            }
        }
        return if (hadPrefix) "?$sanitized" else sanitized
    }

    /**
     * Example: a 3000-character body keeps its first 2048 characters followed by ...[truncated].
     */
    private fun truncate(text: String): String =
        if (text.length > MAX_BODY_CHARACTERS) {
            "${text.take(MAX_BODY_CHARACTERS)}...[truncated]"
        } else {
            text
        }

    private fun oversizedPlaceholder(byteCount: Long): String =
        "[body omitted: $byteCount bytes]"

    private fun summarizeText(text: String): String {
        // Trimming only decides between object and array; the untrimmed text is what gets parsed.
        val trimmed = text.trimStart()

        return try {
            when {
                trimmed.startsWith("{") -> truncate(redact(JSONObject(text), 0).toString())
                trimmed.startsWith("[") -> truncate(redact(JSONArray(text), 0).toString())
                else -> truncate(redactPairs(text))
            }
        } catch (_: Exception) {
            // Text that starts like JSON but fails to parse falls back to key=value redaction.
            truncate(redactPairs(text))
        }
    }

    private fun summarizeRequestBody(request: Request): String? {
        val body = request.body ?: return null
        // OkHttp may call writeTo at most once on one-shot or duplex bodies, so reading them here
        // could use up the body that the real call must send.
        if (body.isOneShot() || body.isDuplex()) return "[body not readable]"

        // An unknown length (-1) or a failed lookup passes this check, and the buffered size is
        // checked after writing instead.
        val contentLength = try {
            body.contentLength()
        } catch (_: Exception) {
            -1L
        }
        if (contentLength > MAX_BODY_INSPECTION_BYTES) {
            return oversizedPlaceholder(contentLength)
        }

        return try {
            val buffer = Buffer()
            body.writeTo(buffer)
            // Second size check, for bodies whose length was not known up front.
            if (buffer.size > MAX_BODY_INSPECTION_BYTES) {
                oversizedPlaceholder(buffer.size)
            } else {
                summarizeText(buffer.readUtf8())
            }
        } catch (_: Exception) {
            null
        }
    }

    private fun summarizeResponseBody(response: Response): String? {
        val body = response.body ?: return null
        // A known length above the limit skips reading; -1, meaning unknown, falls through to
        // peeking.
        val contentLength = body.contentLength()
        if (contentLength > MAX_BODY_INSPECTION_BYTES) {
            return oversizedPlaceholder(contentLength)
        }

        return try {
            // peekBody copies at most 32 KiB without consuming the response, so the app can still
            // read the body; longer bodies are cut at that byte count before summarizing.
            val peekedText = response.peekBody(MAX_BODY_INSPECTION_BYTES).string()
            // An empty body adds no res_body attribute.
            if (peekedText.isEmpty()) null else summarizeText(peekedText)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Catches Throwable rather than only Exception, so Errors raised inside telemetry are dropped
     * as well.
     */
    private inline fun safely(block: () -> Unit) {
        try {
            block()
        } catch (_: Throwable) {
            // Telemetria nunca quebra o fluxo do app.
        }
    }
}
