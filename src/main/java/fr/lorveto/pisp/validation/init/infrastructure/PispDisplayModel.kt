/*
 * Display strings for the confirmation screen; amounts, accounts and date arrive formatted or
 * masked, while nullable schedule fields and type pass through.
 */
package fr.lorveto.pisp.validation.init.infrastructure

data class PispDisplayModel(
    val amount: String,
    val fees: String,
    val beneficiaryName: String,
    val beneficiaryAccount: String,
    val debitAccount: String,
    val transferDate: String,
    val reason: String,
    val frequency: String?,
    val startDate: String?,
    val endDate: String?,
    val transactionType: String?
)
