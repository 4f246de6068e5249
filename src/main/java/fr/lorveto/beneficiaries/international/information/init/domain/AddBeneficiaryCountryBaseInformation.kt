/*
 * Describes one country field by its requirement, code, optional pattern (null when absent) and
 * choice flag.
 */
package fr.lorveto.beneficiaries.international.information.init.domain

data class AddBeneficiaryCountryBaseInformation(
    val required: FieldRequirement,
    val fieldCode: String,
    val pattern: String?,
    val hasChoices: Boolean
)
