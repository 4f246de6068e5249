/*
 * Turns an eligibility result into a single call on the personal-info view. On success, the
 * transformer builds the view model from the response and passes it to showPersonalInfo. On
 * failure, onError is called and the failure's details are dropped. The conversion runs before the
 * view call, so if formatting throws, the view receives neither call.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.personalinfo.EligibilityResult
import fr.lorveto.shared.exhaustive

class PersonalInfoResponseHandler(val lyfPaySubscriptionView: LyfPayPersonalInfoView,
                                  val eligibilityResponseToViewModelTransformer: EligibilityResponseToViewModelTransformer) {

    fun handleResponse(response: EligibilityResult) {
        // used as an expression so that every result type must be handled
        when (response) {
            is EligibilityResult.Success -> {
                lyfPaySubscriptionView.showPersonalInfo(eligibilityResponseToViewModelTransformer.toViewModel(response.eligibilityResponse))
            }
            is EligibilityResult.Failure ->{
                lyfPaySubscriptionView.onError()
            }
        }.exhaustive
    }
}
