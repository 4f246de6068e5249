/*
 * Full refusal details; CardRequest splits them into ExpiredReason and OpposedReason.
 */
package fr.lorveto.soscard.infrastructure

data class RefusalReason(val renewalInProgress: Boolean,
                         val sendingDate: String,
                         val sendingAddress: String,
                         val isSentOpposedCard: Boolean,
                         val dateOpposition: String)
