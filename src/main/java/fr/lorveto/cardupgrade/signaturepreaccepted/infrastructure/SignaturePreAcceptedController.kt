/*
 * execute() starts the flow by asking the interactor to submit the acceptance, passing no data
 * itself.
 */
package fr.lorveto.cardupgrade.signaturepreaccepted.infrastructure

import fr.lorveto.cardupgrade.signaturepreaccepted.interactor.SignaturePreAcceptedInteractor

class SignaturePreAcceptedController(
    val interactor: SignaturePreAcceptedInteractor
) {
    fun execute() {
        interactor.submitAcceptance()
    }
}
