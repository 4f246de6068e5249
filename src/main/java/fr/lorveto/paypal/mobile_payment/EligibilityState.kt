/*
 * Mutable holder for the card being chosen and the set of chosen card ids; all fields start null
 * except the id set.
 */
package fr.lorveto.paypal.mobile_payment

import fr.lorveto.paypal.mobile_payment.eligibility.repository.PaypalEligibilityPaymentDataList

/**
 * This is state object
 */
class EligibilityState {
    var card: PaypalEligibilityPaymentDataList? = null
    var cardNumber: String? = null
    var expireDate: String? = null
    var selectedCardId: String? = null
    /**
     * Starts empty; as a set, adding the same id twice keeps one entry.
     */
    var selectedCardIds: MutableSet<String> = mutableSetOf()

}
