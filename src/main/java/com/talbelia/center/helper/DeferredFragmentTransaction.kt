package com.talbelia.center.helper

/**
 * Simple deferral primitive: run a transaction now if the host is not in a saved state,
 * otherwise queue it so the caller can replay it later with [flush].
 *
 * The caller decides whether the state is saved; this helper only stores and replays
 * pending transactions.
 */
class DeferredFragmentTransaction {

    private val pending = mutableListOf<() -> Unit>()

    fun runOrDefer(isStateSaved: Boolean, transaction: () -> Unit) {
        if (isStateSaved) {
            pending += transaction
        } else {
            transaction()
        }
    }

    val hasPending: Boolean get() = pending.isNotEmpty()

    fun flush() {
        if (pending.isEmpty()) return
        // The list is copied and cleared before running. A transaction that defers or flushes
        // again during replay then neither alters the list being iterated nor runs twice. Newly
        // deferred ones wait for the next flush.
        val toRun = pending.toList()
        pending.clear()
        toRun.forEach { it() }
    }
}
