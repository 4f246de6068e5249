/*
 * Drives keypass validation for PayPal card linking. `pollValidation` calls the validation
 * repository repeatedly with the id held in the shared EligibilityState. On success it calls
 * `finalise` with the returned access token, which completes linking through the finalisation
 * repository. The presenter receives either the finalisation data or an error. Polling waits
 * through `delayManager` between attempts, so it runs on the caller's thread for as long as the
 * loop lasts.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.interactor

import fr.lorveto.core.interactors.demat.waitingcontracts.ThreadSleeper
import fr.lorveto.keypass.rewrite.status.StatusFacade
import fr.lorveto.paypal.mobile_payment.EligibilityState
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.infrastructure.KeypassValidationPresenter
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.KeypassValidationRepository
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.KeypassValidationResult
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.finalisation.FinalisationResult
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.finalisation.PaypalFinalisationRepository

class KeypassValidationInteractor(
    private val inMemoryRepository: EligibilityState,
    private val keypassValidateRepository: KeypassValidationRepository,
    private val finaliseRepository: PaypalFinalisationRepository,
    private val presenter: KeypassValidationPresenter,
    private val keypassCheckRepository: StatusFacade,
    private val delayManager: ThreadSleeper
) {

    fun finalise(scaAccessToken: String) {
        // A card counts as enrolled when the shared state holds no card number.
        val isEnrolledCard = inMemoryRepository.cardNumber == null
        // Throws if the state has no card or the card has no session id.
        val accountLinkingSessionId = inMemoryRepository.card?.accountLinkingSessionId!!

        when (val result =
            finaliseRepository.finalise(scaAccessToken, isEnrolledCard, accountLinkingSessionId)) {
            is FinalisationResult.Success -> {
                presenter.onFinalised(result.data)
            }
            FinalisationResult.Empty -> {
                presenter.onError()
            }
        }
    }

    fun pollValidation() {
        // The id sent for validation is read from `expireDate` in the shared state; with no value,
        // the presenter gets an error at once.
        val scaId = inMemoryRepository.expireDate
        if (scaId != null) {
            // The range is inclusive, so this allows 3 attempts when keypass is activated and 61
            // otherwise.
            val maxIteration = if (keypassCheckRepository.isActivated()) 2 else 60
            for (i in 0..maxIteration) {
                val result = keypassValidateRepository.validate(scaId)
                if (result is KeypassValidationResult.Success) {
                    finalise(result.scaAccessToken)
                    break
                } else if (result == KeypassValidationResult.Failure) {
                    presenter.onError()
                    break
                } else if (result == KeypassValidationResult.InvalidCode) {
                    // An invalid code waits 5000 before the next attempt. With 60 this gives at
                    // most 60 waits, and the last attempt reports an error instead of waiting.
                    if (i == maxIteration) presenter.onError() else delayManager.sleep(5000)
                }
                // A result matching none of the three cases retries at once with no wait. If the
                // final attempt returns such a result, the loop ends with no presenter call.
                if (i == maxIteration) break
            }
        } else {
            presenter.onError()
        }
    }

    companion object {}
}
