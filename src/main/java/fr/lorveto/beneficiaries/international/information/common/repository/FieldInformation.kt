/*
 * Describes a mandatory or optional input field with fixed metadata, plus a value and an optional
 * hint assigned later.
 */
package fr.lorveto.beneficiaries.international.information.common.repository

sealed class FieldInformation {

    /**
     * This sits outside the constructor, so data-class equals, hashCode and copy ignore value and
     * hint. Reading value before assignment throws.
     */
    lateinit var value: String

    /**
     * A null hint means that no hint has been given for this field.
     */
    var hint: String? = null

    abstract val fieldName: String
    abstract val characterCount: String
    abstract val minimalCharacterCount: String
    abstract val position: Int
    abstract val label: String

    /**
     * Mandatory field.
     */
    data class MandatoryField(
        override val fieldName: String,
        override val characterCount: String,
        override val minimalCharacterCount: String,
        override val position: Int,
        override val label: String
    )
        : FieldInformation()

    /**
     * Optional field.
     */
    data class OptionalField(
        override val fieldName: String,
        override val characterCount: String,
        override val minimalCharacterCount: String,
        override val position: Int,
        override val label: String
    )
        : FieldInformation()
}
