/*
 * Maps a link's style, reversed flag, enabled flag and interaction state to an icon Color read
 * from GYTheme.colorAliases. Three internal dispatchers pick a style-specific helper by LinkStyle,
 * and each helper then picks its Enabled or Disabled alias, so every result is a direct theme
 * lookup with no arithmetic. Only the resting dispatcher branches on the reversed flag; the
 * pressed and hover dispatchers resolve by style and enabled alone. All functions are @Composable,
 * so they can only be called from composition.
 */
package fr.lorveto.designsystem.components.links

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Resting icon color: the style selects a pair of helpers, isReversed selects one of them, and
 * enabled selects the alias. For example, SECONDARY with isReversed true and enabled false goes
 * through secondaryReversedLinkIconColors(false) to linkIconSecondaryReversedDisabled.
 */
@Composable
internal fun linkIconColors(
    enabled: Boolean,
    isReversed: Boolean,
    linkType: LinksComponent.LinkStyle,
): Color = when (linkType) {
    // The when is an expression with no else branch, so it must cover every LinkStyle value, and a
    // new style will not compile until it is mapped here.
    LinksComponent.LinkStyle.PRIMARY ->
        if (isReversed) primaryReversedLinkIconColors(enabled) else primaryLinkIconColors(enabled)
    LinksComponent.LinkStyle.SECONDARY ->
        if (isReversed) secondaryReversedLinkIconColors(enabled) else secondaryLinkIconColors(enabled)
    LinksComponent.LinkStyle.TERTIARY ->
        if (isReversed) tertiaryReversedLinkIconColors(enabled) else tertiaryLinkIconColors(enabled)
}

/**
 * Pressed icon color. There is no reversed parameter, so a reversed link gets the same pressed
 * alias as a non-reversed link of the same style.
 */
@Composable
internal fun linkIconOnPressColors(
    enabled: Boolean,
    linkType: LinksComponent.LinkStyle,
): Color = when (linkType) {
    LinksComponent.LinkStyle.PRIMARY -> primaryLinkOnPressIconColors(enabled)
    LinksComponent.LinkStyle.SECONDARY -> secondaryLinkOnPressIconColors(enabled)
    LinksComponent.LinkStyle.TERTIARY -> tertiaryLinkOnPressIconColors(enabled)
}

/**
 * Hover counterpart of the pressed dispatcher, also keyed only on style and enabled.
 */
@Composable
internal fun linkIconOnHoverColors(
    enabled: Boolean,
    linkType: LinksComponent.LinkStyle,
): Color = when (linkType) {
    LinksComponent.LinkStyle.PRIMARY -> primaryLinkOnHoverIconColors(enabled)
    LinksComponent.LinkStyle.SECONDARY -> secondaryLinkOnHoverIconColors(enabled)
    LinksComponent.LinkStyle.TERTIARY -> tertiaryLinkOnHoverIconColors(enabled)
}

/**
 * Every helper below returns its Enabled alias when enabled is true and its Disabled alias
 * otherwise. Pressed and hover helpers also have Disabled aliases, so a disabled link asked for
 * those states still resolves to a color.
 */
@Composable
fun tertiaryLinkIconColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkIconTertiaryEnabled
} else {
    GYTheme.colorAliases.linkIconTertiaryDisabled
}

@Composable
fun secondaryLinkIconColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkIconSecondaryEnabled
} else {
    GYTheme.colorAliases.linkIconSecondaryDisabled
}

@Composable
fun primaryLinkIconColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkIconPrimaryEnabled
} else {
    GYTheme.colorAliases.linkIconPrimaryDisabled
}

@Composable
fun tertiaryReversedLinkIconColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkIconTertiaryReversedEnabled
} else {
    GYTheme.colorAliases.linkIconTertiaryReversedDisabled
}

@Composable
fun secondaryReversedLinkIconColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkIconSecondaryReversedEnabled
} else {
    GYTheme.colorAliases.linkIconSecondaryReversedDisabled
}

@Composable
fun primaryReversedLinkIconColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkIconPrimaryReversedEnabled
} else {
    GYTheme.colorAliases.linkIconPrimaryReversedDisabled
}

@Composable
fun tertiaryLinkOnPressIconColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkIconTertiaryPressedEnabled
} else {
    GYTheme.colorAliases.linkIconTertiaryPressedDisabled
}

@Composable
fun secondaryLinkOnPressIconColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkIconSecondaryPressedEnabled
} else {
    GYTheme.colorAliases.linkIconSecondaryPressedDisabled
}

@Composable
fun secondaryLinkOnHoverIconColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkIconSecondaryHoverEnabled
} else {
    GYTheme.colorAliases.linkIconSecondaryHoverDisabled
}

@Composable
fun primaryLinkOnHoverIconColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkIconPrimaryHoverEnabled
} else {
    GYTheme.colorAliases.linkIconPrimaryHoverDisabled
}

@Composable
fun primaryLinkOnPressIconColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkIconPrimaryPressedEnabled
} else {
    GYTheme.colorAliases.linkIconPrimaryPressedDisabled
}

@Composable
fun tertiaryLinkOnHoverIconColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkIconTertiaryHoverEnabled
} else {
    GYTheme.colorAliases.linkIconTertiaryHoverDisabled
}
