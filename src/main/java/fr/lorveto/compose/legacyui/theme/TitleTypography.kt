package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Title and subtitle styles of the key pass screens (written from their callers: title1, subtitle1, the bold title).
 */
object TitleTypography {
    val title1: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 22.sp)
    // the life insurance synthesis' support names and the donut's total (LifeInsuranceSynthesisScreen)
    val title: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 16.sp)
    val total: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 14.sp)
}

object SubtitleTypography {
    val subtitle1: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 16.sp)
}

object LegacyBoldTypography {
    val title: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 18.sp)
}

object LegacyRegularTypography {
    val FontRubik_Regular: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 14.sp)
}
