/*
 * Declares a single callback that receives the subscription recap fragment.
 */
package net.norvemex.mescomptes.personalloan.subscription.recap

interface RecapListener {
    fun onEvent(fragment: PersonalLoanSubscriptionRecapFragment)
}
