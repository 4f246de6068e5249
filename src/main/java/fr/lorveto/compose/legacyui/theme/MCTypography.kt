package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle

/**
 * Heading text style of the hidable code.
 */
object MCTypography {
    val headline1: TextStyle = HeadingTextStyle.textStyle
}
