package fr.lorveto.app2app.aisp.confirmation.interactor

import fr.lorveto.app2app.aisp.AispSession
import fr.lorveto.app2app.aisp.confirmation.infrastructure.ConfirmationPresenter
import fr.lorveto.app2app.aisp.confirmation.repository.ConfirmationRepository
import fr.lorveto.app2app.aisp.confirmation.repository.ConfirmationResult
import fr.lorveto.app2app.aisp.confirmation.repository.RedirectionRepository
import fr.lorveto.app2app.aisp.confirmation.repository.RedirectionResult

/**
 * Chains two network calls: the redirect fetch needs the token returned by the confirmation, so
 * they cannot run in parallel or out of order.
 */
class ConfirmationInteractor(
        private val presenter: ConfirmationPresenter,
        private val repository: ConfirmationRepository,
        private val redirectRepository: RedirectionRepository,
        private val inMemory: AispSession
) {

    /**
     * Confirm the user consent, fetch the redirect URL and pass it to the presenter.
     */
    fun confirm() {
        // Confirm the user consent and retrieve a JWS token used to fetch the redirect URL.
        val confirmation = repository.confirm(inMemory.jwsToken, inMemory.token)
        // The sealed result has only these two cases, so every path ends in either openRedirect or
        // close.
        if (confirmation is ConfirmationResult.Success) {
            // Fetch the redirect URL. If it fails, close the flow.
            val redirect = redirectRepository.fetchRedirect(confirmation.jwsToken)
            // A null Location header or a network error both arrive here as Failure, so the user
            // sees the same close either way.
            if (redirect is RedirectionResult.Success) {
                // Pass the redirect URL to the presenter.
                presenter.openRedirect(redirect.url)
            } else if (redirect is RedirectionResult.Failure) {
                // Close the flow on failure.
                presenter.close()
            }
        } else if (confirmation is ConfirmationResult.Failure) {
            // Close the flow on failure.
            presenter.close()
        }
    }
}
