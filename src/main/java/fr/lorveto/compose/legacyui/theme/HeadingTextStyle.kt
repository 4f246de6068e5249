/*
 * Heading style at 25 sp over the combined family; Light is requested, which that family lacks, so
 * matching falls to its Normal file.
 */
package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object HeadingTextStyle {
    private val baseTextStyle = TextStyle(
        fontWeight = FontWeight.Light,
        fontFamily = AppFonts.combinedFamily
    )

    val textStyle = baseTextStyle.copy(
        fontSize = 25.sp
    )
}
