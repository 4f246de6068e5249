/*
 * Immutable screen data for a signed check opposition; beneficiaryName, issueDate, lostDate and
 * numberPv may be null.
 */
package fr.lorveto.checkopposition.infrastructure

import org.threeten.bp.LocalDate

data class InitCheckOppoSignedViewModel(
    val ibanCrypted: String,
    val accountName: String,
    val anonymousIban: String,
    val checkNumber: String,
    val reason: CheckOppoReason,
    val amount: String,
    val beneficiaryName: String?,
    val issueDate: LocalDate?,
    val lostDate: LocalDate?,
    val numberPv: String?
)
