/*
 * Reads the stored eligibility response and hands it to the presenter, so the handler always
 * receives a result.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor

import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.personalinfo.EligibilityResult
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityResponseHolder
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.PersonalInfoResponseHandler

class PersonalInfoInteractor(
	private val presenter: PersonalInfoResponseHandler,
	private val inMemoryLyfPayApigeeUserEligibilityRepository: EligibilityResponseHolder,
) {

	fun presentPersonalInfo() {
		// A stored response becomes Success; a null one, as before SubscriptionInteractor has
		// stored any, becomes Failure.
		val eligibilityResult = inMemoryLyfPayApigeeUserEligibilityRepository.response
			?.let {
				EligibilityResult.Success(it)
			}
			?: EligibilityResult.Failure

		presenter.handleResponse(eligibilityResult)
	}
}
