package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Text styles of the legacy buttons, frames and titles.
 */
object LegacyTextStyles {
    val button: TextStyle = MediumTextStyle.textStyle.copy(fontSize = 16.sp)
    val caption: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 14.sp)
    val filterLabel: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 14.sp)

    fun tabTextStyle(): TextStyle = filterLabel

    fun title(): TextStyle = HeadingTextStyle.textStyle

    // The assistance screens' card and sheet titles
    val subtitle: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 16.sp)

    // The key pass screens' refusal title and advice rows
    val mainTitle: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 20.sp)

    fun LabelListRow(): TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 16.sp)

    // The key pass enrolment and hub screens' rows and sections
    val MenuItemTitleBlack: TextStyle = TextStyle(fontFamily = AppFonts.mediumFamily, fontSize = 16.sp)
    val label: TextStyle = filterLabel
    val sectionTitleStyle: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 16.sp)
    val titleStyle: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 18.sp)
    // the pending signature modal's title (PendingSignatureEligibilityModalScreen)
    // the life insurance history rows' title (HistoryContractOperationScreen)
    fun ibototoRegularText(): TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 16.sp)
    // the life insurance payment's emphasised texts (LifeInsurancePaymentStep1Screen)
    fun bold(): TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 14.sp)
    // the risk profile card's description and scale captions (CardRiskProfileView)
    val descriptionStyle: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 14.sp)
    val regularStyle: TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 12.sp)
    val tt4Mcc: TextStyle = TextStyle(fontFamily = AppFonts.boldFamily, fontSize = 20.sp, lineHeight = 26.sp)

    fun body(): TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 14.sp)
    fun headline(): TextStyle = HeadingTextStyle.textStyle
    fun itemText(): TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 16.sp)
    fun sectionText(): TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 14.sp)

    // The one prev personal situation's information note
    fun infoStyle(): TextStyle = TextStyle(fontFamily = AppFonts.regularFamily, fontSize = 12.sp)
}
