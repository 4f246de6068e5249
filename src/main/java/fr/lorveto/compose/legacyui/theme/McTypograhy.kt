package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Body text style of the toggle buttons and tabs.
 */
object McTypograhy {
    fun body(): TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 14.sp)
}
