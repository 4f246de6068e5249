/*
 * Mutable holder for virtual-card subscription data: an optional error message, an eligibility
 * result and the eligible data.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription

import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.VirtualCardSavesData
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.VirtualCardSubscriptionEligibleData

class CardSubscriptionState {
    var errorMessage: String? = null

    var eligibilityResult: VirtualCardSavesData? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var eligibleData: VirtualCardSubscriptionEligibleData
}
