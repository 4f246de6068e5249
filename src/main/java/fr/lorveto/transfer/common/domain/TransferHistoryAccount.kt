/*
 * Holds an account label and number for each side of a Transfer.
 */
package fr.lorveto.transfer.common.domain

data class TransferHistoryAccount(
    val accountLabel: String,
    val accountNumber: String
)
