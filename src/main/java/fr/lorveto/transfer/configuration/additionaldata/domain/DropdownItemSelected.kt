/*
 * Records a chosen dropdown entry; only dataToDisplay is mutable, and it starts as null.
 */
package fr.lorveto.transfer.configuration.additionaldata.domain

data class DropdownItemSelected(
    val id: String,
    val label: String,
    val position: Int,
    var dataToDisplay: String? = null,
    val isMandatory: Boolean
)
