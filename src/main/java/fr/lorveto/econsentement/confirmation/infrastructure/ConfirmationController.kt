package fr.lorveto.econsentement.confirmation.infrastructure

import fr.lorveto.econsentement.confirmation.interactor.ConfirmationInteractor

/**
 * Entry points of the signature confirmation screen; each delegates to the interactor, which
 * reports results and network errors through the presenter.
 */
class ConfirmationController(private val interactor: ConfirmationInteractor) {

    fun load() {
        interactor.loadConfirmation()
    }

    fun downloadSignedDocument() {
        interactor.showSignedContract()
    }
}
