/*
 * Turns view input models into interactor calls. Text input either updates the set of incomplete
 * ids or stores and removes a value. A dropdown tap records which list is open, and clearing wipes
 * all entries.
 */
package fr.lorveto.transfer.configuration.additionaldata.save.infrastruture

import fr.lorveto.transfer.configuration.additionaldata.domain.DropdownItemSelected
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataInput.DropdownListInput
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataInput.TextInput
import fr.lorveto.transfer.configuration.additionaldata.save.interactor.AdditionalDataSaveInteractor

class AdditionalDataSaveAdapter(
    private val interactor: AdditionalDataSaveInteractor
) {

    /**
     * Only updates which ids count as incomplete, always as a required field; the value itself is
     * not stored here.
     */
    fun saveValue(displayModel: TextInput, value: String) {
        interactor.updateSelection(
            displayModel.id,
            displayModel.minimumCharacterCount,
            value,
            true
        )
    }

    /**
     * Records the tapped list with its position so that the code chosen later through
     * DropdownItemSaveAdapter is applied to this list.
     */
    fun selectDropdownItem(displayModel: DropdownListInput, position: Int) {
        interactor.selectDropdownItem(
            DropdownItemSelected(
                displayModel.id,
                displayModel.label,
                position,
                isMandatory = displayModel.isMandatory
            )
        )
    }

    /**
     * An empty string removes the field's stored value instead of saving it; both paths end with a
     * validation run inside the interactor.
     */
    fun saveOrClearValue(displayModel: TextInput, value: String) {
        if(value.isEmpty()) {
            interactor.removeValue(displayModel.id)
        } else {
            interactor.updateValue(
                displayModel.id,
                value
            )
        }
    }


    fun clearAdditionalData() {
        interactor.clearAll()
    }
}
