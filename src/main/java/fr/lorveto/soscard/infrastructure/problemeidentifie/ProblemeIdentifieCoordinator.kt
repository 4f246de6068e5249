/*
 * Computes the ceiling result through the interactor and passes it straight to the presenter.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import fr.lorveto.soscard.interactor.problemeidentifie.CeilingInteractor

class ProblemeIdentifieCoordinator(
    private val interactor: CeilingInteractor,
    private val presenter: ProblemeIdentifiePresenter
) {
    /**
     * Blocks until computeCeilingResult returns its value.
     */
    fun loadAndPresent() {
        presenter.handleResult(interactor.computeCeilingResult())
    }
}
