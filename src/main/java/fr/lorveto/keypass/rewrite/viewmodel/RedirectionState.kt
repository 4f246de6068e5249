package fr.lorveto.keypass.rewrite.viewmodel

/**
 * Redirection screen possible states.
 */
sealed interface RedirectionState {

    /** Initial state. */
    object InitialState : RedirectionState

    /** Activated state. */
    object ActivatedState : RedirectionState

    /** Activated on another device state. */
    data class ActivatedOnOtherDeviceState(val deviceName: String) : RedirectionState {
        /**
         * Overridden so the printed form uses the KeypassActivatedOnOtherDevice label.
         */
        override fun toString() = "KeypassActivatedOnOtherDevice(deviceName=$deviceName)"
    }

    /** Not activated state. */
    object NotActivatedState : RedirectionState

    /** Old keypass state. */
    object OldKeypassState : RedirectionState

    /** Loading state. */
    object LoadingState : RedirectionState
}
