package fr.lorveto.designsystem.foundation.tokens.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import fr.lorveto.designsystem.foundation.fonts.FontFamilies
import fr.lorveto.designsystem.foundation.tokens.colors.ThemeColorTokens

/**
 * Builds every style from the given theme colours at construction, so the colours are fixed for
 * the life of the instance and a theme change needs a new instance to take effect.
 */
class DefaultTypographyTokens(
    colors: ThemeColorTokens,
) : TypographyTokens {
    /**
     * Styles in one size share font size, weight, family and line height and differ only in colour
     * token. Changing a metric in one means changing each sibling by hand, or the variants drift
     * apart.
     */
    override val body16 =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            color = colors.textPrimary,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 20.sp,
        )

    override val body16Inverse =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            color = colors.textInverse,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 20.sp,
        )

    /**
     * The line height is 1.25 times the font size here: 14 × 1.25 = 17.5 sp, the same ratio as 16
     * to 20, 24 to 30, 28 to 35 and 12 to 15.
     */
    override val caption =
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            color = colors.textPrimary,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 17.5.sp,
        )

    override val captionSecondary =
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            color = colors.textSecondary,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 17.5.sp,
        )

    override val captionInverse =
        TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            color = colors.textInverse,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 17.5.sp,
        )

    override val headline1 =
        TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight(700),
            color = colors.textPrimary,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 30.sp,
        )

    override val headline1Inverse =
        TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight(700),
            color = colors.textInverse,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 30.sp,
        )

    override val headline1Brand =
        TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight(700),
            color = colors.textBrand,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 30.sp,
        )

    override val headline1Warning =
        TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight(700),
            color = colors.textWarning,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 30.sp,
        )

    override val headline1Muted =
        TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight(700),
            color = colors.textMuted,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 30.sp,
        )

    override val bodyBold16 =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight(700),
            color = colors.textPrimary,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 20.sp,
        )

    override val bodyBold16Inverse =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight(700),
            color = colors.textInverse,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 20.sp,
        )

    override val bodyBold16Brand =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight(700),
            color = colors.textBrand,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 20.sp,
        )

    override val bodyBold16Emphasis =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight(700),
            color = colors.textEmphasis,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 20.sp,
        )

    override val bodyBold16Muted =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight(700),
            color = colors.textMuted,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 20.sp,
        )

    override val display28 =
        TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight(700),
            color = colors.textPrimary,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 35.sp,
        )

    override val display28Accent =
        TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight(700),
            color = colors.textAccent,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 35.sp,
        )

    override val display28Inverse =
        TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight(700),
            color = colors.textInverse,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 35.sp,
        )

    override val small =
        TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
            color = colors.textPrimary,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 15.sp,
        )

    override val smallSecondary =
        TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
            color = colors.textSecondary,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 15.sp,
        )

    override val smallInverse =
        TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
            color = colors.textInverse,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 15.sp,
        )

    /**
     * Despite its name this is 12 sp, smaller than body16, with weight 600 in the accent colour.
     */
    override val subtitleL =
        TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight(600),
            color = colors.textAccent,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = (12 * 1.35).sp,
        )

    /**
     * Display32 and body20 use the primary family at weight 400; every other style uses the
     * secondary family.
     */
    override val display32 =
        TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight(400),
            color = colors.textPrimary,
            fontFamily = FontFamilies.primaryFontFamily,
            lineHeight = 36.8.sp,
        )

    override val display32Inverse =
        TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight(400),
            color = colors.textInverse,
            fontFamily = FontFamilies.primaryFontFamily,
            lineHeight = 36.8.sp,
        )

    override val body20 =
        TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight(400),
            color = colors.textPrimary,
            fontFamily = FontFamilies.primaryFontFamily,
            lineHeight = 23.sp,
        )

    override val body20Inverse =
        TextStyle(
            fontSize = 20.sp,
            fontWeight = FontWeight(400),
            color = colors.textInverse,
            fontFamily = FontFamilies.primaryFontFamily,
            lineHeight = 23.sp,
        )

    /**
     * Ratio 1.35, as in subtitleL: 18 × 1.35 = 24.3 sp, looser than the 1.25 used by the other
     * secondary-family styles.
     */
    override val bodyBold18 =
        TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight(700),
            color = colors.textPrimary,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 24.3.sp,
        )

    override val bodyBold18Inverse =
        TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight(700),
            color = colors.textInverse,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 24.3.sp,
        )

    /**
     * Weight 600 sits between body16 at 400 and bodyBold16 at 700, with the same size and 20 sp
     * line height.
     */
    override val bodySemiBold16 =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight(600),
            color = colors.textPrimary,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 20.sp,
        )

    override val bodySemiBold16Inverse =
        TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight(600),
            color = colors.textInverse,
            fontFamily = FontFamilies.secondaryFontFamily,
            lineHeight = 20.sp,
        )
}
