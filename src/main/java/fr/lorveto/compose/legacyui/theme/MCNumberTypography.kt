package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle

/**
 * Text style of the digits of the code fields.
 */
object MCNumberTypography {
    val number: TextStyle = LargeTextStyle.textStyle
}
