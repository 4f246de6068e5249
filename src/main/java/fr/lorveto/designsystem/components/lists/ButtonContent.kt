/*
 * Describes what a button shows as one of four closed cases, each pairing a text with an optional
 * icon painter; only PrimaryDefault defaults its icon to null, and the other three have mutable
 * fields.
 */
package fr.lorveto.designsystem.components.lists

import androidx.compose.ui.graphics.painter.Painter

sealed interface ButtonContent {
    data class PrimaryDefault(val text: String, val icon: Painter? = null) : ButtonContent

    data class PrimaryBold(var text: String, var icon: Painter?) : ButtonContent

    data class SecondaryDefault(var text: String, var icon: Painter?) : ButtonContent

    data class SecondaryBold(var text: String, var icon: Painter?) : ButtonContent
}
