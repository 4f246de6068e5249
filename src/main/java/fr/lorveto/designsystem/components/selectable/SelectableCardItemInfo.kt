/*
 * Pairs an info text with the callback run when that info is triggered.
 */
package fr.lorveto.designsystem.components.selectable

data class SelectableCardItemInfo(
    val info: String,
    val onClick: () -> Unit
)
