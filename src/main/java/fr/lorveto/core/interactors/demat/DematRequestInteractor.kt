package fr.lorveto.core.interactors.demat

import fr.lorveto.core.presenters.demat.DematView

/**
 * Interactor intended to request for dematerialization view display
 */
class DematRequestInteractor(private val presenter: DematView) {

    /**
     * Just forwards to the view, which handles the refresh.
     */
    fun requestDisplay() {
        presenter.refresh()
    }
}
