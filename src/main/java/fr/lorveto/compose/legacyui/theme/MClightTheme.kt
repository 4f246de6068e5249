package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Body text style of the light theme's bullet points.
 */
object MClightTheme {
    val body_L_basic: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 16.sp, lineHeight = 24.sp)
}
