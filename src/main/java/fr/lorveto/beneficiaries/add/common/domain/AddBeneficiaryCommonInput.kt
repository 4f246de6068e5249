/*
 * Immutable name, IBAN and BIC strings shared by every validation input.
 */
package fr.lorveto.beneficiaries.add.common.domain

data class AddBeneficiaryCommonInput(val name: String, val iban: String, val bic: String)
