/*
 * Runs a transaction demand using the token held in ConnectionDetails.label. startAuthorization
 * requests the demand and stores the returned scaId in ConnectionDetails.reference. Without SCA it
 * opens the returned transactionId as a redirect; with SCA it goes straight to pollValidation.
 * pollValidation repeatedly asks for SCA validation and then confirms the demand with the token it
 * obtains. Every poll waits through DelayManager, so the calling thread can stay blocked for up to
 * 300000 ms.
 */
package fr.lorveto.aggregation.interactor.donneesetautorisations

import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DemandTransactionController
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ConnectionDetails
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionConfirmationRepository
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionConfirmationRequest
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionConfirmationResult
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionRepository
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionRequest
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionResult
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ScaTokenResult
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ScaValidationRepository
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ScaValidationRequest

class TransactionAuthorizationInteractor(
    private val demandeTransactionRepository: DemandeTransactionRepository,
    private val validationScaRepository: ScaValidationRepository,
    private val demandeConfirmationRepository: DemandeTransactionConfirmationRepository,
    private val presenter: DemandTransactionController,
    private val inMemoryOidcTokenRepository: ConnectionDetails,
    private val delayManager: DelayManager,
) {

    fun startAuthorization(id: String, isSca: Boolean) {
        val oidcToken = inMemoryOidcTokenRepository.label
        // A missing token dismisses the demand before any request is made.
        if (oidcToken.isNullOrEmpty()) {
            presenter.onDemandDismissed()
            return
        }

        val result = demandeTransactionRepository.requestTransaction(DemandeTransactionRequest(oidcToken, id, isSca))
        if (result is DemandeTransactionResult.Success) {
            // This must be set before pollValidation, which reads the reference back and dismisses
            // the demand if it is empty.
            inMemoryOidcTokenRepository.reference = result.demandeTransaction.scaId
            if (!isSca) {
                // The transactionId serves as the redirect URL. When it is null or empty, the next
                // check shows the loaded state instead, so exactly one of the two presenter calls
                // happens.
                result.demandeTransaction.transactionId?.takeIf { it.isNotEmpty() }?.let { openRedirectUrl(it) }
                if (result.demandeTransaction.transactionId.isNullOrEmpty()) {
                    presenter.onDemandLoaded()
                }
            } else {
                pollValidation(id)
            }
        } else if (result is DemandeTransactionResult.Failure) {
            presenter.onDemandLoaded()
        }
    }

    /**
     * Both the token and the reference stored by startAuthorization are required; if either is
     * missing, the demand is dismissed.
     */
    fun pollValidation(id: String) {
        val oidcToken = inMemoryOidcTokenRepository.label
        val reference = inMemoryOidcTokenRepository.reference
        if (!oidcToken.isNullOrEmpty() && !reference.isNullOrEmpty()) {
            var validationResult: ScaTokenResult
            var count = 0
            // Poll the SCA validation every 5 seconds, at most 60 times
            do {
                // The pause comes before every call, including the first, so the first check
                // happens after 5000 ms. Only server errors are retried. After the 60th attempt,
                // roughly 300000 ms of waiting, the loop stops with the server error still held.
                count++
                delayManager.pause(5000)
                validationResult = validationScaRepository.validateSca(ScaValidationRequest(oidcToken, reference))
            } while (validationResult is ScaTokenResult.ScaTokenServerError && count < 60)
            // A server error still held after the last attempt asks the presenter to retry. Any
            // other non-success result falls back to the loaded state.
            when (validationResult) {
                is ScaTokenResult.ScaTokenSuccess -> {
                    // The original demand id and the validation token are sent together to confirm
                    // the demand.
                    val demandeConfirmationResult = demandeConfirmationRepository.confirm(DemandeTransactionConfirmationRequest(oidcToken, id, validationResult.token))
                    when (demandeConfirmationResult) {
                        is DemandeTransactionConfirmationResult.Success -> presenter.onDemandConfirmed()
                        is DemandeTransactionConfirmationResult.Failure -> presenter.onDemandLoaded()
                    }
                }
                is ScaTokenResult.ScaTokenServerError -> presenter.onDemandRetry()
                else -> presenter.onDemandLoaded()
            }
            return
        }
        presenter.onDemandDismissed()
    }

    fun openRedirectUrl(redirectUrl: String) {
        presenter.openDemandTransaction(redirectUrl)
    }

    /**
     * Only true closes the demand; false leaves the presenter untouched.
     */
    fun completeIfConfirmed(isConfirmed: Boolean) {
        when(isConfirmed) {
            true -> presenter.onDemandClosed()
            false -> { }
        }
    }
}
