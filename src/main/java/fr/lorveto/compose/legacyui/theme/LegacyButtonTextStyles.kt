package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle

/**
 * Text style of the loading button's label.
 */
object LegacyButtonTextStyles {
    val label: TextStyle = LegacyTextStyles.button
}
