package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Body text styles of the legacy screens (declared nowhere: written from its callers, the assistance
 * detail and the carbon simulator): regular text at the legacy sizes.
 */
object LegacyBodyTextStyles {
    val body: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 14.sp)
    val bodyLarge: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 16.sp)
    val explainerText: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 12.sp)
    val equivalentText: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 14.sp)
}
