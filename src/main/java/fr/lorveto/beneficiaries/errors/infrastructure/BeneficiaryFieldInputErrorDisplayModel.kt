/*
 * Pairs a field name with the error message shown for it.
 */
package fr.lorveto.beneficiaries.errors.infrastructure

data class BeneficiaryFieldInputErrorDisplayModel(
    val fieldName: String,
    val errorMessage: String
)
