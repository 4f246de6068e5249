/*
 * A dropdown entry; the presenters here fill id and label with one string.
 */
package fr.lorveto.econsentement.checkuserinformation.infrastructure

data class DropDownItemViewModel(
    val id: String,
    val label: String
)
