/*
 * Pairs a code with its display label for one allowed choice.
 */
package fr.lorveto.beneficiaries.modification.domain

data class AcceptedValue(
	val code: String,
	val label: String
)
