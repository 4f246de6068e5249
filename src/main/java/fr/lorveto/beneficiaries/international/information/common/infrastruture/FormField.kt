/*
 * Models the fields of a form as one sealed hierarchy of five data-class variants. Every variant
 * carries a field code, a character count and its minimum, a mutable label and error message, and
 * an optional tooltip. The variants add their own value, hint or visibility state.
 */
package fr.lorveto.beneficiaries.international.information.common.infrastruture

/**
 * Because the class is sealed, a when over FormField can cover the five variants exhaustively
 * without an else branch.
 */
sealed class FormField {
    abstract val characterCount: Int
    abstract val fieldCode: String
    abstract val minimalCharacterCount: Int
    /**
     * Label and error message are var constructor properties of data classes, so changing them
     * changes the instance's equals and hashCode.
     */
    abstract var errorMessage: String?
    abstract var label: String
    abstract val tooltip: Tooltip?

    data class Tooltip(
        val text: String,
        val title: String
    )

    data class TextInputField(
        override val fieldCode: String,
        override val characterCount: Int,
        override val minimalCharacterCount: Int,
        override var label: String,
        override val tooltip: Tooltip?,
        override var errorMessage: String? = null,
        val hasMinimumCharacterWarning: Boolean,
        var visibilityShouldBeGone: Boolean
    ) : FormField()

    /**
     * Same shape as CountryField: both hold a current value and a hint beside the common
     * properties.
     */
    data class ChoiceField(
        override val fieldCode: String,
        override val characterCount: Int,
        override val minimalCharacterCount: Int,
        override var label: String,
        val value: String,
        val hint: String,
        override val tooltip: Tooltip?,
        override var errorMessage: String? = null
    ) : FormField()

    data class CalendarField(
        override val fieldCode: String,
        override val characterCount: Int,
        override val minimalCharacterCount: Int,
        override var label: String,
        override val tooltip: Tooltip?,
        override var errorMessage: String? = null
    ) : FormField()

    data class CountryField(
        override val fieldCode: String,
        override val characterCount: Int,
        override val minimalCharacterCount: Int,
        override var label: String,
        val value: String,
        val hint: String,
        override val tooltip: Tooltip?,
        override var errorMessage: String? = null
    ) : FormField()

    /**
     * Holds a second set of counts, label, tooltip and warning flag for the account number,
     * alongside the mutable isIbanSelected flag.
     */
    data class ToggleField(
        override val fieldCode: String,
        override val characterCount: Int,
        override val minimalCharacterCount: Int,
        override var label: String,
        override val tooltip: Tooltip?,
        override var errorMessage: String? = null,
        val hasMinimumCharacterWarning: Boolean,
        val accountNumberValue: String,
        val accountNumberCharacterCount: Int,
        val accountNumberMinimalCharacterCount: Int,
        val accountNumberLabel: String,
        val accountNumberTooltip: Tooltip?,
        val hasAccountNumberMinimumCharacterWarning: Boolean,
        var isIbanSelected: Boolean
    ) : FormField()
}
