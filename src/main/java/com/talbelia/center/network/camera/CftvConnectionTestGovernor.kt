package com.talbelia.center.network.camera

import com.talbelia.center.model.ChaveVirtual
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.min

/**
 * Throttles connection tests per cftvId:codigoCamera pair. At most one call runs per pair,
 * duplicates share its result, and repeated failures back off and then lock the pair out.
 */
object CftvConnectionTestGovernor {

    private const val MAX_ATTEMPTS = 5
    private const val BASE_BACKOFF_MS = 2_000L
    private const val MAX_BACKOFF_MS = 30_000L
    private const val EXHAUSTED_RECOVERY_MS = 60_000L

    private val states = ConcurrentHashMap<String, CameraState>()
    private val lock = ReentrantLock()

    // Injectable clock — replace with a fake to control time
    internal var clock: () -> Long = { System.currentTimeMillis() }


    /**
     * @param execute Block that performs the HTTP call to get the ChaveVirtual; receives the success and failure callbacks
     * @param onResult Callback for the result: (response?, isExhausted)
     */
    fun test(
        cftvId: Int,
        codigoCamera: String,
        execute: (onSuccess: (ChaveVirtual) -> Unit, onFailure: () -> Unit) -> Unit,
        onResult: (response: ChaveVirtual?, exhausted: Boolean) -> Unit
    ) {
        val key = key(cftvId, codigoCamera)

        var shouldCallServer = false
        var earlyResult: Pair<ChaveVirtual?, Boolean>? = null

        // ── Read/Write to state within lock
        lock.withLock {
            val state = states.getOrPut(key) { CameraState() }
            val now = clock()

            when {
                state.status == Status.IN_FLIGHT -> {
                    // Call already executing — the duplicate joins the queue
                    state.listeners.add(onResult)
                }

                // Rejected callers get (null, false) right away, and the attempt count is kept so
                // the next failure waits longer.
                state.status == Status.BACKING_OFF && now < state.nextAllowedAt -> {
                    // Backoff active — discards request and immediately returns failure without retry
                    earlyResult = Pair(null, false)
                }

                state.status == Status.EXHAUSTED && now < state.nextAllowedAt -> {
                    // Exhausted within the 60s window — rejects without retry
                    earlyResult = Pair(null, true)
                }

                else -> {
                    // Valid time to call the server (recovering from backoff/exhaustion or first attempt)
                    if (state.status == Status.EXHAUSTED) state.attempt = 0
                    // After a plain backoff the attempt count is not reset, so delays keep growing
                    // until exhaustion.
                    state.status = Status.IN_FLIGHT
                    state.listeners.add(onResult)
                    shouldCallServer = true
                }
            }
        }

        // ── Notify outside of lock to avoid holding the lock during callback turns ──
        earlyResult?.let { (response, exhausted) ->
            onResult(response, exhausted)
        }

        // ── Trigger the server call outside of locking
        if (shouldCallServer) {
            // execute must call exactly one of the two callbacks, exactly once. Otherwise the
            // state stays IN_FLIGHT and every later test only queues.
            execute(
                { response -> onCallSuccess(key, response) },
                { onCallFailure(key) }
            )
        }
    }

    /**
     * Forces a retry ignoring backoff/exhaustion.
     * If the previous call is still in IN_FLIGHT, the existing one is honored (listener).
     */
    fun forceRetry(
        cftvId: Int,
        codigoCamera: String,
        execute: (onSuccess: (ChaveVirtual) -> Unit, onFailure: () -> Unit) -> Unit,
        onResult: (response: ChaveVirtual?, exhausted: Boolean) -> Unit
    ) {
        val key = key(cftvId, codigoCamera)
        lock.withLock {
            val state = states[key]
            // A running call is left alone. Any other state is replaced, which clears the attempts
            // and window before test runs.
            if (state?.status != Status.IN_FLIGHT) {
                states[key] = CameraState()
            }
        }
        test(cftvId, codigoCamera, execute, onResult)
    }


    private fun onCallSuccess(stateKey: String, response: ChaveVirtual) {
        val listeners: List<(ChaveVirtual?, Boolean) -> Unit>
        lock.withLock {
            val state = states[stateKey] ?: return
            state.attempt = 0
            state.status = Status.IDLE
            listeners = drainListeners(state)
        }
        for (listener in listeners) {
            listener(response, false)
        }
    }

    private fun onCallFailure(stateKey: String) {
        val listeners: List<(ChaveVirtual?, Boolean) -> Unit>
        val exhausted: Boolean
        lock.withLock {
            val state = states[stateKey] ?: return
            // Failures 1 to 4 back off 2s, 4s, 8s and 16s. The fifth failure exhausts the pair for
            // 60s. With MAX_ATTEMPTS at 5, the 30s cap is never reached.
            state.attempt++
            exhausted  = state.attempt >= MAX_ATTEMPTS
            if (exhausted) {
                state.status = Status.EXHAUSTED
                state.nextAllowedAt = clock() + EXHAUSTED_RECOVERY_MS
            } else {
                state.status = Status.BACKING_OFF
                state.nextAllowedAt = clock() + backoffMs(state.attempt)
            }
            listeners = drainListeners(state)
        }
        for (listener in listeners) {
            listener(null, exhausted)
        }
    }



    /** Captures and clears the listeners list as a snapshot — to be called within lock. */
    private fun drainListeners(state: CameraState): List<(ChaveVirtual?, Boolean) -> Unit> {
        // The copy lets listeners run outside the lock. A listener that calls test again joins the
        // new, emptied list.
        val snapshot = ArrayList(state.listeners)
        state.listeners.clear()
        return snapshot
    }

    /** Exponential backoff: 2s, 4s, 8s, 16s ... capped at 30s. */
    private fun backoffMs(attempt: Int): Long =
        min(BASE_BACKOFF_MS * (1L shl (attempt - 1)), MAX_BACKOFF_MS)

    /**
     * For example, cftvId 12 with codigo "A1" gives "12:A1".
     */
    private fun key(cftvId: Int, codigoCamera: String) = "$cftvId:$codigoCamera"

    private enum class Status { IDLE, IN_FLIGHT, BACKING_OFF, EXHAUSTED }

    private class CameraState {
        var status: Status = Status.IDLE
        var attempt         : Int  = 0
        /**
         * This is only read in BACKING_OFF and EXHAUSTED.
         */
        var nextAllowedAt   : Long = 0L
        val listeners : MutableList<(ChaveVirtual?, Boolean) -> Unit> = ArrayList()
    }

}
