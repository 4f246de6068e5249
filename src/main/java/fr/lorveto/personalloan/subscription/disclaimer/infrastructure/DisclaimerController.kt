/*
 * Forwards the user's disclaimer confirmation to DisclaimerInteractor, which then decides the next
 * view update.
 */
package fr.lorveto.personalloan.subscription.disclaimer.infrastructure

import fr.lorveto.personalloan.subscription.disclaimer.interactor.DisclaimerInteractor

class DisclaimerController(private val interactor: DisclaimerInteractor) {

    fun confirm() {
        interactor.execute()
    }
}
