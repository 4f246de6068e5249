/*
 * Holds the loading DropdownListView, aliased on import because this class reuses that name.
 */
package fr.lorveto.transfer.configuration.additionaldata

import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist.DropdownListView as DropdownListLoadingView

class DropdownListView(
    val view: DropdownListLoadingView,
)
