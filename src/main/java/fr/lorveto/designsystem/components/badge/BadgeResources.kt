/*
 * Turns a badge variant and a border variant into a BadgeResource by reading token values from
 * GYTheme. getBadgeResources picks one of three builders by badge variant. Each builder gathers
 * background, size, border width and radius tokens, plus text and padding tokens for the two
 * determined variants, and asks a matching helper for the border color. The border helpers map
 * each of the four border variants to its own color token. Every function is @Composable, so all
 * of them must be called from composition.
 */
package fr.lorveto.designsystem.components.badge

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

@Composable
fun getBadgeResources(
    badgeVariant: BadgeVariant,
    borderVariant: BorderVariant
): BadgeResource = when (badgeVariant) {
    // Any variant not named here falls to the else branch, which today means only
    // DETERMINED_HIGHLIGHTED; a new BadgeVariant would get the highlighted look rather than a
    // compile error.
    BadgeVariant.INDETERMINATE -> getIndeterminateBadgeResource(borderVariant = borderVariant)
    BadgeVariant.DETERMINED_SUBDUED -> getDeterminateSubduedBadgeResource(borderVariant = borderVariant)
    else -> getDeterminateHighlightedBadgeResource(borderVariant = borderVariant)
}

@Composable
private fun getIndeterminateBadgeResource(
    borderVariant: BorderVariant
) : BadgeResource {
    val backgroundColor = GYTheme.colorAliases.badgeIndeterminateBackground
    // The minimum size is the border width plus the size token from spacing, not spacingAlias; for
    // example, a width of 2 and a size of 8 give a minSize of 10.
    val minSize = GYTheme.borderWidthAlias.badgeIndeterminateBorderWidth + GYTheme.spacing.badgeIndeterminateSize
    val width = GYTheme.borderWidthAlias.badgeIndeterminateBorderWidth
    val borderColor = getBorderIndeterminateResource(borderVariant = borderVariant)
    val borderRadius = GYTheme.borderRadiusAlias.badgeIndeterminateRadius

    // No text style, text color or padding is passed, so this badge gets TextStyle.Default,
    // Color.Unspecified and zero padding from the defaults.
    return BadgeResource(
        backgroundColor = backgroundColor,
        minSize = minSize,
        borderWidth = width,
        borderColor = borderColor,
        borderRadius = borderRadius
    )
}

@Composable
private fun getBorderIndeterminateResource(
    borderVariant: BorderVariant,
) = when(borderVariant) {
    BorderVariant.TRANSPARENT -> GYTheme.colorAliases.badgeIndeterminateBorderTransparent
    BorderVariant.WHITE -> GYTheme.colorAliases.badgeIndeterminateBorderWhite
    BorderVariant.NEUTRAL -> GYTheme.colorAliases.badgeIndeterminateBorderNeutral
    BorderVariant.BRAND -> GYTheme.colorAliases.badgeIndeterminateBorderBrand
}


@Composable
private fun getDeterminateSubduedBadgeResource(
  borderVariant: BorderVariant
): BadgeResource {
    val backgroundColor = GYTheme.colorAliases.badgeSubduedBackground
    // This is the same sum as for the indeterminate badge, using the subdued border width and size
    // tokens.
    val minSize = GYTheme.borderWidthAlias.badgeSubduedBorderWidth + GYTheme.spacing.badgeSubduedSize
    // Padding comes from spacingAlias, while the size above comes from spacing.
    val paddingHorizontal = GYTheme.spacingAlias.badgeSubduedPaddingHorizontal
    val paddingVertical = GYTheme.spacingAlias.badgeSubduedPaddingVertical
    val width = GYTheme.borderWidthAlias.badgeSubduedBorderWidth
    val borderColor = getBorderDeterminateSubduedResource(borderVariant = borderVariant)
    val borderRadius = GYTheme.borderRadiusAlias.badgeSubduedRadius
    val textStyle = GYTheme.typographyAlias.badgeSubduedText
    val textColor = GYTheme.colorAliases.badgeSubduedText

    // Unlike the indeterminate badge, every field is set, including text and padding.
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

@Composable
private fun getBorderDeterminateSubduedResource(
    borderVariant: BorderVariant,
) = when(borderVariant) {
    BorderVariant.TRANSPARENT -> GYTheme.colorAliases.badgeSubduedBorderTransparent
    BorderVariant.WHITE -> GYTheme.colorAliases.badgeSubduedBorderWhite
    BorderVariant.NEUTRAL -> GYTheme.colorAliases.badgeSubduedBorderNeutral
    BorderVariant.BRAND -> GYTheme.colorAliases.badgeSubduedBorderBrand
}

/**
 * Reached for DETERMINED_HIGHLIGHTED and any other variant caught by the else branch; it mirrors
 * the subdued builder step by step with highlighted tokens.
 */
@Composable
private fun getDeterminateHighlightedBadgeResource(
  borderVariant: BorderVariant
): BadgeResource {
    val backgroundColor = GYTheme.colorAliases.badgeHighlightedBackground
    val minSize = GYTheme.borderWidthAlias.badgeHighlightedBorderWidth + GYTheme.spacing.badgeHighlightedSize
    val paddingHorizontal = GYTheme.spacingAlias.badgeHighlightedPaddingHorizontal
    val paddingVertical = GYTheme.spacingAlias.badgeHighlightedPaddingVertical
    val width = GYTheme.borderWidthAlias.badgeHighlightedBorderWidth
    val borderColor = getBorderDeterminateHighlightedResource(borderVariant = borderVariant)
    val borderRadius = GYTheme.borderRadiusAlias.badgeHighlightedRadius
    val textStyle = GYTheme.typographyAlias.badgeHighlightedText
    val textColor = GYTheme.colorAliases.badgeHighlightedText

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

@Composable
private fun getBorderDeterminateHighlightedResource(
    borderVariant: BorderVariant
) = when(borderVariant) {
    BorderVariant.TRANSPARENT -> GYTheme.colorAliases.badgeHighlightedBorderTransparent
    BorderVariant.WHITE -> GYTheme.colorAliases.badgeHighlightedBorderWhite
    BorderVariant.NEUTRAL -> GYTheme.colorAliases.badgeHighlightedBorderNeutral
    BorderVariant.BRAND -> GYTheme.colorAliases.badgeHighlightedBorderBrand
}
