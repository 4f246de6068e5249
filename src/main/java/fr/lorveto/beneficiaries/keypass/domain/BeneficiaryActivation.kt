/*
 * Identifies the beneficiary to activate and the optional key pass transaction.
 */
package fr.lorveto.beneficiaries.keypass.domain

data class BeneficiaryActivation(
    val idBeneficiary: String,
    val idKeyPassTransaction: String?
)
