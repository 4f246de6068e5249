/*
 * Immutable screen data for a virgin check opposition; lastCheckNumber, lostDate and numberPv may
 * be null.
 */
package fr.lorveto.checkopposition.infrastructure

import org.threeten.bp.LocalDate

data class InitCheckOppoVirginViewModel(
    val firstCheckNumber: String,
    val lastCheckNumber: String?,
    val ibanCrypted: String,
    val accountName: String,
    val anonymousIban: String,
    val reason: CheckOppoReason,
    val confirmCheckNumber: Boolean,
    val lostDate: LocalDate?,
    val numberPv: String?
)
