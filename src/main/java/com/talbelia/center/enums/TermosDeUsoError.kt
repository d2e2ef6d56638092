/*
 * Reasons that loading the terms of use fails, each with a fixed English message.
 */
package com.talbelia.center.enums

enum class TermosDeUsoError(val description: String) {
    MISSING_RULE_ID("Terms of use unavailable: booking rule has no id"),
    REQUEST_FAILED("Terms of use unavailable: request did not return a document"),
    EMPTY_DOCUMENT("Terms of use unavailable: document is empty"),
    UNREADABLE_DOCUMENT("Terms of use unavailable: response body could not be read");

    /**
     * Wraps this error in a TermosDeUsoException whose message is description, keeping cause when
     * one is given.
     */
    fun asException(cause: Throwable? = null): TermosDeUsoException {
        return TermosDeUsoException(this, cause)
    }
}
