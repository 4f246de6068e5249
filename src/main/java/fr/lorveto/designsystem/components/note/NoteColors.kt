/*
 * Groups five colours: background, border, icon, title and description of a note.
 */
package fr.lorveto.designsystem.components.note

import androidx.compose.ui.graphics.Color

data class NoteColors(
    val background: Color,
    val border: Color,
    val icon: Color,
    val title: Color,
    val description: Color
)
