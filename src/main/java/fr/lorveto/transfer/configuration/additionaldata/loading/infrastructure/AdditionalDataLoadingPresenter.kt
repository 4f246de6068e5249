/*
 * Turns domain additional-data fields into view inputs and hands them to the view. A full load
 * maps every field in order and displays the whole list in one call. A dropdown selection rebuilds
 * a single dropdown input with its chosen value and sends it with its position, so the view can
 * update just that entry. Both paths mark mandatory labels through the same helper.
 */
package fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure

import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalDataField
import fr.lorveto.transfer.configuration.additionaldata.domain.DropdownItemSelected

class AdditionalDataLoadingPresenter(private val view: AdditionalDataLoadingView) {

    /**
     * Text inputs receive only the decorated label, while dropdown inputs keep both the raw and
     * the decorated label; a dropdown built here never starts with a selected value.
     */
    fun presentAdditionalData(additionalData: List<AdditionalDataField>) {
        // Sized to the field count because one input is added per field, which keeps the input
        // order the same as the field order.
        val additionalDataInputList = ArrayList<AdditionalDataInput>(additionalData.size)
        additionalData.forEach { additionalDataField ->
            val additionalDataInput = when (additionalDataField) {
                is AdditionalDataField.Field -> AdditionalDataInput.TextInput(
                    id = additionalDataField.id,
                    label = decorateLabel(
                        label = additionalDataField.label,
                        isMandatory = additionalDataField.isMandatory
                    ),
                    maximumCharacterCount = additionalDataField.maximumCharacterCount,
                    minimumCharacterCount = additionalDataField.minimumCharacterCount,
                    hasMinimumCharacterWarning = additionalDataField.hasMinimumCharacterWarning,
                )

                is AdditionalDataField.DropdownList -> AdditionalDataInput.DropdownListInput(
                    id = additionalDataField.id,
                    label = additionalDataField.label,
                    decoratedLabel = decorateLabel(
                        label = additionalDataField.label,
                        isMandatory = additionalDataField.isMandatory
                    ),
                    selectedValue = null,
                    isMandatory = additionalDataField.isMandatory,
                )
            }
            additionalDataInputList.add(additionalDataInput)
        }

        view.displayAdditionalData(additionalDataInputList)
    }

    fun presentDropdownItemSelected(dropdownItemSelected: DropdownItemSelected) {
        // Example: a mandatory selection labelled Species gives label Species, decoratedLabel
        // Species* and selectedValue taken from dataToDisplay.
        view.displayDropdownSelection(AdditionalDataInput.DropdownListInput(
            id = dropdownItemSelected.id,
            label = dropdownItemSelected.label,
            decoratedLabel =
                decorateLabel(
                    label = dropdownItemSelected.label,
                    isMandatory = dropdownItemSelected.isMandatory
                ),
            selectedValue = dropdownItemSelected.dataToDisplay,
            isMandatory = dropdownItemSelected.isMandatory
        ), indexPosition = dropdownItemSelected.position)

    }

    // Mandatory fields get a trailing asterisk
    private fun decorateLabel(label:String, isMandatory: Boolean): String {
        return if (isMandatory) "$label*"
        else label
    }
}
