/*
 * The three outcomes an eligibility screen must render: not eligible, eligible and error.
 */
package fr.lorveto.personalloan.eligibility.infrastructure

interface EligibilityView {
    fun showNotEligible()
    fun showEligible()
    fun showError()
}
