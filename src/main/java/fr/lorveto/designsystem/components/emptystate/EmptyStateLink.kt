/*
 * Label and click handler for the empty state's optional text link.
 */
package fr.lorveto.designsystem.components.emptystate

data class EmptyStateLink(
    val text: String,
    val onClick: () -> Unit,
)
