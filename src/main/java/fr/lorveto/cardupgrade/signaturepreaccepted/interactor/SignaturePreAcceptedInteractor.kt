/*
 * Reads the validated signature id from the shared form state when submitAcceptance is called and
 * passes it to the presenter, which forwards it to the view.
 */
package fr.lorveto.cardupgrade.signaturepreaccepted.interactor

import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.signaturepreaccepted.infrastructure.SignaturePreAcceptedPresenter

class SignaturePreAcceptedInteractor(
    val presenter: SignaturePreAcceptedPresenter,
    val inMemory: CardUpgradeFormState
) {
    fun submitAcceptance() =
        presenter.acceptContract(inMemory.idSignatureValidated)
}
