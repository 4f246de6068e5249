package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Small text styles of the tablet screens.
 */
object PortalTextStyles {
    val s3: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 13.sp)
    val b6: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 12.sp)
}
