/*
 * Describes one input field with its requirement, label, value, length bounds and allowed choices;
 * value and isDisplayable stay mutable.
 */
package fr.lorveto.beneficiaries.modification.domain

data class BeneficiaryModificationInformation(
	val required: RequirementType,
	val field: String,
	val label: String,
	var value: String,
	val minimumCharacterCount: Int,
	val maximumCharacterCount: Int,
	val information: String?,
	var isDisplayable: Boolean,
	val acceptedValues: List<AcceptedValue>
)
