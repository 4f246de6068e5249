package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Subtitle styles of the key pass enrolment screens (the step header, the confirmation title).
 */
object LegacySubtitleTheme {
    val textStyle: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 16.sp)
    // the risk profile card's subtitle (CardRiskProfileView)
    val subtitleStyle: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 14.sp)
    val h1: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 24.sp)

    fun title(): TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 20.sp)
}
