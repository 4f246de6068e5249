/*
 * Screen states mirroring each domain eligibility status one to one, plus ViewStateInitial for
 * before any status has loaded.
 */
package fr.lorveto.pin_digitized.eligibility.presentation

sealed interface EligibilityViewState {
    object ViewStateLoading : EligibilityViewState

    object ViewStateEligible : EligibilityViewState

    object ViewStateIneligible : EligibilityViewState

    object ViewStateFailure : EligibilityViewState

    object ViewStateUnavailable : EligibilityViewState

    object ViewStateInitial : EligibilityViewState
}
