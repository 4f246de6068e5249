/*
 * Activation outcome: either the inactive singleton or a success carrying an activation flag.
 */
package fr.lorveto.authentication.entity

sealed class ActivationResult{
    object Inactive : ActivationResult()
    data class Success(val isActivated: Boolean) : ActivationResult()
}
