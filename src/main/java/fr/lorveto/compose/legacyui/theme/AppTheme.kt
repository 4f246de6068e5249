/*
 * Holds TextStyles built from AppFonts. Vals hold one shared instance, a function that returns a
 * val returns that same instance each time, and functions that call copy or build a TextStyle make
 * a new one on each call. Several names have the same font and size, so callers can use either
 * name and get the same look.
 */
package fr.lorveto.compose.legacyui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Text styles of the legacy screens, on the app's regular and bold faces.
 */
object AppTheme {
    /**
     * Only titleSmall is set here; every other Material 3 typography slot keeps its default.
     */
    val typography: Typography = Typography(
        titleSmall = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 16.sp, lineHeight = 22.sp)
    )
    val normal: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 14.sp)
    val smallText: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 12.sp)
    val stepTextStyle: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 16.sp, lineHeight = 24.sp)
    val actionTextStyle: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 16.sp)

    val caption: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 14.sp)
    val footnote: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 13.sp)

    /**
     * This copies normal with the size raised from 14 to 17 sp, keeping the regular face.
     */
    fun fieldTextStyle(): TextStyle = normal.copy(fontSize = 17.sp)
    fun labelTextStyle(): TextStyle = smallText

    /**
     * Regular 16 sp with 22 sp line height, the same values as b1, bodyTextStyle and
     * bodyMccStandardOne.
     */
    fun body(): TextStyle = normal.copy(fontSize = 16.sp, lineHeight = 22.sp)

    // The key pass screens' styles: list rows, empty-list text, dark-screen titles
    val highlightSubtitleBold: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 16.sp)
    /**
     * paragraph and smallBody2 have the same values: regular 14 sp with 20 sp line height.
     */
    val paragraph: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 14.sp, lineHeight = 20.sp)
    val smallBody2: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 14.sp, lineHeight = 20.sp)
    /**
     * textStyle and bodyStyle are the same object as normal, so all three always match.
     */
    val textStyle: TextStyle = normal
    /**
     * titleBox and headerStyle have the same values: bold 20 sp with 26 sp line height.
     */
    val titleBox: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 20.sp, lineHeight = 26.sp)

    fun bodyXsmallStyle(): TextStyle = normal.copy(fontSize = 12.sp)
    val label: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 14.sp)
    val b1: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 16.sp, lineHeight = 22.sp)
    val bodyStyle: TextStyle = normal
    val bodyTextStyle: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 16.sp, lineHeight = 22.sp)
    /**
     * errorStyle and labelStyle are the same object as smallText: medium 12 sp.
     */
    val errorStyle: TextStyle = smallText
    val labelStyle: TextStyle = smallText
    /**
     * Same values as styles.link(), except that link() builds a new style on each call.
     */
    val linkStyle: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 14.sp)
    val smallBold: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 12.sp)
    val titleStyle: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 18.sp)
    // the life insurance modals' and risk card's header and body (callers' names)
    val headerStyle: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 20.sp, lineHeight = 26.sp)
    fun header(): TextStyle = headerStyle
    // the life insurance history rows' amounts and status (HistoryContractOperationScreen)
    fun primaryText(): TextStyle = normal
    fun highGrey(): TextStyle = smallText
    val bodyMccStandardOne: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 16.sp, lineHeight = 22.sp)

    fun captionStyle(): TextStyle = caption
    fun description(): TextStyle = normal

    object styles {
        fun link(): TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 14.sp)
    }
}
