/*
 * Forwards a chosen item code to DropdownSelectionInteractor, which applies it to the list last
 * recorded by selectDropdownItem.
 */
package fr.lorveto.transfer.configuration.additionaldata.save.infrastruture

import fr.lorveto.transfer.configuration.additionaldata.save.interactor.DropdownSelectionInteractor

class DropdownItemSaveAdapter(
    private val interactor: DropdownSelectionInteractor
) {
    fun saveDropdownCode(itemCode: String) {
        interactor.selectItem(itemCode)
    }
}
