/*
 * Sealed set of eligibility outcomes that OnePrevSolutionViewModel publishes; Loading is only the
 * initial value, since no branch ever assigns it.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.presentation

sealed class EligibilityState{
    object Loading: EligibilityState()
    object Eligible: EligibilityState()
    object Pending: EligibilityState()
    object Ineligible: EligibilityState()
    object Error: EligibilityState()
    object Unavailable: EligibilityState()
}
