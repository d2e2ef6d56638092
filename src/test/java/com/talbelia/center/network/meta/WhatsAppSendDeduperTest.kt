/*
 * Checks that WhatsAppSendDeduper lets the first send for an id and type pair through, refuses the
 * repeat, and allows it again after clear.
 */
package com.talbelia.center.network.meta

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class WhatsAppSendDeduperTest {

    @Test
    fun blocksTheSameGuestWithinTheWindowUntilCleared() {
        assertTrue(WhatsAppSendDeduper.shouldSend(42, "PREVISAO_VISITA"))
        assertFalse(WhatsAppSendDeduper.shouldSend(42, "PREVISAO_VISITA"))
        // Another id or another type is another key.
        assertTrue(WhatsAppSendDeduper.shouldSend(43, "PREVISAO_VISITA"))
        assertTrue(WhatsAppSendDeduper.shouldSend(42, "LISTA_CONVIDADOS"))
        // clear reopens just this pair, so the next shouldSend for it returns true again.
        WhatsAppSendDeduper.clear(42, "PREVISAO_VISITA")
        assertTrue(WhatsAppSendDeduper.shouldSend(42, "PREVISAO_VISITA"))
    }
}
