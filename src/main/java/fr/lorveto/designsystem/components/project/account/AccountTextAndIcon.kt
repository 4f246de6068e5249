/*
 * Pairs a required text with an optional Int icon that defaults to null.
 */
package fr.lorveto.designsystem.components.project.account

public data class AccountTextAndIcon(
    val text: String,
    val icon: Int? = null
)
