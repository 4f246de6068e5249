/*
 * Immutable data for one checkable search list entry; the hasSubLabel flag is stored separately
 * from subLabel.
 */
package fr.lorveto.android.common.demat.viewmodel

data class DematSearchListViewModel(
    val id: String,
    val label: String,
    val subLabel: String,
    val hasSubLabel: Boolean,
    val isChecked: Boolean
)
