package fr.lorveto.designsystem.components.badge

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * The else branch sends DETERMINED_HIGHLIGHTED and any variant added later to the highlighted
 * resources.
 */
@Composable
fun getBadgeResources(
    badgeVariant: BadgeVariant,
    borderVariant: BorderVariant
): BadgeResource = when (badgeVariant) {
    // Indeterminate badges get only colors, size, border and radius; text style, text color and
    // padding keep the BadgeResource defaults.
    BadgeVariant.INDETERMINATE -> getIndeterminateBadgeResource(borderVariant = borderVariant)
    BadgeVariant.DETERMINED_SUBDUED -> getDeterminateSubduedBadgeResource(borderVariant = borderVariant)
    else -> getDeterminateHighlightedBadgeResource(borderVariant = borderVariant)
}

@Composable
private fun getIndeterminateBadgeResource(
    borderVariant: BorderVariant
) : BadgeResource {
    val backgroundColor = GYTheme.getColorAliases().badgeIndeterminateBackground()
    // The minimum size adds one border width to the spacing size, so a thicker border token also
    // grows the badge; for example, a border of 2 and a size of 8 give 10.
    val minSize = GYTheme.getBorderWidthAlias().badgeIndeterminateBorderWidth() + GYTheme.getSpacing().badgeIndeterminateSize()
    val width = GYTheme.getBorderWidthAlias().badgeIndeterminateBorderWidth()
    val borderColor = getBorderIndeterminateResource(borderVariant = borderVariant)
    val borderRadius = GYTheme.getBorderRadiusAlias().badgeIndeterminateRadius()

    return BadgeResource(
        backgroundColor = backgroundColor,
        minSize = minSize,
        borderWidth = width,
        borderColor = borderColor,
        borderRadius = borderRadius
    )
}

/**
 * The when has no else branch, so a new BorderVariant stops this from compiling until a color is
 * mapped here.
 */
@Composable
private fun getBorderIndeterminateResource(
    borderVariant: BorderVariant,
) = when(borderVariant) {
    BorderVariant.TRANSPARENT -> GYTheme.getColorAliases().badgeIndeterminateBorderTransparent()
    BorderVariant.WHITE -> GYTheme.getColorAliases().badgeIndeterminateBorderWhite()
    BorderVariant.NEUTRAL -> GYTheme.getColorAliases().badgeIndeterminateBorderNeutral()
    BorderVariant.BRAND -> GYTheme.getColorAliases().badgeIndeterminateBorderBrand()
}


/**
 * Subdued badges take padding from the spacing aliases, while their minimum size comes from the
 * plain spacing scale.
 */
@Composable
private fun getDeterminateSubduedBadgeResource(
  borderVariant: BorderVariant
): BadgeResource {
    val backgroundColor = GYTheme.getColorAliases().badgeSubduedBackground()
    // As with the indeterminate badge, the minimum size includes the border width on top of the
    // spacing size.
    val minSize = GYTheme.getBorderWidthAlias().badgeSubduedBorderWidth() + GYTheme.getSpacing().badgeSubduedSize()
    val paddingHorizontal = GYTheme.getSpacingAlias().badgeSubduedPaddingHorizontal()
    val paddingVertical = GYTheme.getSpacingAlias().badgeSubduedPaddingVertical()
    val width = GYTheme.getBorderWidthAlias().badgeSubduedBorderWidth()
    val borderColor = getBorderDeterminateSubduedResource(borderVariant = borderVariant)
    val borderRadius = GYTheme.getBorderRadiusAlias().badgeSubduedRadius()
    val textStyle = GYTheme.getTypographyAlias().badgeSubduedText()
    val textColor = GYTheme.getColorAliases().badgeSubduedText()

    return BadgeResource(
        backgroundColor = backgroundColor,
        minSize = minSize,
        borderWidth = width,
        textStyle = textStyle,
        textColor = textColor,
        paddingHorizontal = paddingHorizontal,
        paddingVertical = paddingVertical,
        borderColor = borderColor,
        borderRadius = borderRadius
    )
}

/**
 * Every BorderVariant maps to its own subdued border color, including TRANSPARENT.
 */
@Composable
private fun getBorderDeterminateSubduedResource(
    borderVariant: BorderVariant,
) = when(borderVariant) {
    BorderVariant.TRANSPARENT -> GYTheme.getColorAliases().badgeSubduedBorderTransparent()
    BorderVariant.WHITE -> GYTheme.getColorAliases().badgeSubduedBorderWhite()
    BorderVariant.NEUTRAL -> GYTheme.getColorAliases().badgeSubduedBorderNeutral()
    BorderVariant.BRAND -> GYTheme.getColorAliases().badgeSubduedBorderBrand()
}

/**
 * This builds the same fields as the subdued badge, but from the highlighted tokens.
 */
@Composable
private fun getDeterminateHighlightedBadgeResource(
  borderVariant: BorderVariant
): BadgeResource {
    val backgroundColor = GYTheme.getColorAliases().badgeHighlightedBackground()
    // The minimum size is the border width plus the highlighted spacing size.
    val minSize = GYTheme.getBorderWidthAlias().badgeHighlightedBorderWidth() + GYTheme.getSpacing().badgeHighlightedSize()
    val paddingHorizontal = GYTheme.getSpacingAlias().badgeHighlightedPaddingHorizontal()
    val paddingVertical = GYTheme.getSpacingAlias().badgeHighlightedPaddingVertical()
    val width = GYTheme.getBorderWidthAlias().badgeHighlightedBorderWidth()
    val borderColor = getBorderDeterminateHighlightedResource(borderVariant = borderVariant)
    val borderRadius = GYTheme.getBorderRadiusAlias().badgeHighlightedRadius()
    val textStyle = GYTheme.getTypographyAlias().badgeHighlightedText()
    val textColor = GYTheme.getColorAliases().badgeHighlightedText()

    return BadgeResource(
        backgroundColor = backgroundColor,
        minSize = minSize,
        borderWidth = width,
        textStyle = textStyle,
        textColor = textColor,
        paddingHorizontal = paddingHorizontal,
        paddingVertical = paddingVertical,
        borderColor = borderColor,
        borderRadius = borderRadius
    )
}

/**
 * The when is exhaustive with no else branch, so a new BorderVariant must be mapped here too.
 */
@Composable
private fun getBorderDeterminateHighlightedResource(
    borderVariant: BorderVariant
) = when(borderVariant) {
    BorderVariant.TRANSPARENT -> GYTheme.getColorAliases().badgeHighlightedBorderTransparent()
    BorderVariant.WHITE -> GYTheme.getColorAliases().badgeHighlightedBorderWhite()
    BorderVariant.NEUTRAL -> GYTheme.getColorAliases().badgeHighlightedBorderNeutral()
    BorderVariant.BRAND -> GYTheme.getColorAliases().badgeHighlightedBorderBrand()
}
