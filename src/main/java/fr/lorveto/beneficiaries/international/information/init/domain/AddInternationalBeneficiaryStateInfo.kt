/*
 * Pairs a state code with its label, and equality compares both.
 */
package fr.lorveto.beneficiaries.international.information.init.domain

data class AddInternationalBeneficiaryStateInfo(val code: String, val label: String)
