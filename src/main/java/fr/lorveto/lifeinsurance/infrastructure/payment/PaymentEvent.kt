/*
 * One-shot payment outcomes for the UI, with NoEvent as the cleared resting value.
 */
package fr.lorveto.lifeinsurance.infrastructure.payment

sealed interface PaymentEvent {
    object NoEvent : PaymentEvent
    object ShowConfirmation : PaymentEvent
    object NavigateToSynthesis : PaymentEvent
    object ShowError : PaymentEvent
}
