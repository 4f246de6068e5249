/*
 * Mirrors the icon color mapping for link text: style, reversed flag, enabled flag and interaction
 * state select a Color alias from GYTheme.colorAliases. The three internal dispatchers choose a
 * style-specific helper, and each helper chooses between an Enabled and a Disabled alias. Only the
 * resting dispatcher reads the reversed flag; pressed and hover text colors depend on style and
 * enabled alone. The aliases read here are the linkText entries, which are separate properties
 * from the linkIcon ones, so text and icon colors can be set independently for the same state.
 */
package fr.lorveto.designsystem.components.links

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Resting text color. For example, PRIMARY with isReversed false and enabled true resolves through
 * primaryLinkTextColors(true) to linkTextPrimaryEnabled.
 */
@Composable
internal fun linkTextColors(
    enabled: Boolean,
    isReversed: Boolean,
    linkType: LinksComponent.LinkStyle,
): Color = when (linkType) {
    // With no else branch, the when must list every LinkStyle value, so adding a style breaks
    // compilation here and in both dispatchers below until each maps it.
    LinksComponent.LinkStyle.PRIMARY ->
        if (isReversed) primaryLinkReversedTextColors(enabled) else primaryLinkTextColors(enabled)
    LinksComponent.LinkStyle.SECONDARY ->
        if (isReversed) secondaryLinkReversedTextColors(enabled) else secondaryLinkTextColors(enabled)
    LinksComponent.LinkStyle.TERTIARY ->
        if (isReversed) tertiaryLinkReversedTextColors(enabled) else tertiaryLinkTextColors(enabled)
}

/**
 * Pressed text color is chosen without any reversed flag, so reversed and non-reversed links of
 * one style share it.
 */
@Composable
internal fun linkTextOnPressColors(
    enabled: Boolean,
    linkType: LinksComponent.LinkStyle,
): Color = when (linkType) {
    LinksComponent.LinkStyle.PRIMARY -> primaryLinkOnPressTextColors(enabled)
    LinksComponent.LinkStyle.SECONDARY -> secondaryLinkOnPressTextColors(enabled)
    LinksComponent.LinkStyle.TERTIARY -> tertiaryLinkOnPressTextColors(enabled)
}

/**
 * Hover text color follows the same rules as the pressed dispatcher, using Hover aliases in place
 * of Pressed ones.
 */
@Composable
internal fun linkTextOnHoverColors(
    enabled: Boolean,
    linkType: LinksComponent.LinkStyle,
): Color = when (linkType) {
    LinksComponent.LinkStyle.PRIMARY -> primaryLinkOnHoverTextColors(enabled)
    LinksComponent.LinkStyle.SECONDARY -> secondaryLinkOnHoverTextColors(enabled)
    LinksComponent.LinkStyle.TERTIARY -> tertiaryLinkOnHoverTextColors(enabled)
}

/**
 * Returns the Color alias from the theme; no conversion happens here, so callers get the same
 * encoding the theme stores.
 */
@Composable
fun tertiaryLinkTextColors(enabled: Boolean): Color = if (enabled) {
    // A true enabled flag picks the Enabled alias and false picks Disabled. Every other helper in
    // this file makes the same two-way choice over its own alias pair.
    GYTheme.colorAliases.linkTextTertiaryEnabled
} else {
    GYTheme.colorAliases.linkTextTertiaryDisabled
}

@Composable
fun secondaryLinkTextColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkTextSecondaryEnabled
} else {
    GYTheme.colorAliases.linkTextSecondaryDisabled
}

@Composable
fun primaryLinkTextColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkTextPrimaryEnabled
} else {
    GYTheme.colorAliases.linkTextPrimaryDisabled
}

@Composable
fun tertiaryLinkReversedTextColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkTextTertiaryReversedEnabled
} else {
    GYTheme.colorAliases.linkTextTertiaryReversedDisabled
}

@Composable
fun secondaryLinkReversedTextColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkTextSecondaryReversedEnabled
} else {
    GYTheme.colorAliases.linkTextSecondaryReversedDisabled
}

@Composable
fun primaryLinkReversedTextColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkTextPrimaryReversedEnabled
} else {
    GYTheme.colorAliases.linkTextPrimaryReversedDisabled
}

@Composable
fun tertiaryLinkOnPressTextColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkTextTertiaryPressedEnabled
} else {
    GYTheme.colorAliases.linkTextTertiaryPressedDisabled
}

@Composable
fun secondaryLinkOnPressTextColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkTextSecondaryPressedEnabled
} else {
    GYTheme.colorAliases.linkTextSecondaryPressedDisabled
}

@Composable
fun primaryLinkOnHoverTextColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkTextPrimaryHoverEnabled
} else {
    GYTheme.colorAliases.linkTextPrimaryHoverDisabled
}

@Composable
fun secondaryLinkOnHoverTextColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkTextSecondaryHoverEnabled
} else {
    GYTheme.colorAliases.linkTextSecondaryHoverDisabled
}

@Composable
fun primaryLinkOnPressTextColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkTextPrimaryPressedEnabled
} else {
    GYTheme.colorAliases.linkTextPrimaryPressedDisabled
}

/**
 * Like the other helpers, this reads a single theme alias per call and keeps no state, so its
 * result changes only when the enabled flag or the theme's alias changes.
 */
@Composable
fun tertiaryLinkOnHoverTextColors(enabled: Boolean): Color = if (enabled) {
    GYTheme.colorAliases.linkTextTertiaryHoverEnabled
} else {
    GYTheme.colorAliases.linkTextTertiaryHoverDisabled
}
