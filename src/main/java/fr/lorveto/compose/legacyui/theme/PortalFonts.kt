package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Text styles of the tablet screens: h for headings, b for body.
 */
object PortalFonts {
    val h7: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 20.sp)
    val b3: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 16.sp)
}
