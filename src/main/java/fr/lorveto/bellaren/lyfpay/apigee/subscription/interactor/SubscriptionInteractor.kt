/*
 * Drives the subscription flow from a redirect URL to an eligibility verdict. processRedirectUrl
 * fetches the subscription. A Success yields an id token, which processConsentToken exchanges for
 * a consent redirect and then for an eligibility result. A Redirect is resolved once through
 * redirectRepository. Tokens, state and the eligibility response are written into in-memory
 * holders as the flow advances. The presenter receives one SubscriptionResult per call, except
 * when a second redirect is met, in which case it receives none.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.NameHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.ValueSetter
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.consentredirect.ConsentRedirectRepository
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.consentredirect.ConsentRedirectResult
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityRepository
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityResponseHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityResult
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription.SubscriptionRepository
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription.SubscriptionResolver
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription.SubscriptionResult as RepositorySubscriptionResult
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.EligibilityResponseHandler
import fr.lorveto.shared.exhaustive

class SubscriptionInteractor(
	private val subscriptionRepository: SubscriptionRepository,
	private val consentRedirectRepository: ConsentRedirectRepository,
	private val lyfPayApigeeUserEligibilityRepository: EligibilityRepository,
	private val inMemoryLyfPayApigeeTokenRepository: NameHolder,
	private val inMemoryLyfPayApigeeStateRepository: ValueSetter,
	private val inMemoryLyfPayApigeeUserEligibilityRepository: EligibilityResponseHolder,
	private val presenter: EligibilityResponseHandler,
	private val redirectRepository: SubscriptionResolver
	) {

	/**
	 * Only Success writes to the shared holder, which the other interactors in this package read
	 * through EligibilityResponseHolder. An unexpected failure is reported as Empty, the same as a
	 * missing subscription.
	 */
	private fun mapEligibilityResponse(response: EligibilityResult): SubscriptionResult {
		return when (response) {
			is EligibilityResult.Success -> {
				inMemoryLyfPayApigeeUserEligibilityRepository.response = response.eligibilityResponse
				SubscriptionResult.Eligible
			}
			is EligibilityResult.NotEligibleFailure -> {
				SubscriptionResult.NotEligibleFailure(response.eligibilityRepositoryException.eligibilityFailure)
			}
			EligibilityResult.UnexpectedFailure -> {
				SubscriptionResult.Empty
			}
		}.exhaustive
	}

	/**
	 * On Success, both redirect values are stored before the eligibility call, which is made with
	 * lyfStateId and jwsApigee in that order. An Empty redirect ends the flow with Empty.
	 */
	private fun processConsentToken(idToken: String): SubscriptionResult {
		val consentUrlResult = consentRedirectRepository.requestRedirect(idToken)
		return when (consentUrlResult) {
			is ConsentRedirectResult.Success -> {
				inMemoryLyfPayApigeeStateRepository.value = consentUrlResult.jwsApigee
				// Replaces the id token the caller just stored in this same holder, so from here
				// on it holds lyfStateId.
				inMemoryLyfPayApigeeTokenRepository.value = consentUrlResult.lyfStateId
				lyfPayApigeeUserEligibilityRepository.getEligibility(
					consentUrlResult.lyfStateId,
					consentUrlResult.jwsApigee
				).let(::mapEligibilityResponse)
			}
			ConsentRedirectResult.Empty -> {
				SubscriptionResult.Empty
			}
		}
	}

	/**
	 * Entry point. The fetched result decides whether the presenter hears back now, or only after
	 * one redirect has been resolved.
	 */
	fun processRedirectUrl(url: String) {
		val result = subscriptionRepository.fetchSubscription(url)
		when (result) {
			is RepositorySubscriptionResult.Success -> {
				// Stored before the consent exchange, so the id token stays in the holder even
				// when that exchange yields Empty.
				inMemoryLyfPayApigeeTokenRepository.value = result.idToken
				presenter.handleResult(processConsentToken(result.idToken))
			}
			RepositorySubscriptionResult.SubscriptionEmpty -> {
				presenter.handleResult(SubscriptionResult.Empty)
			}
			is RepositorySubscriptionResult.Redirect -> {
				// The redirect URL goes to redirectRepository, which returns the same result type
				// as the fetch.
				processRedirectToken(result.url)
			}
		}
	}

	/**
	 * Handles results like processRedirectUrl, except that a Redirect here returns without calling
	 * the presenter.
	 */
	private fun processRedirectToken(url: String) {
		val result = redirectRepository.resolve(url)
		when (result) {
			is RepositorySubscriptionResult.Success -> {
				inMemoryLyfPayApigeeTokenRepository.value = result.idToken

				presenter.handleResult(processConsentToken(result.idToken))
			}
			RepositorySubscriptionResult.SubscriptionEmpty -> {
				presenter.handleResult(SubscriptionResult.Empty)
			}

			is RepositorySubscriptionResult.Redirect -> {
				// A further redirect is not followed
			}
		}
	}
}
