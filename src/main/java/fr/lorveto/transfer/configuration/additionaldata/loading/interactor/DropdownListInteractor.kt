/*
 * Serves the item list of the dropdown whose id matches the repository's dropdownItemSelected,
 * either whole or filtered by search text. It reports through the presenter when that dropdown is
 * missing or when nothing matches.
 */
package fr.lorveto.transfer.configuration.additionaldata.loading.interactor

import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalDataField
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist.DropdownListPresenter
import fr.lorveto.transfer.configuration.additionaldata.repository.InMemoryAdditionalDataRepository
import java.util.Locale

class DropdownListInteractor(
    private val repository: InMemoryAdditionalDataRepository,
    private val presenter: DropdownListPresenter
) {
    fun loadSelectedItem() {

        val selectedItem = repository.additionalDataToDisplay
            .filterIsInstance<AdditionalDataField.DropdownList>()
            .firstOrNull { it.id == repository.dropdownItemSelected.id }

        if (selectedItem != null)
            presenter.presentItems(selectedItem.list)
        else {
            presenter.presentSelectionNotFound()
        }
    }

    fun filterItems(soughtValue: String) {

        val selectedItem = repository.additionalDataToDisplay
            .filterIsInstance<AdditionalDataField.DropdownList>()
            .firstOrNull { it.id == repository.dropdownItemSelected.id }

        // When no dropdown has that id, nothing is presented at all, unlike loadSelectedItem,
        // which reports that the selection was not found.
        selectedItem?.let { dropdownListField ->
            val filteredList = dropdownListField.list.filter { dropdownItem ->
                matchesSearch(dropdownItem.label, soughtValue)
            }
            if (filteredList.isEmpty()) {
                presenter.presentNoMatches()
            } else {
                presenter.presentItems(filteredList)
            }
        }
    }

    private fun matchesSearch(label: String, soughtValue: String): Boolean {
        // Case-insensitive substring test on the label only, with both sides lowercased in the
        // default locale, so "chi" matches "Chien"; item codes are never searched.
        return label.lowercase(Locale.getDefault()).contains(soughtValue.lowercase(Locale.getDefault()))
    }
}
