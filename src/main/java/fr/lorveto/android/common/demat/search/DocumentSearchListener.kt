/*
 * Actions a document list screen sends to its presenter.
 */
package fr.lorveto.android.common.demat.search

interface DocumentSearchListener {

    fun openDocument(id: String)

    fun load()

}
