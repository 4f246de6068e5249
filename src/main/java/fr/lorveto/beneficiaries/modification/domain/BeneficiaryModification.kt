/*
 * Holds a beneficiary id with an optional transaction id and its date.
 */
package fr.lorveto.beneficiaries.modification.domain

data class BeneficiaryModification(
    val beneficiaryId : String,
    val transactionId : String?,
    val transactionDate: String
)
