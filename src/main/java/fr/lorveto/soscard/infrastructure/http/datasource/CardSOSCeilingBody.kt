/*
 * Payload with one field, numCarteCrypte; @Keep protects it from shrinking.
 */
package fr.lorveto.soscard.infrastructure.http.datasource

import androidx.annotation.Keep

@Keep
data class CardSOSCeilingBody(
        val numCarteCrypte : String
)
