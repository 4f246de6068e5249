/*
 * Expiry details of a card: renewal status, sending date and address.
 */
package fr.lorveto.soscard.infrastructure

data class ExpiredReason(val renewalInProgress: Boolean,
                         val sendingDate: String,
                         val sendingAddress: String)
