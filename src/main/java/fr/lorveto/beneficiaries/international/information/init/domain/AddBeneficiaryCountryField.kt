/*
 * Models a country field as a sealed type with two cases that share requirement, code, character
 * counts, label and choice flag. Only WithInformation adds an information text, so a when over the
 * type is exhaustive with these two branches.
 */
package fr.lorveto.beneficiaries.international.information.init.domain

sealed class AddBeneficiaryCountryField {

    abstract val required: FieldRequirement
    abstract val fieldCode: String
    abstract val characterCount: Int
    abstract val minimalCharacterCount: Int
    abstract val label: String
    abstract val hasChoices: Boolean

    data class WithInformation(
        override val required: FieldRequirement,
        override val fieldCode: String,
        override val characterCount: Int,
        override val minimalCharacterCount: Int,
        override val label: String,
        override val hasChoices: Boolean,
        val information: String
    ) : AddBeneficiaryCountryField()

    data class WithoutInformation(
        override val required: FieldRequirement,
        override val fieldCode: String,
        override val characterCount: Int,
        override val minimalCharacterCount: Int,
        override val label: String,
        override val hasChoices: Boolean
    ) : AddBeneficiaryCountryField()
}
