/*
 * Outcome of checking a donation: validated, invalid, or unvalidated.
 */
package fr.lorveto.newcarbonfootprint.simulator.domain

sealed interface DonationValidationState {
    object Validated : DonationValidationState
    object Invalid : DonationValidationState
    object Unvalidated : DonationValidationState
}
