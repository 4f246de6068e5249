package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Text styles of the subscription summary screens, by size and weight.
 */
object AppTypography {
    val normalRegular: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 14.sp)
    val normalSemibold: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 14.sp)
    val xsmallMedium: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 10.sp)
    val caption: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 12.sp)
}

/**
 * Body text styles of the subscription summary screens.
 */
object AppTextStyles {
    val normalRegular: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 14.sp)
    val smallRegular: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 12.sp)
}
