/*
 * Screen states for the PIN display: idle, unavailable, showing a given PIN string, or expired.
 */
package fr.lorveto.pin_digitized.display.presentation

sealed interface DigitizedPinDisplayState {

    object IdleState : DigitizedPinDisplayState
    object UnavailableState : DigitizedPinDisplayState
    data class StartedDisplayPin(val pin: String) : DigitizedPinDisplayState
    object ExpiredState : DigitizedPinDisplayState
}
