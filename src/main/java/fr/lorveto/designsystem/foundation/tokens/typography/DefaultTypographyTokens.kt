/*
 * Builds the default set of Compose TextStyle tokens from a ThemeColorTokens palette. Every style
 * is an immutable property evaluated once, when DefaultTypographyTokens is constructed. The upper
 * block spells out each TextStyle by hand, with its own line height and, for four styles, the
 * primary font family. The lower block sends every role-named style through the private style
 * helper, which fixes the secondary family and a 1.25 line-height ratio. A base style and its
 * Inverse, Brand, Warning, Muted, Emphasis, Accent or Secondary variant differ only in the color
 * token read from the constructor argument.
 */
package fr.lorveto.designsystem.foundation.tokens.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import fr.lorveto.designsystem.foundation.fonts.FontFamilies
import fr.lorveto.designsystem.foundation.tokens.colors.ThemeColorTokens

/**
 * colors is a plain constructor parameter, not a property: it is read only while the property
 * initializers run, so each style stores the Color it read at that moment. The styles of an
 * existing instance are never recomputed, so switching palettes (for example light to dark) means
 * building a new DefaultTypographyTokens from the other ThemeColorTokens.
 */
class DefaultTypographyTokens(
    colors: ThemeColorTokens,
) : TypographyTokens {
    /**
     * The 20sp line height is 16 × 1.25, the same ratio the style helper applies. body16Inverse
     * below differs only in taking textInverse.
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
     * 14sp on a 17.5sp line (14 × 1.25). captionSecondary and captionInverse repeat these metrics
     * and swap only the color.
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

    /**
     * Headline tier: 24sp bold (700) on a 30sp line, which is 24 × 1.25. The four variants after
     * it keep these numbers and change only the color token.
     */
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

    /**
     * Same 16sp size and 20sp line as body16, but at weight 700. The Brand, Emphasis and Muted
     * variants read textBrand, textEmphasis and textMuted.
     */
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

    /**
     * 28sp bold on a 35sp line, again 28 × 1.25.
     */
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

    /**
     * Smallest hand-written size: 12sp on a 15sp line (12 × 1.25), regular weight 400.
     */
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
     * Unlike its neighbours, this line height is computed. 12 * 1.35 is a Double product of about
     * 16.2, converted by the Double sp extension. Because the ratio is 1.35 rather than 1.25, the
     * line sits taller than small's at the same 12sp, and the style is semibold (600) in the
     * accent color.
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
     * First of the four styles on FontFamilies.primaryFontFamily. 36.8sp is 32 × 1.15, a tighter
     * ratio than the 1.25 used by the secondary-family styles. The role-named display tokens
     * further down are also 32sp but are bold, use the secondary family and are 40sp tall, so they
     * do not match this style.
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

    /**
     * Primary family again with the 1.15 ratio: 20 × 1.15 = 23sp. The 20sp role styles below get
     * 25sp from the helper instead.
     */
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
     * 24.3sp is 18 × 1.35, the same taller ratio as subtitleL. The style helper is never called
     * with 18 in this class, so this size exists only in hand-written form.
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
     * Semibold (600) sibling of body16 and bodyBold16, with the same 16sp/20sp metrics.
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

    // The styles read by component role
    override val A3 = style(14, 400, colors.textPrimary)
    /**
     * Each role style below is a separate TextStyle built by style(size, weight, color), so it
     * carries only those three inputs plus the helper's fixed family and 1.25 ratio. Across this
     * block the sizes are 12, 14, 20 or 32 and the weights 400, 600 or 700. Many names share
     * identical arguments, and changing one line affects only that property.
     */
    override val B1 = style(14, 400, colors.textPrimary)
    override val B3 = style(14, 400, colors.textPrimary)
    override val B4_body1 = style(14, 400, colors.textPrimary)
    /**
     * 20sp at weight 700 gives a 25sp line through the helper (20 × 1.25), unlike the hand-written
     * body20 at 23sp.
     */
    override val amount = style(20, 700, colors.textPrimary)
    override val balancePositiveTotal = style(14, 400, colors.textPrimary)
    override val balanceStyle = style(14, 400, colors.textPrimary)
    override val body = style(14, 400, colors.textPrimary)
    override val body1 = style(14, 400, colors.textPrimary)
    override val bodyBold = style(14, 700, colors.textPrimary)
    override val bodyL = style(14, 400, colors.textPrimary)
    override val bodyM = style(14, 400, colors.textPrimary)
    override val bodyRegularM = style(14, 400, colors.textPrimary)
    override val bodyS = style(14, 400, colors.textPrimary)
    override val c500 = style(14, 400, colors.textPrimary)
    /**
     * One of two role styles at weight 600, the other being labelMedium; the rest use 400 or 700.
     */
    override val captionMedium = style(12, 600, colors.textPrimary)
    override val captionS = style(12, 400, colors.textPrimary)
    override val captionXs = style(12, 400, colors.textPrimary)
    override val cta3 = style(14, 400, colors.textPrimary)
    override val detail = style(14, 400, colors.textPrimary)
    /**
     * 32sp bold, so the helper yields a 40sp line. displayL, displayM and displayS pass the same
     * arguments and therefore render identically.
     */
    override val display = style(32, 700, colors.textPrimary)
    override val displayL = style(32, 700, colors.textPrimary)
    override val displayM = style(32, 700, colors.textPrimary)
    override val displayS = style(32, 700, colors.textPrimary)
    /**
     * Takes textInverse, like the other Inverted, Reverse and Reversed role names. The color comes
     * only from the third argument and is never derived from the name.
     */
    override val getReverseTitle = style(20, 700, colors.textInverse)
    override val h2Bold = style(14, 700, colors.textPrimary)
    override val h3 = style(14, 400, colors.textPrimary)
    override val h3Bold = style(14, 700, colors.textPrimary)
    override val headerPrimaryAlternativeSubContainerText = style(20, 700, colors.textPrimary)
    override val headerPrimaryAlternativeTitle = style(20, 700, colors.textPrimary)
    override val headerPrimarySubContainerText = style(20, 700, colors.textPrimary)
    override val headerPrimaryTitle = style(20, 700, colors.textPrimary)
    override val heading2 = style(20, 700, colors.textPrimary)
    override val heading6 = style(20, 700, colors.textPrimary)
    override val headingS = style(20, 700, colors.textPrimary)
    override val headingXSmall = style(20, 700, colors.textPrimary)
    override val headingXl1 = style(20, 700, colors.textPrimary)
    override val headline = style(20, 700, colors.textPrimary)
    override val headline3Book = style(20, 700, colors.textPrimary)
    override val headline4Book = style(20, 700, colors.textPrimary)
    override val headlineL = style(20, 700, colors.textPrimary)
    override val headlineM = style(20, 700, colors.textPrimary)
    override val headlineS = style(20, 700, colors.textPrimary)
    override val k500 = style(14, 400, colors.textPrimary)
    override val label = style(12, 400, colors.textPrimary)
    override val labelL = style(12, 400, colors.textPrimary)
    override val labelM = style(12, 400, colors.textPrimary)
    override val labelMedium = style(12, 600, colors.textPrimary)
    override val labelS = style(12, 400, colors.textPrimary)
    override val labelStyle = style(12, 400, colors.textPrimary)
    override val paragraph = style(14, 400, colors.textPrimary)
    override val paragraph1Regular = style(14, 400, colors.textPrimary)
    override val paragraphBold = style(14, 700, colors.textPrimary)
    override val priceSmallStyle = style(12, 400, colors.textPrimary)
    override val primaryBrandCaptionTextStyle = style(12, 400, colors.textPrimary)
    override val primaryBrandHighlightedSCalloutTextStyle = style(14, 400, colors.textPrimary)
    override val primaryCalloutTextStyle = style(14, 400, colors.textPrimary)
    override val primaryCaptionTextStyle = style(12, 400, colors.textPrimary)
    override val primaryErrorCalloutTextStyle = style(14, 400, colors.textPrimary)
    override val primaryHighlightedSCalloutTextStyle = style(14, 400, colors.textPrimary)
    override val primaryInvertedCalloutTextStyle = style(14, 400, colors.textInverse)
    override val primaryInvertedCaptionTextStyle = style(12, 400, colors.textInverse)
    override val primaryInvertedTextStyle = style(14, 400, colors.textInverse)
    override val primaryInvertedTitle1TextStyle = style(20, 700, colors.textInverse)
    override val primaryInvertedTitle2TextStyle = style(20, 700, colors.textInverse)
    override val primaryReverseHighlightedSCalloutTextStyle = style(14, 400, colors.textInverse)
    override val primarySubduedCaptionTextStyle = style(12, 400, colors.textPrimary)
    override val primarySuccessCalloutTextStyle = style(14, 400, colors.textPrimary)
    override val primaryTextStyle = style(14, 400, colors.textPrimary)
    override val primaryTitle1TextStyle = style(20, 700, colors.textPrimary)
    override val primaryTitle2TextStyle = style(20, 700, colors.textPrimary)
    override val primaryTitle3TextStyle = style(20, 700, colors.textPrimary)
    override val primaryTitle4TextStyle = style(20, 700, colors.textPrimary)
    override val primaryWarningCalloutTextStyle = style(14, 400, colors.textPrimary)
    override val rowLabel = style(12, 400, colors.textPrimary)
    override val rowValue = style(14, 400, colors.textPrimary)
    /**
     * The secondary-prefixed callout and text styles read textSecondary, except the Inverted ones,
     * which read textInverse.
     */
    override val secondaryCalloutTextStyle = style(14, 400, colors.textSecondary)
    override val secondaryErrorCalloutTextStyle = style(14, 400, colors.textSecondary)
    override val secondaryInvertedCalloutTextStyle = style(14, 400, colors.textInverse)
    override val secondaryInvertedTextStyle = style(14, 400, colors.textInverse)
    override val secondaryInvertedTitle3TextStyle = style(20, 700, colors.textInverse)
    override val secondaryInvertedTitle4TextStyle = style(20, 700, colors.textInverse)
    override val secondarySubduedTextStyle = style(14, 400, colors.textSecondary)
    override val secondarySuccessCalloutTextStyle = style(14, 400, colors.textSecondary)
    override val secondaryTextStyle = style(14, 400, colors.textSecondary)
    override val secondaryWarningCalloutTextStyle = style(14, 400, colors.textSecondary)
    override val sectionTitle = style(20, 700, colors.textPrimary)
    override val subTitle = style(20, 700, colors.textPrimary)
    override val subTitleBoldStyle = style(20, 700, colors.textPrimary)
    override val subTitleStyle = style(20, 700, colors.textPrimary)
    override val subheading = style(20, 700, colors.textPrimary)
    override val subtitle = style(20, 700, colors.textPrimary)
    override val subtitle2 = style(20, 700, colors.textPrimary)
    override val supportingText = style(12, 400, colors.textPrimary)
    override val text2 = style(14, 400, colors.textPrimary)
    override val timeOfDayLabel = style(12, 400, colors.textPrimary)
    override val title = style(20, 700, colors.textPrimary)
    override val title4 = style(20, 700, colors.textPrimary)
    override val titleL = style(20, 700, colors.textPrimary)
    override val titleM = style(20, 700, colors.textPrimary)
    override val titlePrimary = style(20, 700, colors.textPrimary)
    override val titleReversed = style(20, 700, colors.textInverse)
    override val titleS = style(20, 700, colors.textPrimary)
    override val uxtCaptions = style(12, 400, colors.textPrimary)
}

/**
 * Shared factory for the role styles. size is an Int in sp, weight goes to FontWeight, and the
 * line height is size * 1.25f, a Float, so 12 → 15sp, 14 → 17.5sp, 20 → 25sp and 32 → 40sp. The
 * family is fixed to the secondary one, so no role style can use the primary family. FontWeight
 * rejects weights outside 1..1000 with an IllegalArgumentException, which would surface while
 * DefaultTypographyTokens is being constructed. As a private top-level function it is visible
 * throughout the file, so its position after the class does not affect the initializers.
 */
private fun style(size: Int, weight: Int, color: androidx.compose.ui.graphics.Color) = TextStyle(
    fontSize = size.sp,
    fontWeight = FontWeight(weight),
    color = color,
    fontFamily = FontFamilies.secondaryFontFamily,
    lineHeight = (size * 1.25f).sp,
)
