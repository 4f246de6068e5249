/*
 * View-side input models built by the loading presenter: a text input carries character limits and
 * a warning flag, and a dropdown carries its raw label, its decorated label and its current
 * selection.
 */
package fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure

sealed class AdditionalDataInput {
    data class TextInput(
        val id: String,
        val label: String,
        val maximumCharacterCount: Int,
        val minimumCharacterCount: Int,
        val hasMinimumCharacterWarning: Boolean
    ): AdditionalDataInput()

    data class DropdownListInput(
        val id: String,
        val label: String,
        val decoratedLabel: String,
        val selectedValue: String?,
        val isMandatory:Boolean,
    ): AdditionalDataInput()

}
