/*
 * Opposition details: sending address, whether the opposed card was sent, and the opposition date.
 */
package fr.lorveto.soscard.infrastructure

data class OpposedReason(val sendingAddress: String,
                         val isSentOpposedCard: Boolean,
                         val dateOpposition: String)
