/*
 * Entry point of the confirmation screen: confirm() only delegates to the interactor, which passes
 * the stored destination to the presenter.
 */
package fr.lorveto.costumerjourneymecontent.confirmation.infrastructure

import fr.lorveto.costumerjourneymecontent.confirmation.interactor.ConfirmationInteractor

class ConfirmationHandler(
    private val interactor: ConfirmationInteractor
) {

    fun confirm() {
        interactor.present()
    }
}
