/*
 * Confirms a consent and then gives the presenter either a redirection target or a plain
 * completion. confirm reads a token and an SCA value from two in-memory holders and sends both to
 * the confirmation repository. On success, the returned string is passed to the redirect
 * repository. A missing value, a failed request or an absent redirect all end in
 * presenter.onComplete.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.confirmation

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.NameHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.TextHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.confirmation.ConsentConfirmationRepository
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.redirect.RedirectRepository
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.redirect.RedirectResult
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.confirmed.ConsentConfirmationPresenter
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.confirmed.ConsentConfirmationResult

class ConfirmationInteractor(
    private val lyfPayApigeeConsentConfirmationRepository: ConsentConfirmationRepository,
    private val inMemoryLyfPayApigeeTokenRepository: NameHolder,
    private val presenter: ConsentConfirmationPresenter,
    private val inMemoryLyfPayApigeeScaValidationCode: TextHolder,
    private val lyfPayApigeeRedirectRepository: RedirectRepository,
) {
    fun confirm() {
        // The Elvis return stops the flow before any request is made. A null token or SCA value is
        // reported as completion, not as an error.
        val token = inMemoryLyfPayApigeeTokenRepository.value ?: return presenter.onComplete()
        val scaId = inMemoryLyfPayApigeeScaValidationCode.value ?: return presenter.onComplete()
        // The holders are only read here and never cleared, so calling confirm again reuses the
        // same token and SCA value.
        when (val result = lyfPayApigeeConsentConfirmationRepository.requestConfirmation(token, scaId)) {
            is ConfirmationResult.Success -> handleRedirect(result.jwsApigee)
            ConfirmationResult.Failure -> presenter.onComplete()
        }
    }

    /**
     * The string from ConfirmationResult.Success is used as the lookup key. Only a
     * RedirectResult.Success leads to handleRedirection, wrapped in
     * LyfPaySubscriptionCompleteRedirectionData.
     */
    private fun handleRedirect(tppRedirectUrl: String) {
        when (val result = lyfPayApigeeRedirectRepository.fetchRedirectResult(tppRedirectUrl)) {
            is RedirectResult.Success -> presenter.handleRedirection(
                ConsentConfirmationResult.LyfPaySubscriptionCompleteRedirectionData(
                    result.redirectUrl
                )
            )
            // Having no redirect ends exactly like a failed confirmation.
            RedirectResult.RedirectNone -> presenter.onComplete()
        }
    }
}
