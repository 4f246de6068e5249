package fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist

interface DropdownListView {
    fun showItems(
        items: List<DropdownItemViewModel>
    )

    /**
     * No matches and selection not found are separate outcomes, so the view can tell them apart.
     */
    fun showNoMatches()
    fun showSelectionNotFound()
}
