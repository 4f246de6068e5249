/*
 * Sends the secondary action to RecapInteractor's submitRecap, passing nothing and keeping no
 * state.
 */
package fr.lorveto.personalloan.subscription.recap.infrastructure

import fr.lorveto.personalloan.subscription.recap.interactor.RecapInteractor

class RecapSecondaryActionHandler(private val interactor: RecapInteractor) {

    fun submit() {
        interactor.submitRecap()
    }
}
