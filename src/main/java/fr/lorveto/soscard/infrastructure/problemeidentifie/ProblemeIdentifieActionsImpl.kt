/*
 * Sends confirm to forwardSessionUser and cancel to cancel on the session interactor, with no
 * other logic.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import fr.lorveto.soscard.interactor.problemeidentifie.SessionUserInteractor

class ProblemeIdentifieActionsImpl(private val interactor: SessionUserInteractor) : ProblemeIdentifieActions {
    override fun confirm() {
        interactor.forwardSessionUser()
    }

    override fun cancel() {
         interactor.cancel()
    }
}
