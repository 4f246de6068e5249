/*
 * Lists the possible outcomes of an eligibility check, from loading and empty states to eligible,
 * refused with a code, unknown and disabled.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor

sealed class EligibilityResult {
    object Loading : EligibilityResult()
    object Empty : EligibilityResult()
    /**
     * Eligible is the only case whose data CardSubscriptionInteractor caches.
     */
    data class Eligible(val data: VirtualCardSubscriptionEligibleData) : EligibilityResult()
    data class Ineligible(val code: String, val message: String) : EligibilityResult()
    object Unknown : EligibilityResult()
    object Disabled : EligibilityResult()
}
