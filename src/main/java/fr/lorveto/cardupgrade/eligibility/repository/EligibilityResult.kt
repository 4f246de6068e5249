/*
 * These are the outcomes of one eligibility check. Plain states are singletons, and failures carry
 * the server's error string, which only FailureWithMessage allows to be null.
 */
package fr.lorveto.cardupgrade.eligibility.repository

sealed class EligibilityResult {
    object Eligible : EligibilityResult()
    object Ineligible : EligibilityResult()
    object ClientSignaturePending : EligibilityResult()
    object Unavailable : EligibilityResult()
    data class IneligibilityFailure(val error: String) : EligibilityResult()
    data class NoActiveCardFailure(val error: String) : EligibilityResult()
    data class FailureWithMessage(val error: String?) : EligibilityResult()
}
