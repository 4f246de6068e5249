/*
 * Builds a fixed catalogue of Compose TextStyle values and exposes them through the
 * ExtendedTypographyTokens interface. Private style values are built once per instance. Each one
 * sets a font size, a numeric weight and a font family from FontFamilies. Its line height is
 * either a fixed sp amount or the font size times 1.15, 1.25 or 1.35. Color is left as
 * Color.Unspecified in every one, so merging with another style or a color given where the text is
 * drawn decides it. The public overriding fields at the bottom each point to one of those private
 * values, and nothing changes after construction. The only ordering need is that a private style
 * be declared before the field that reads it.
 */
package fr.lorveto.designsystem.foundation.tokens.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import fr.lorveto.designsystem.foundation.fonts.FontFamilies
import fr.lorveto.designsystem.foundation.tokens.colors.ThemeColorTokens

/**
 * Implements ExtendedTypographyTokens with immutable vals, so each instance builds its own
 * TextStyle objects. The colors parameter lacks val or var, so it is not kept as a property of the
 * instance.
 */
internal class TypographyTokens2(
    colors: ThemeColorTokens
) : ExtendedTypographyTokens {
    // Styles
    private val typo16_600_24 = TextStyle(
        color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 24.sp,
    )
    /**
     * Same 16sp size and fixed 24sp line height as the style above it, differing only in weight,
     * 700 against 600. A fixed 24sp on 16sp text gives a 1.5 ratio, written as a constant instead
     * of multiplied like most heights further down.
     */
    private val typo16_700_24 = TextStyle(
        color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 24.sp,
    )
    /**
     * A fixed 21sp line height on 14sp text keeps the 1.5 ratio (14 × 1.5 = 21) while stating the
     * result directly.
     */
    private val typo14_600_21 = TextStyle(
        color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 21.sp,
    )
    /**
     * 12sp text with 18sp lines, again a 1.5 ratio given as a constant (12 × 1.5 = 18).
     */
    private val typo12_600_18 = TextStyle(
        color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 18.sp,
    )
    /**
     * Line height is computed from the font size: 12 × 1.35 gives a Double of about 16.2, which
     * the Double.sp extension turns into a Float sp value. Changing the multiplier here changes
     * only this style, because every other style repeats its own expression.
     */
    private val typo12_600_16p2 = TextStyle(
        color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (12 * 1.35).sp,
    )
    /**
     * Regular-weight variant of the previous style with the same 16.2sp line height. FontWeight
     * only accepts values from 1 to 1000 and rejects others at construction, so any weight edited
     * here must stay in that range.
     */
    private val typo12_400_16p2 = TextStyle(
        color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (12 * 1.35).sp,
    )
    /**
     * 16 × 1.35 gives about 21.6sp per line. The same expression recurs in many later styles, but
     * each is a separate TextStyle object rather than a reference to this one, so editing this
     * value leaves them untouched.
     */
    private val typo16_600_21p6 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    private val typo16_700_21p6 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    /**
     * 14 × 1.35 gives about 18.9sp per line for regular-weight 14sp text. Because the product is
     * computed as a Double before becoming a Float, the stored height may carry a tiny rounding
     * remainder.
     */
    private val typo14_400_18p9 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    /**
     * Holds exactly the same size, weight, family and line height as typo16_600_21p6. TextStyle
     * compares by its fields, so the two are equal, and pointing a public field at either gives
     * the same result.
     */
    private val typo16_600_21p6_2 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    private val typo16_600_21p6_3 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    private val typo16_700_21p6_2 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    private val typo14_400_18p9_2 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    private val typo14_400_18p9_3 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    private val typo14_600_18p9 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    private val typo16_600_21p6_4 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    private val typo16_700_21p6_3 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    private val typo14_400_18p9_4 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    private val typo14_400_18p9_5 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    private val typo14_600_18p9_2 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    /**
     * A tighter multiplier: 16 × 1.15 gives about 18.4sp, so lines sit closer than in the
     * 1.35-based styles of the same size (21.6sp).
     */
    private val typo16_600_18p4 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.15).sp
    )
    /**
     * 14 × 1.25 gives 17.5sp. The same settings appear in typo14_400_17p5 and its numbered copies,
     * which makes them all equal to this one.
     */
    private val typo14_400_17p52 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.25).sp
    )

    private val typo16_700_18p4 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.15).sp
    )
    private val typo12_400_16p2_2 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (12 * 1.35).sp
    )
    /**
     * Line height equals the font size (16sp on 16sp), a 1.0 ratio and the tightest spacing used
     * for this size.
     */
    private val typo16_700_16 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 16.sp
    )
    private val typo16_700_16_2 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 16.sp
    )
    /**
     * Regular-weight counterpart at the same 1.0 ratio. This value and the numbered typo16_400_16
     * copies below, through _7, hold identical settings.
     */
    private val typo16_400_16 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 16.sp
    )
    private val typo16_400_16_2 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 16.sp
    )
    private val typo16_400_16_3 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 16.sp
    )
    private val typo16_400_16_4 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 16.sp
    )
    private val typo16_600_21p6_5 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    private val typo14_400_18p9_6 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    private val typo14_400_18p9_7 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    private val typo14_600_18p9_3 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    private val typo14_400_18p9_8 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    /**
     * Regular-weight 16sp text with the 1.35 multiplier (about 21.6sp), pairing with the 600 and
     * 700 weights of the same height declared earlier.
     */
    private val typo16_400_21p6 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    private val typo16_700_21p6_4 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    /**
     * 18 × 1.35 gives about 24.3sp. The 18sp size occurs only in this value and its two numbered
     * copies, all at weight 700.
     */
    private val typo18_700_24p3 = TextStyle(color = Color.Unspecified,
        fontSize = 18.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (18 * 1.35).sp
    )
    private val typo16_600_21p6_6 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    private val typo16_700_21p6_5 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    private val typo18_700_24p3_2 = TextStyle(color = Color.Unspecified,
        fontSize = 18.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (18 * 1.35).sp
    )
    private val typo12_400_16p2_3 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (12 * 1.35).sp
    )
    private val typo12_400_16p2_4 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (12 * 1.35).sp
    )
    /**
     * 12 × 1.15 gives about 13.8sp, the 1.15 multiplier applied to the smallest font size in the
     * file.
     */
    private val typo12_700_13p8 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (12 * 1.15).sp
    )
    private val typo16_600_21p6_7 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    private val typo14_400_18p9_9 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    private val typo16_600_21p6_8 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    /**
     * A fixed 12sp line height on 12sp bold text. Copies _2 to _5 below repeat these settings
     * exactly.
     */
    private val typo12_700_12 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 12.sp
    )
    private val typo14_700_14 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 14.sp
    )
    private val typo12_700_12_2 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 12.sp
    )
    private val typo16_600_21p6_9 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    private val typo14_400_18p9_10 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    /**
     * 14 × 1.25 gives 17.5sp at weight 600, the semibold companion to the regular-weight 17.5sp
     * styles.
     */
    private val typo14_600_17p5 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.25).sp
    )
    private val typo14_600_17p5_2 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.25).sp
    )
    private val typo12_400_16p2_5 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (12 * 1.35).sp
    )
    private val typo16_600_18p4_2 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.15).sp
    )
    /**
     * The largest size on secondaryFontFamily: 24 × 1.15 gives about 27.6sp per line.
     */
    private val typo24_700_27p6 = TextStyle(color = Color.Unspecified,
        fontSize = 24.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (24 * 1.15).sp
    )
    private val typo14_400_18p9_11 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    /**
     * A fixed 20sp on 16sp text is a 1.25 ratio written as a constant, whereas the 14sp styles at
     * that ratio compute it by multiplication.
     */
    private val typo16_400_20 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 20.sp
    )
    private val typo14_400_17p5 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.25).sp
    )
    private val typo16_700_20 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 20.sp
    )
    /**
     * A fixed 15sp on 12sp bold text, again the 1.25 ratio given as a constant (12 × 1.25 = 15).
     */
    private val typo12_700_15 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 15.sp
    )
    private val typo12_700_12_3 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 12.sp
    )
    /**
     * Semibold 12sp at a 1.0 line-height ratio. typo12_600_12_2 further down repeats it.
     */
    private val typo12_600_12 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 12.sp
    )
    private val typo12_700_12_4 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 12.sp
    )
    private val typo12_700_12_5 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 12.sp
    )
    private val typo14_400_17p5_2 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.25).sp
    )
    /**
     * Equal in every field to the first 16sp weight-600 style with 24sp lines.
     */
    private val typo16_600_24_2 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 24.sp
    )
    private val typo12_700_16p2 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (12 * 1.35).sp
    )
    private val typo12_700_16p2_2 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (12 * 1.35).sp
    )
    private val typo12_700_16p2_3 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (12 * 1.35).sp
    )
    /**
     * Holds 14sp bold with a 14sp line height, the same settings as typo14_700_14 declared
     * earlier, so the two values compare equal.
     */
    private val typo14_700_142 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 14.sp
    )
    private val typo14_600_14 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 14.sp
    )
    /**
     * 16sp semibold with fixed 20sp lines. typo16_600_20_2 below carries the same values.
     */
    private val typo16_600_20 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 20.sp
    )
    private val typo12_600_15 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 15.sp
    )
    private val typo12_400_15 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 15.sp
    )
    private val typo12_400_15_2 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 15.sp
    )
    private val typo16_600_20_2 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 20.sp
    )
    private val typo14_400_17p5_3 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.25).sp
    )
    private val typo14_600_17p5_3 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.25).sp
    )
    /**
     * Regular-weight 12sp with 12 × 1.15 ≈ 13.8sp lines, the regular counterpart of
     * typo12_700_13p8.
     */
    private val typo12_400_13p8 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (12 * 1.15).sp
    )
    private val typo12_600_12_2 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 12.sp
    )
    /**
     * 14sp regular text whose line height equals its font size.
     */
    private val typo14_400_14 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 14.sp
    )
    private val typo16_600_16 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 16.sp
    )
    private val typo12_400_12 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 12.sp
    )
    private val typo12_400_12_2 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 12.sp
    )
    private val typo16_400_21p6_2 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    private val typo16_400_21p6_3 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    private val typo12_400_16p2_6 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (12 * 1.35).sp
    )
    private val typo12_400_16p2_7 = TextStyle(color = Color.Unspecified,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (12 * 1.35).sp
    )
    private val typo16_400_21p6_4 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    /**
     * Only this value and the next use primaryFontFamily instead of secondaryFontFamily. 32 × 1.15
     * gives about 36.8sp lines for the largest font size in the file.
     */
    private val typo32_400_36p8 = TextStyle(color = Color.Unspecified,
        fontSize = 32.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.primaryFontFamily,
        lineHeight = (32 * 1.15).sp
    )
    /**
     * Matches the value above in every field. styleM reads this one while lowerStyleJ reads the
     * other.
     */
    private val typo32_400_36p8_2 = TextStyle(color = Color.Unspecified,
        fontSize = 32.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.primaryFontFamily,
        lineHeight = (32 * 1.15).sp
    )
    private val typo14_400_18p9_12 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    private val typo14_400_18p9_13 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    private val typo16_700_24_2 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 24.sp
    )
    private val typo16_600_21p6_10 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (16 * 1.35).sp
    )
    private val typo14_400_18p9_14 = TextStyle(color = Color.Unspecified,
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (14 * 1.35).sp
    )
    private val typo18_700_24p3_3 = TextStyle(color = Color.Unspecified,
        fontSize = 18.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = (18 * 1.35).sp
    )
    private val typo16_400_16_5 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 16.sp
    )
    private val typo16_400_16_6 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 16.sp
    )
    private val typo16_400_16_7 = TextStyle(color = Color.Unspecified,
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamilies.secondaryFontFamily,
        lineHeight = 16.sp
    )

    /**
     * The public interface values start here and must stay below the private styles. Kotlin runs
     * property initializers from top to bottom, so each of these must read a value already built.
     * styleA gives 12sp regular text with about 16.2sp lines (12 × 1.35).
     */
    override val styleA: TextStyle = typo12_400_16p2_4
    /**
     * styleB gives 14sp regular text with 18.9sp lines. styleE, styleF, styleS, styleT and
     * lowerStyleA, E, JAlt, V, X and Y read separately declared values with the same settings, so
     * all of them are equal styles.
     */
    override val styleB: TextStyle = typo14_400_18p9_14
    /**
     * styleC is 14sp semibold with a line height equal to its size (14sp).
     */
    override val styleC: TextStyle = typo14_600_14
    /**
     * styleD and styleQ both resolve to 14sp semibold with 14 × 1.25 = 17.5sp lines, through two
     * distinct but equal values.
     */
    override val styleD: TextStyle = typo14_600_17p5
    override val styleE: TextStyle = typo14_400_18p9_12
    override val styleF: TextStyle = typo14_400_18p9
    /**
     * styleG is 16sp bold with 16sp lines. lowerStyleGAlt reads typo16_700_16, which holds the
     * same settings.
     */
    override val styleG: TextStyle = typo16_700_16_2
    /**
     * styleH, styleW, styleZ and lowerStyleHAlt, L, O, P, U and W all resolve to 16sp semibold
     * with about 21.6sp lines (16 × 1.35).
     */
    override val styleH: TextStyle = typo16_600_21p6_3
    /**
     * styleI is 16sp bold with about 21.6sp lines.
     */
    override val styleI: TextStyle = typo16_700_21p6_2
    override val styleJ: TextStyle = typo14_700_14
    /**
     * styleK reads typo16_400_21p6, giving regular 16sp text at about 21.6sp.
     */
    override val styleK: TextStyle = typo16_400_21p6
    override val styleL: TextStyle = typo12_400_16p2
    /**
     * styleM and lowerStyleJ are the only public fields on primaryFontFamily. Both come out at
     * 32sp regular with about 36.8sp lines.
     */
    override val styleM: TextStyle = typo32_400_36p8_2
    /**
     * styleN and lowerStyleZ both give 16sp semibold with the tighter 16 × 1.15 ≈ 18.4sp lines.
     */
    override val styleN: TextStyle = typo16_600_18p4
    /**
     * styleO is 16sp regular with a fixed 20sp line height.
     */
    override val styleO: TextStyle = typo16_400_20
    /**
     * styleP and lowerStyleR give 12sp bold with about 16.2sp lines, read from two separately
     * declared but equal values.
     */
    override val styleP: TextStyle = typo12_700_16p2
    override val styleQ: TextStyle = typo14_600_17p5_2
    /**
     * styleR is 14sp regular at 17.5sp, equal in settings to the typo14_400_17p52 value that
     * lowerStyleM reads.
     */
    override val styleR: TextStyle = typo14_400_17p5
    override val styleS: TextStyle = typo14_400_18p9_8
    override val styleT: TextStyle = typo14_400_18p9_3
    /**
     * styleU, styleL, lowerStyleAAlt and lowerStyleT all resolve to 12sp regular with 16.2sp
     * lines, as styleA does.
     */
    override val styleU: TextStyle = typo12_400_16p2_5
    /**
     * styleV is 14sp semibold at about 18.9sp, the same as typo14_600_18p9 and its _2 copy.
     */
    override val styleV: TextStyle = typo14_600_18p9_3
    override val styleW: TextStyle = typo16_600_21p6_5
    /**
     * styleX is 16sp semibold with fixed 20sp lines.
     */
    override val styleX: TextStyle = typo16_600_20
    /**
     * styleY and lowerStyleIAlt both give 16sp bold with a fixed 24sp line height, a 1.5 ratio.
     */
    override val styleY: TextStyle = typo16_700_24_2
    override val styleZ: TextStyle = typo16_600_21p6_6
    /**
     * Each lowerStyle field and its Alt partner name their own private value. Changing one private
     * value therefore affects only the fields that name it, even when other values hold the same
     * settings.
     */
    override val lowerStyleA: TextStyle = typo14_400_18p9_10
    override val lowerStyleAAlt: TextStyle = typo12_400_16p2_6
    /**
     * lowerStyleB is 16sp bold with 16 × 1.15 ≈ 18.4sp lines.
     */
    override val lowerStyleB: TextStyle = typo16_700_18p4
    /**
     * lowerStyleBAlt, lowerStyleC, lowerStyleD and lowerStyleFAlt each resolve to 16sp regular
     * with 16sp lines, read from four distinct but equal values.
     */
    override val lowerStyleBAlt: TextStyle = typo16_400_16_4
    override val lowerStyleC: TextStyle = typo16_400_16_3
    /**
     * lowerStyleCAlt is 12sp bold with a fixed 15sp line height (12 × 1.25).
     */
    override val lowerStyleCAlt: TextStyle = typo12_700_15
    override val lowerStyleD: TextStyle = typo16_400_16
    /**
     * lowerStyleDAlt is 16sp bold with fixed 20sp lines.
     */
    override val lowerStyleDAlt: TextStyle = typo16_700_20
    override val lowerStyleE: TextStyle = typo14_400_18p9_2
    /**
     * lowerStyleEAlt reads typo14_700_142, which holds 14sp bold with 14sp lines, the same
     * settings as styleJ.
     */
    override val lowerStyleEAlt: TextStyle = typo14_700_142
    /**
     * lowerStyleF is 16sp semibold with a fixed 24sp line height.
     */
    override val lowerStyleF: TextStyle = typo16_600_24_2
    override val lowerStyleFAlt: TextStyle = typo16_400_16_2
    /**
     * lowerStyleG (14sp semibold, 21sp) and lowerStyleI (12sp semibold, 18sp) both keep the 1.5
     * ratio as constants.
     */
    override val lowerStyleG: TextStyle = typo14_600_21
    override val lowerStyleGAlt: TextStyle = typo16_700_16
    /**
     * lowerStyleH is 12sp bold with 12 × 1.15 ≈ 13.8sp lines.
     */
    override val lowerStyleH: TextStyle = typo12_700_13p8
    override val lowerStyleHAlt: TextStyle = typo16_600_21p6
    override val lowerStyleI: TextStyle = typo12_600_18
    override val lowerStyleIAlt: TextStyle = typo16_700_24
    override val lowerStyleJ: TextStyle = typo32_400_36p8
    override val lowerStyleJAlt: TextStyle = typo14_400_18p9_11
    /**
     * lowerStyleK and lowerStyleS give 12sp bold with a line height equal to the font size (12sp).
     */
    override val lowerStyleK: TextStyle = typo12_700_12
    override val lowerStyleL: TextStyle = typo16_600_21p6_8
    /**
     * lowerStyleM reads typo14_400_17p52, giving 14 × 1.25 = 17.5sp lines at regular weight.
     */
    override val lowerStyleM: TextStyle = typo14_400_17p52
    /**
     * lowerStyleN is 12sp semibold at about 16.2sp lines.
     */
    override val lowerStyleN: TextStyle = typo12_600_16p2
    override val lowerStyleO: TextStyle = typo16_600_21p6_10
    override val lowerStyleP: TextStyle = typo16_600_21p6_2
    /**
     * lowerStyleQ carries the 24sp bold style with about 27.6sp lines, the largest size among the
     * secondary-family fields.
     */
    override val lowerStyleQ: TextStyle = typo24_700_27p6
    override val lowerStyleR: TextStyle = typo12_700_16p2_3
    override val lowerStyleS: TextStyle = typo12_700_12_2
    override val lowerStyleT: TextStyle = typo12_400_16p2_7
    override val lowerStyleU: TextStyle = typo16_600_21p6_9
    override val lowerStyleV: TextStyle = typo14_400_18p9_9
    override val lowerStyleW: TextStyle = typo16_600_21p6_7
    override val lowerStyleX: TextStyle = typo14_400_18p9_13
    override val lowerStyleY: TextStyle = typo14_400_18p9_6
    override val lowerStyleZ: TextStyle = typo16_600_18p4_2
}
