/*
 * Holds the formatted mail-post address message shown after a postal request.
 */
package fr.lorveto.transfer.beneficiary.codedemand.infrastructure

data class BeneficiaryCodeMailPostDemandConfirmationViewModel(val address: String)
