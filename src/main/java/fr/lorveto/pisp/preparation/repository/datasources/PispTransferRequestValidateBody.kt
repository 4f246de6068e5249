/*
 * Debtor account and currency that PispTransferValidateDataSource copies into the JSON request
 * body.
 */
package fr.lorveto.pisp.preparation.repository.datasources

data class PispTransferRequestValidateBody(val debtorAccount: String, val debtorAccountCurrency: String)
