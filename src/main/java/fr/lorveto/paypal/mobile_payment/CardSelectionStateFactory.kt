/*
 * Hands out a new, empty EligibilityState on each createState call.
 */
package fr.lorveto.paypal.mobile_payment

class CardSelectionStateFactory {

    fun createState(): EligibilityState {
        return EligibilityState()
    }
}
