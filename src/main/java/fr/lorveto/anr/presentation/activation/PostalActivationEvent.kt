package fr.lorveto.anr.presentation.activation

/**
 * One-off outcomes of the postal activation screen, kept in a StateFlow and set back to Idle once
 * handled.
 */
sealed interface PostalActivationEvent {
    object Idle : PostalActivationEvent
    object Activating : PostalActivationEvent
    object UpdateRequired : PostalActivationEvent
    object Blocked : PostalActivationEvent
    object NetworkError : PostalActivationEvent
    object InvalidCode : PostalActivationEvent
    object Activated : PostalActivationEvent
}
