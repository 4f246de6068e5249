/*
 * Lock update outcome: codeRetour, libelleRetour and the contactless flag; Jackson ignores extra
 * JSON fields instead of failing.
 */
package fr.lorveto.bellaren.card.nfcblocker.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonNfcBlockUpdateLocks(
    val codeRetour: String,
    val libelleRetour: String,
    val onlineContactlessPaymentIndicator: Boolean,
)
