@file:JvmName("TermosDeUsoErrorKt")

package com.talbelia.center.enums

import com.talbelia.center.helper.PostHogTelemetry

/**
 * Reports this [TermosDeUsoError] to PostHog as a handled error, tagged with
 * the origin's class name and the error name under "cause".
 */
fun TermosDeUsoError.report(
    origin: Any,
    properties: Map<String, Any> = emptyMap(),
    cause: Throwable? = null,
) {
    // A "cause" entry passed in properties is replaced by the error name, because the right-hand
    // map wins in +.
    PostHogTelemetry.captureHandledError(
        asException(cause),
        origin.javaClass.simpleName,
        properties + mapOf("cause" to name),
    )
}
