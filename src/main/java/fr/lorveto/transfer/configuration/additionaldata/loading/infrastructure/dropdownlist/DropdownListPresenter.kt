/*
 * Converts domain dropdown items into code and label view models for the view, and passes the
 * no-match and selection-not-found states on unchanged.
 */
package fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist

import fr.lorveto.transfer.configuration.additionaldata.domain.DropdownItem

class DropdownListPresenter(
    private val view: DropdownListView
) {
    /**
     * Item order is kept, and an empty list is still sent to showItems; only the caller decides
     * when presentNoMatches is used instead.
     */
    fun presentItems(items: List<DropdownItem>) {
        val viewModels =
            ArrayList<DropdownItemViewModel>(items.size)
        items.forEach { dropdownItem ->
            viewModels.add(
                DropdownItemViewModel(
                    code = dropdownItem.code,
                    label = dropdownItem.label
                )
            )
        }
        view.showItems(viewModels)
    }

    fun presentNoMatches() {
        view.showNoMatches()
    }

    fun presentSelectionNotFound() {
        view.showSelectionNotFound()
    }

}
