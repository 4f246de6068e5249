/*
 * Applies a picked item code to the dropdown list last recorded in the repository. It finds that
 * list among the displayed fields, stores the code as the list's value and sets the item's label
 * as the text to display.
 */
package fr.lorveto.transfer.configuration.additionaldata.save.interactor

import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalDataField.DropdownList
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository

class DropdownSelectionInteractor(private val inMemory: InMemoryAdditionalDataRepository) {


    fun selectItem(code: String) {

        val selectedId = inMemory.dropdownItemSelected.id

        // The cast throws if no displayed field matches the id or the match is not a DropdownList.
        val dropdownList = inMemory.additionalDataToDisplay
                .firstOrNull { it.id == selectedId } as DropdownList

        // An unknown code is still stored, but dataToDisplay becomes null.
        val dropdownItem = dropdownList.list.firstOrNull { it.code == code }
        val dataToDisplay = dropdownItem?.label

        inMemory.selectedValues[dropdownList] = code
        inMemory.dropdownItemSelected.dataToDisplay = dataToDisplay
    }

}
