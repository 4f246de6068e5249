package fr.lorveto.edoc.infrastructure.android.edoclist

import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * Receives the presenter's output: action and owner titles, header visibility, the family list and
 * error models.
 */
interface EdocListView {
    fun showDocumentGroups(documentGroups: List<DocumentGroupDisplay>)
    fun showError(error: ErrorDisplayModel)
    fun showTitle(title: String)
    fun setHeaderVisible(visible: Boolean)
    fun showActionTitle(title: String)
}
