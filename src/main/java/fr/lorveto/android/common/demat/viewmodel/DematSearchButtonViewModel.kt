package fr.lorveto.android.common.demat.viewmodel

/**
 * Search list entry whose only content is the text of a button.
 */
data class DematSearchButtonViewModel(
    val buttonText: String
) : DematSearchListItem
