/*
 * Label and click handler for the empty state's full-width primary button.
 */
package fr.lorveto.designsystem.components.emptystate

data class EmptyStateButton(
    val text: String,
    val onClick: () -> Unit,
)
