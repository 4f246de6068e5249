/*
 * Three-string payload; @Keep keeps its class and field names through shrinking.
 */
package fr.lorveto.soscard.infrastructure.http.datasource

import androidx.annotation.Keep

@Keep
data class CardSOSReasonRefusalBody(
        val dateFinValidite : String,
        val idContrat : String,
        val canalCode : String
)
