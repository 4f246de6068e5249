/*
 * Holds formatted debit duration text and optional overdraft facility text.
 */
package fr.lorveto.rop.operations.header

data class DebtorData(
    val debtorDuration: String,
    val overdraftAmount: String?
)
