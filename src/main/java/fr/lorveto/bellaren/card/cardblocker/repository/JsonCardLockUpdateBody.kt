/*
 * Request payload pairing numCarteCrypte with the requested completeIndicator value.
 */
package fr.lorveto.bellaren.card.cardblocker.repository

import androidx.annotation.Keep

@Keep
data class JsonCardLockUpdateBody(
    val numCarteCrypte: String,
    val completeIndicator: Boolean
)
