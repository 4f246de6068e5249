package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Text style of the legacy dialogs.
 */
object LegacyTypography {
    val dialogTextStyle: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 16.sp)
}
