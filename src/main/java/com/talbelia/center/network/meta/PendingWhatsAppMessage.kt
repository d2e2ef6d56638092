/*
 * Holds at most one pending WhatsApp send for the whole process, plus a flag. A new set call
 * replaces any earlier entry, and consumePending reads and clears it in one synchronized step, so
 * only one caller gets it.
 */
package com.talbelia.center.network.meta

object PendingWhatsAppMessage {

    @Volatile
    private var pending: PendingWhatsAppData? = null

    @Volatile
    var openListaConvidadosAfterSend: Boolean = false

    @Synchronized
    fun set(convidadoId: Int, phone: String, nome: String? = null, sobrenome: String? = null, isPreCadastro: Boolean = false) {
        pending = PendingWhatsAppData(convidadoId, phone, nome, sobrenome, isPreCadastro)
    }

    /**
     * True only when an entry is pending and its phone is non-blank.
     */
    @Synchronized
    fun hasPending(): Boolean = pending?.phone?.isNotBlank() == true

    @Synchronized
    fun clear() {
        pending = null
    }

    /**
     * Recupera e limpa o pending atomicamente.
     */
    @Synchronized
    fun consumePending(): PendingWhatsAppData? {
        val current = pending
        pending = null
        return current
    }
}
