/*
 * Declares what a document list screen must render: a message, a list of items, a file to open, or
 * an error.
 */
package fr.lorveto.android.common.demat.search

import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.error.ErrorDisplayModel

interface DocumentListView {

    fun showMessage(message: String)

    fun showFile(file: FileReference)

    fun showError(error: ErrorDisplayModel)

    fun showItems(items: List<DematSearchListItem>)

}
