package fr.lorveto.android.common.demat.viewmodel

/**
 * Wraps a list of DematListItem entries into one search list entry.
 */
data class DematAllByDateViewModel(
    val viewModels: List<DematListItem>
): DematSearchListItem
