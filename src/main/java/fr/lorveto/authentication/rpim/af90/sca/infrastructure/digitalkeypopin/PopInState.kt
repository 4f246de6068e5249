/*
 * A closed set of singleton states published by the pop-in view model, running from idle through
 * validating or cancelling to the outcomes.
 */
package fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkeypopin

sealed interface PopInState {
    object IdleState : PopInState
    object ValidatingState : PopInState
    object FailedState : PopInState
    object ValidatedState : PopInState
    object CancellingState : PopInState
    object CancelledState : PopInState
}
