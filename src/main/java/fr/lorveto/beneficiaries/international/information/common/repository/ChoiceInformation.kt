/*
 * Describes a mandatory or optional choice field whose metadata is fixed at construction, while
 * code and value are assigned afterwards.
 */
package fr.lorveto.beneficiaries.international.information.common.repository

sealed class ChoiceInformation {

    /**
     * These are declared in the class body, so data-class equals, hashCode and copy ignore code
     * and value. Reading either before assignment throws.
     */
    lateinit var code : String
    lateinit var value : String

    abstract val fieldName: String
    abstract val characterCount: String
    abstract val minimalCharacterCount: String
    abstract val position: Int
    abstract val label: String

    /**
     * Mandatory choice field.
     */
    data class MandatoryChoice(
        override val fieldName: String,
        override val characterCount: String,
        override val minimalCharacterCount: String,
        override val position: Int,
        override val label: String
    )
        : ChoiceInformation()

    /**
     * Optional choice field.
     */
    data class OptionalChoice(
        override val fieldName: String,
        override val characterCount: String,
        override val minimalCharacterCount: String,
        override val position: Int,
        override val label: String
    )
        : ChoiceInformation()
}
