/*
 * Receives one of four eligibility outcomes: eligible, retry, not eligible or error.
 */
package fr.lorveto.anr.enrollment.infrastructure.check

interface AnrEligibilityView {
    fun showEligible()
    fun showRetry()
    fun showNotEligible()
    fun showError()
}
