/*
 * Lists the outcomes of a virtual card save request. The interactor turns Ineligible into
 * TryOtherAccount when the refusal still leaves another eligible account.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor

sealed class SubscriptionResult {
    object Idle : SubscriptionResult()
    data class Success(val virtualCardSavesData: VirtualCardSavesData) : SubscriptionResult()
    data class Ineligible(val code: String, val message: String) : SubscriptionResult()
    data class TryOtherAccount(val data: VirtualCardSubscriptionEligibleData) : SubscriptionResult()
}
