/*
 * Forwards an accepted contract id unchanged to the view for display.
 */
package fr.lorveto.cardupgrade.signaturepreaccepted.infrastructure

class SignaturePreAcceptedPresenter(
    val view: SignaturePreAcceptedView
) {
    fun acceptContract(contractId: String) =
        view.showAcceptedContract(contractId)
}
