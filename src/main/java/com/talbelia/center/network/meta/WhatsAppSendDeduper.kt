package com.talbelia.center.network.meta

/**
 * Deduplicador leve para envio WhatsApp. Evita reenvio do mesmo convidado dentro de uma
 * janela curta.
 */
object WhatsAppSendDeduper {

    /**
     * With a window of 5000 ms, a send at t=0 blocks the same key until t=5000.
     */
    private const val WINDOW_MS = 5_000L
    private val lock = Any()
    private val lastSentAt = HashMap<String, Long>()

    /**
     * For example, type PREVISAO_VISITA with id 42 gives "PREVISAO_VISITA-42".
     */
    private fun key(convidadoId: Int, convidadoType: String): String =
        "$convidadoType-$convidadoId"

    /** Retorna true se PODE enviar (registra o timestamp). Retorna false se duplicado recente. */
    fun shouldSend(convidadoId: Int, convidadoType: String): Boolean {
        synchronized(lock) {
            // This uses wall-clock time, so a change to the device clock shifts the window.
            val now = System.currentTimeMillis()
            // Limpa entradas expiradas para não acumular indefinidamente.
            lastSentAt.entries.removeAll { now - it.value >= WINDOW_MS }
            val k = key(convidadoId, convidadoType)
            val last = lastSentAt[k]
            // A call at 4999 ms returns false and keeps the old timestamp, while one at 5000 ms
            // returns true.
            return if (last == null || now - last >= WINDOW_MS) {
                lastSentAt[k] = now
                true
            } else {
                false
            }
        }
    }

    /** Limpa o registro, liberando futuros envios imediatos. */
    fun clear(convidadoId: Int, convidadoType: String) {
        synchronized(lock) { lastSentAt.remove(key(convidadoId, convidadoType)) }
    }
}
