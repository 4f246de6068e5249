/*
 * Two 14 sp text styles, reached as MC.typography.body and MC.typography.button, that differ only
 * in using AppFonts' regular or bold family.
 */
package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Typography of the text buttons and links.
 */
object MC {
    object typography {
        val body: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 14.sp)
        val button: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 14.sp)
    }
}
