/*
 * Models one editable form field as a sealed hierarchy, so a when over the text, calendar and
 * dropdown kinds must handle every case. The shared members sit on the base class. Because value
 * and errorMessage are var, they can change on an existing instance, and errorMessage starts as
 * null.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.prepare

import fr.lorveto.beneficiaries.modification.domain.AcceptedValue

/**
 * In TextInput, shouldWarnIfMissingCharacters defaults to true only when minimumCharacterCount is
 * at least 2. A minimum of 1 gives false unless a caller sets it.
 */
sealed class FormField {
    abstract val fieldCode: String
    abstract val label: String
    abstract var value: String
    abstract val information: String?
    abstract var errorMessage: String?

    data class TextInput(
        override val fieldCode: String,
        override val label: String,
        override var value: String,
        override val information: String?,
        override var errorMessage: String? = null,
        val minimumCharacterCount: Int,
        val maximumCharacterCount: Int,
        val shouldWarnIfMissingCharacters: Boolean = minimumCharacterCount >= 2
    ) : FormField()

    data class CalendarInput(
        override val fieldCode: String,
        override val label: String,
        override var value: String,
        override val information: String?,
        override var errorMessage: String? = null
    ) : FormField()

    data class DropdownListInput(
        override val fieldCode: String,
        override val label: String,
        override var value: String,
        override val information: String?,
        override var errorMessage: String? = null,
        val acceptedValues: List<AcceptedValue>,
        val toolbarTitle: String
    ) : FormField()

    companion object {}
}
