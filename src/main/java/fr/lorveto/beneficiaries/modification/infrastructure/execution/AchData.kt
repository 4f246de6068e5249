/*
 * Pairs a field name with its string value.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.execution

data class AchData(val fieldName: String, val value: String)
