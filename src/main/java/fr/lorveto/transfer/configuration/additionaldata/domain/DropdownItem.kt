/*
 * Pairs a dropdown choice's code with the label shown for it.
 */
package fr.lorveto.transfer.configuration.additionaldata.domain

data class DropdownItem (
    val code: String,
    val label: String
)
