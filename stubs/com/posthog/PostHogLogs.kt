// Stand-in for the log and exception calls of newer PostHog SDKs (PostHog.logger.trace/warn/error
// and PostHog.captureException): the served com.posthog:posthog 3.10.0 does not have them. Only
// what PostHogTelemetry calls; each call is sent as an ordinary event through PostHog.capture,
// which 3.10.0 has.
package com.posthog

object PostHogLogger {
    fun trace(name: String, attributes: Map<String, Any>) = log("trace", name, attributes)

    fun warn(name: String, attributes: Map<String, Any>) = log("warn", name, attributes)

    fun error(name: String, attributes: Map<String, Any>) = log("error", name, attributes)

    private fun log(level: String, name: String, attributes: Map<String, Any>) {
        PostHog.capture(event = name, properties = attributes + ("log_level" to level))
    }
}

val PostHog.Companion.logger: PostHogLogger
    get() = PostHogLogger

fun PostHog.Companion.captureException(throwable: Throwable, properties: Map<String, Any>) {
    PostHog.capture(
        event = "\$exception",
        properties = properties + mapOf(
            "\$exception_type" to throwable.javaClass.name,
            "\$exception_message" to (throwable.message ?: "")
        )
    )
}
