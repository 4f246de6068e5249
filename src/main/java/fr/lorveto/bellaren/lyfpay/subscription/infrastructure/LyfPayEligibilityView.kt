/*
 * Eligibility outcomes a screen must show; EligibilityResponseHandler calls one per result.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

interface LyfPayEligibilityView {
    fun showAccountLocked()
    fun showIneligible()
    fun showCardBlocked()
    fun showUnknownError()
    fun showTimeout()
    fun showUnavailable()
}
