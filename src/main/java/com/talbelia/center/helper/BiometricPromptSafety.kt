/*
 * Guards the start of a biometric prompt. canAuthenticate rejects activities that are finishing or
 * destroyed, and authenticateSafely runs the start call, returning true when it completes.
 */
package com.talbelia.center.helper

internal object BiometricPromptSafety {
    private const val NOT_ATTACHED_MESSAGE = "not attached to a context"

    fun canAuthenticate(isFinishing: Boolean, isDestroyed: Boolean): Boolean =
        !isFinishing && !isDestroyed

    fun authenticateSafely(
        authenticate: () -> Unit,
        onFailure: (IllegalStateException) -> Unit,
    ): Boolean =
        try {
            authenticate()
            true
        } catch (e: IllegalStateException) {
            val message = e.message
            // Only an IllegalStateException whose message contains "not attached to a context"
            // goes to onFailure and yields false; any other, or one with a null message, is
            // rethrown.
            if (message?.contains(NOT_ATTACHED_MESSAGE) == true) {
                onFailure(e)
                false
            } else {
                throw e
            }
        }
}
