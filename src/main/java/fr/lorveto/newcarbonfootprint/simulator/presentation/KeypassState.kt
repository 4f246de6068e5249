/*
 * The keypass outcomes: Idle at rest, KeypassActive with the returned text, or NoTransaction when
 * nothing came back.
 */
package fr.lorveto.newcarbonfootprint.simulator.presentation

sealed interface KeypassState {
    object Idle: KeypassState
    data class KeypassActive(val transactionID: String): KeypassState
    object NoTransaction: KeypassState
}
