/*
 * Holds the already formatted strings and the check count shown when confirming a deposit.
 */
package fr.lorveto.android.common.checkscan.scan.confirmation

data class DepositConfirmationViewModel(
    val depositAdress: String,
    val accountName: String,
    val accountId: String,
    val checkNumber: Int,
    val totalDepositAmount: String,
    val confirmationMessage: String
)
