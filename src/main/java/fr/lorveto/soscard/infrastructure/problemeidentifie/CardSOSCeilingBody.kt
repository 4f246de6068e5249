/*
 * Keep-annotated request body with the single field numCarteCrypte.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import androidx.annotation.Keep

@Keep
data class CardSOSCeilingBody(
    val numCarteCrypte : String
)
