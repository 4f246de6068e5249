/*
 * Bridges the collect screen to the interactor and the view: loading a collect sends its id to the
 * interactor and hands the returned result straight to the view on the calling thread, while
 * loading flags pass to the view unchanged.
 */
package fr.lorveto.edoc.infrastructure.android

import fr.lorveto.edoc.interactor.edoc.EdocGroupsInteractor
import fr.lorveto.edoc.interactor.edoc.EdocView

class CollectController(private val interactor: EdocGroupsInteractor, private val presenter: EdocView) : CollectScreen {

    override fun loadCollect(idCollect: String) {
        presenter.showResult(
            interactor.loadEdocGroups(idCollect)
        )
    }

    override fun setLoading(isLoading: Boolean) {
        presenter.showLoading(isLoading)
    }
}
