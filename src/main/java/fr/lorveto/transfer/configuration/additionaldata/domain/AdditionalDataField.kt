/*
 * Models an additional data entry as a sealed type with two forms, a bounded text field and a
 * dropdown of choices, so a when over them can be exhaustive.
 */
package fr.lorveto.transfer.configuration.additionaldata.domain

sealed class AdditionalDataField {
    abstract val id: String
    abstract val fieldName: String
    abstract val label: String
    abstract val constraint: String
    abstract val isMandatory: Boolean
    abstract val isRecommended: Boolean

    /**
     * hasMinimumCharacterWarning is a var that defaults to false, so it can change after
     * construction and still counts in equals and hashCode.
     */
    data class Field(
        override val id: String,
        override val fieldName: String,
        override val label: String,
        override val constraint: String,
        override val isMandatory: Boolean,
        override val isRecommended: Boolean,
        val maximumCharacterCount: Int,
        val minimumCharacterCount: Int,
        var hasMinimumCharacterWarning: Boolean = false
    ) : AdditionalDataField()

    data class DropdownList(
        override val id: String,
        override val fieldName: String,
        override val label: String,
        override val constraint: String,
        override val isMandatory: Boolean,
        override val isRecommended: Boolean,
        val list: List<DropdownItem>
    ) : AdditionalDataField()
}
