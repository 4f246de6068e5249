/*
 * Activation outcomes published by EmailActivationCodeViewModel, which starts and resets to
 * Loading.
 */
package fr.lorveto.anr.presentation.activation

sealed class ActivationState {
    object Pending : ActivationState()
    object Blocked : ActivationState()
    object NetworkError : ActivationState()
    object Loading : ActivationState()
    object Activated : ActivationState()
}
