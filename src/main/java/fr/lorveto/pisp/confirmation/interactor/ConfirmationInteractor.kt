/*
 * Runs the confirmation: it reads the transfer id, redirect URL and trace id from the shared
 * PispTransferState, asks the repository, and routes the result to the presenter. Success
 * redirects to the decoded URL. Both failure kinds show an error, but the one with a redirection
 * first stores its URL in the state.
 */
package fr.lorveto.pisp.confirmation.interactor

import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.confirmation.infrastructure.ConfirmationPresenter
import fr.lorveto.pisp.confirmation.repository.ConfirmationRepository
import fr.lorveto.pisp.confirmation.repository.ConfirmationResult
import java.net.URLDecoder

class ConfirmationInteractor(
    private val presenter: ConfirmationPresenter,
    private val repository: ConfirmationRepository,
    private val inMemory: PispTransferState,
) {

    fun execute() {
        when (
            val response = repository.requestConfirmation(
                inMemory.transferRequestId,
                inMemory.redirectUrl,
                inMemory.traceId
            )
        ) {
            is ConfirmationResult.Success -> {
                presenter.onRedirect(decodeUrl(response.redirectUrl))
            }
            is ConfirmationResult.FailureWithRedirection -> {
                // The error URL is kept in the shared transfer state for the error screen's redirect.
                inMemory.sourceId = response.errorRedirectionUrl
                presenter.onError()
            }
            is ConfirmationResult.Failure -> {
                presenter.onError()
            }
        }
    }

    fun decodeUrl(url: String) = URLDecoder.decode(url, "UTF-8")

    companion object {}
}
