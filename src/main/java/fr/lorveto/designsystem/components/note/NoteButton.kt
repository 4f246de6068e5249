/*
 * Pairs a button's text with a no-argument callback returning Unit.
 */
package fr.lorveto.designsystem.components.note

data class NoteButton(
    val text: String,
    val onClick: () -> Unit,
)
