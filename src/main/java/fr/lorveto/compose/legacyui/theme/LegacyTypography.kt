package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Text styles of the legacy dialogs and screens (body text, titles).
 */
object LegacyTypography {
    val dialogTextStyle: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 16.sp)
    val body: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 14.sp)
    val title: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 18.sp)
    val FontRubik_Small: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 12.sp)
    val FontRubik_SemiBold: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 14.sp)
    // The virtual card subscription's section headers and list rows
    val sectionTitle: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 14.sp)
    val itemTitle: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 16.sp)
    // The one prev personal situation's values
    fun valueStyle(): TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 16.sp)
    // the client profile card's title and state line (CardClientProfileView)
    val h1: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 18.sp)
    val h3: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 14.sp)
    // the pending signature banner's label and amount (PendingSignatureBannerView)
    val smallCaps: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 12.sp, letterSpacing = 1.sp)
    val head3: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 16.sp)
}

/**
 * Label styles of the client profile card (written from its caller CardClientProfileView).
 */
object LegacyLabelTypography {
    val labelLarge: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 14.sp)
    val labelMedium: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 12.sp)
}
