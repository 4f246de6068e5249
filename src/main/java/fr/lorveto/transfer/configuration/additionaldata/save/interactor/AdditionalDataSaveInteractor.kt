/*
 * Writes user input into the shared in-memory repository and tracks the ids whose text is too
 * short. Updates and removals look the field up by id in additionalDataToDisplay and then run
 * validation. Selection tracking, dropdown recording and clearing do not validate.
 */
package fr.lorveto.transfer.configuration.additionaldata.save.interactor

import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalDataField
import fr.lorveto.transfer.configuration.additionaldata.domain.DropdownItemSelected
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository
import fr.lorveto.transfer.configuration.additionaldata.validation.interactor.ValidationInteractor

class AdditionalDataSaveInteractor(
    private val inMemory: InMemoryAdditionalDataRepository,
    private val validationInteractor: ValidationInteractor
) {


    fun updateValue(
        id: String,
        value: String
    ) {
        val field = getAdditionalDataFieldFrom(id)
        // If no displayed field has this id, the lookup returns null and the !! throws a
        // NullPointerException before validation runs.
        inMemory.selectedValues[field!!] = value

        validationInteractor.validate()
    }


    fun updateSelection(
        id: String,
        minimalCharacterCount: Int,
        value: String,
        required: Boolean
    ) {
        // Adds the id when input becomes incomplete and removes it once complete; repeated calls
        // in the same state leave the set unchanged.
        if (isValueIncomplete(minimalCharacterCount, value, required) && id !in inMemory.selectedIds) {
            inMemory.selectedIds.add(id)
        } else if (isValueIncomplete(minimalCharacterCount, value, required).not() && id in inMemory.selectedIds) {
            inMemory.selectedIds.remove(id)
        }
    }

    fun removeValue(id: String) {
        val field = getAdditionalDataFieldFrom(id)
        // An unknown id gives a null key, so nothing is removed, but validation still runs.
        inMemory.selectedValues.remove(field)

        validationInteractor.validate()
    }


    /**
     * Resets entries and incomplete ids but keeps the displayed fields and the recorded dropdown
     * selection.
     */
    fun clearAll() {
        inMemory.selectedValues.clear()
        inMemory.selectedIds.clear()
    }

    fun isValueIncomplete(
        minimalCharacterCount: Int,
        value: String,
        required: Boolean
    ): Boolean {
        // Incomplete means shorter than the minimum and either required or non-empty. With a
        // minimum of 3, "ab" is incomplete, "" is incomplete only when required, and "abc" never
        // is.
        return value.length < minimalCharacterCount &&
                (required || (!required && value.isNotEmpty()))
    }


    fun selectDropdownItem(dropdownItemSelected: DropdownItemSelected) {
        inMemory.dropdownItemSelected = dropdownItemSelected
    }

    private fun getAdditionalDataFieldFrom(beneficiaryAdditionalDataId: String): AdditionalDataField? {
        return inMemory.additionalDataToDisplay.firstOrNull { additionalData ->
            beneficiaryAdditionalDataId == additionalData.id
        }
    }
}
