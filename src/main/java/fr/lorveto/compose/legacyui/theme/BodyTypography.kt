package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Body styles of the life insurance synthesis (written from their callers: body, caption, label),
 * in the sizes of AppTheme's body, caption and label texts.
 */
object BodyTypography {
    val body: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 16.sp, lineHeight = 22.sp)
    val caption: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 14.sp)
    val label: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 14.sp)
}

/**
 * Amount style of the life insurance synthesis' support rows (written from its caller).
 */
object AmountTypography {
    val amount: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 16.sp)
}

/**
 * Body style of the pending signature banner (written from its caller PendingSignatureBannerView).
 */
object BnpTypography {
    val body: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 14.sp)
}
