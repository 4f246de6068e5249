/*
 * Two-valued eligibility outcome; WebViewUrlResolver builds a URL only for Eligible.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.domain

sealed interface CardifEligibility {
    object Eligible: CardifEligibility
    object NotEligible: CardifEligibility
}
