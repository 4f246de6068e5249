/*
 * KeyPass row data: a label, an activation flag and the redirection to follow.
 */
package fr.lorveto.parameters.presentation

data class KeyPassDisplayModel(
    val statusLabel: Int,
    val isKeyPassActivated: Boolean,
    val redirection: KeyPassRedirection,
)
