package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.graphics.Color

/**
 * Fixed colors that ignore the Android theme; theme-dependent colors come from colorAttribute
 * instead.
 */
internal object AppColors {
    val primaryColor: Color = Color(0xFF6B6B6B)
    val secondaryColor: Color = Color(0xFF008577)
    val tertiaryColor: Color = Color(0xFFA6A6A6)
    val surfaceColor: Color = Color(0xFF626262)
    val backgroundColor: Color = Color(0xFF767676)
    // The consent screens' titles and descriptions (primary_text_light; the grey of primaryColor)
    val primaryText: Color = Color(0xFF333333)
    val secondaryText: Color = primaryColor
}
