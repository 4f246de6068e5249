/*
 * Sends the recap's primary action straight to SubmitRecapInteractor, adding no checks or state.
 */
package fr.lorveto.personalloan.subscription.recap.infrastructure

import fr.lorveto.personalloan.subscription.recap.interactor.SubmitRecapInteractor

class RecapPrimaryActionHandler(private val interactor: SubmitRecapInteractor) {

    fun submit() {
        interactor.submitRecap()
    }
}
