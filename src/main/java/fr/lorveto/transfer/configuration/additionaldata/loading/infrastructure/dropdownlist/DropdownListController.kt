/*
 * Routes dropdown search text and show requests to the dropdown interactor.
 */
package fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist

import fr.lorveto.transfer.configuration.additionaldata.loading.interactor.DropdownListInteractor

class DropdownListController(private val interactor: DropdownListInteractor) {

    fun searchItems(soughtValue: String) {
        // An empty query shows the selected dropdown's full item list instead of filtering with an
        // empty string.
        if (soughtValue.isEmpty())
            interactor.loadSelectedItem()
        else {
            interactor.filterItems(soughtValue)
        }
    }

    fun showSelectedItem() {
        interactor.loadSelectedItem()
    }


}
