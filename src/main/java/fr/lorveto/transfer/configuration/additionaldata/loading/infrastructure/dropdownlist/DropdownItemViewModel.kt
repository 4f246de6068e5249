/*
 * Code and label of one dropdown option as shown in the list.
 */
package fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist

data class DropdownItemViewModel(
    val code: String,
    val label: String
)
