package fr.lorveto.android.common.demat.search.list

/**
 * Actions a selectable list screen sends to its presenter.
 */
interface SelectableListPresenter {

    fun select(id: String)

    fun reset()

    fun load()
}
