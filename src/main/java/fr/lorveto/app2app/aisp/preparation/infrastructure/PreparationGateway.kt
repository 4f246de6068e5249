package fr.lorveto.app2app.aisp.preparation.infrastructure

import fr.lorveto.app2app.aisp.preparation.interactor.PreparationInteractor
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.session.SessionStore

/**
 * Gateway exposing the preparation flow to the outside.
 * @param interactor delegate that holds the actual logic
 * @param sessionRepository gives access to the current account's security level
 */
class PreparationGateway(
    private val interactor: PreparationInteractor,
    private val sessionRepository: SessionStore
) {

    /**
     * Checks whether the current account uses a security level other than Password.
     * @return true if different from Password mode
     */
    val isNotPasswordLogin : Boolean get() {
        // Any segment other than PASSWORD counts as true, including levels added later.
        return sessionRepository.account.level != SecurityLevel.PASSWORD
    }

    /**
     * Continues the flow once the SMS has been generated.
     */
    fun continueAfterSms() {
        // Whether to show an error or start authentication is decided by the interactor.
        interactor.onSmsGenerated()
    }

    /**
     * Authorizes the transaction from the given url.
     */
    fun authorize(transactionUrl : String) {
        // The url is passed through unchanged; parsing and storing happen in the interactor.
        interactor.authorize(transactionUrl)
    }
}
