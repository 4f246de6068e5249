/*
 * Routes a subscription result to one call on the eligibility view. Each branch calls exactly one
 * view method. A not-eligible result is dispatched a second time on its failure type, and each
 * failure type goes to its own view method.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

import fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor.SubscriptionResult
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityFailure
import fr.lorveto.shared.exhaustive

class EligibilityResponseHandler(val lyfPaySubscriptionView: LyfPayEligibilityView) {
    fun handleResult(response: SubscriptionResult) {
        when (response) {
            SubscriptionResult.Empty -> lyfPaySubscriptionView.showUnknownError()
            SubscriptionResult.Eligible -> lyfPaySubscriptionView.showTimeout()
            is SubscriptionResult.NotEligibleFailure -> {
                // used as an expression so that every failure type must be handled
                when (response.eligibilityFailure) {
                    EligibilityFailure.ForbiddenFailure -> lyfPaySubscriptionView.showAccountLocked()
                    EligibilityFailure.RetryableFailure -> lyfPaySubscriptionView.showCardBlocked()
                    EligibilityFailure.InvalidRequestFailure -> lyfPaySubscriptionView.showIneligible()
                    EligibilityFailure.ProfileLockedFailure -> lyfPaySubscriptionView.showUnavailable()
                    // An unknown failure shares the generic error screen with an Empty result.
                    EligibilityFailure.UnknownFailure-> lyfPaySubscriptionView.showUnknownError()
                }.exhaustive
            }
        }
    }


}
