/*
 * Eligibility check states: Loading while the check runs, Unknown when it yields no answer,
 * otherwise Eligible or NotEligible.
 */
package fr.lorveto.personalloan.universallink.displayModel

sealed class LinkEligibilityState {
    object Loading : LinkEligibilityState()

    object Eligible : LinkEligibilityState()

    object NotEligible : LinkEligibilityState()

    object Unknown : LinkEligibilityState()
}
