/*
 * Three-string data class marked @Keep so that code shrinking keeps the class and its field names.
 */
package fr.lorveto.soscard.infrastructure.identificationprobleme

import androidx.annotation.Keep

@Keep
data class CardSOSReasonRefusalBody(
    val dateFinValidite: String,
    val idContrat: String,
    val canalCode: String
)
