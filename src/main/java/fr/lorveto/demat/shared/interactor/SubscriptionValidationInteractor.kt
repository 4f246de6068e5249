/*
 * Reads the current session from the store and passes it to the validator, returning Valid when
 * neither call throws. Only a BnpNetworkException becomes Failure; any other exception from either
 * call propagates to the caller.
 */
package fr.lorveto.demat.shared.interactor

import fr.lorveto.demat.subscription.session.infrastructure.SessionStore
import fr.lorveto.demat.subscription.validation.infrastructure.SessionValidator
import fr.lorveto.shared.network.exception.BnpNetworkException

class SubscriptionValidationInteractor(
    private val subscriptionSessionRepository: SessionStore,
    private val subscriptionValidationRepository: SessionValidator
) {
    fun validateSession(): ValidationResult {
        return try {
            val session = subscriptionSessionRepository.getSession()
            subscriptionValidationRepository.validateSession(session)
            ValidationResult.Valid
        } catch (e: BnpNetworkException) {
            ValidationResult.Failure(throwable = e)
        }
    }
}
