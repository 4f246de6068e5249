/*
 * Payload of numCarteCrypte and the contactless flag; @Keep preserves field names through
 * shrinking.
 */
package fr.lorveto.bellaren.card.nfcblocker.infrastructure

import androidx.annotation.Keep

@Keep
data class JsonNfcBlockUpdateBody(
    val numCarteCrypte: String,
    val onlineContactlessPaymentIndicator: Boolean,
)
