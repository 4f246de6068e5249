/*
 * Two-string request body whose JSON keys follow the Kotlin property names.
 */
package fr.lorveto.bellaren.card.cardblocker.infrastructure

import androidx.annotation.Keep

@Keep
data class JsonGetCeilingsBody(
    val numCarteCrypte: String,
    val canal: String
)
