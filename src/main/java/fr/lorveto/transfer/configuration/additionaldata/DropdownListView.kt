package fr.lorveto.transfer.configuration.additionaldata


/**
 * Holder that only carries the dropdown list loading view, with no behaviour of its own.
 */
class DropdownListView(
    val view: fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist.DropdownListView,
)
