/*
 * @Keep stops code shrinking from removing or renaming these two fields.
 */
package fr.lorveto.bellaren.card.cardblocker.infrastructure

import androidx.annotation.Keep

@Keep
data class JsonCardBlockUpdateBody(
    val numCarteCrypte: String,
    val completeIndicator: Boolean
)
