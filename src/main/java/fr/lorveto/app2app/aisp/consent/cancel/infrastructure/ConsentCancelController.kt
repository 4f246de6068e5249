/*
 * Entry point for cancellation that forwards straight to the interactor, which does all the work.
 */
package fr.lorveto.app2app.aisp.consent.cancel.infrastructure

import fr.lorveto.app2app.aisp.consent.cancel.interactor.ConsentCancelInteractor

class ConsentCancelController(private val consentInteractor: ConsentCancelInteractor) {

    fun execute() {
        consentInteractor.execute()
    }
}
