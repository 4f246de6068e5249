/*
 * Resolves an icon button's icon tint from the theme's color aliases, given its enabled state,
 * reversed flag and variant. There are three internal entry points, one each for rest, hover and
 * pressed, and each checks enabled first. A disabled button gets its variant's disabled alias,
 * whatever the interaction state or reversed flag. An enabled button goes through a private
 * helper, which uses that state's single reversed alias when reversed and the variant's own alias
 * otherwise. Every value is read through GYTheme inside a composable, so these functions can only
 * be called during composition.
 */
package fr.lorveto.designsystem.components.iconbuttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import fr.lorveto.designsystem.components.iconbuttons.IconButtonComponent.IconButtonVariant
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Returns the icon color for the specified button type.
 */
@Composable
private fun getColors(iconButtonType: IconButtonVariant): Color = when (iconButtonType) {
    IconButtonVariant.BRAND -> GYTheme.colorAliases.iconButtonBrand
    IconButtonVariant.NEUTRAL -> GYTheme.colorAliases.iconButtonNeutral
    IconButtonVariant.SUBDUED -> GYTheme.colorAliases.iconButtonSubdued
}

/**
 * Disabled colors depend only on the variant, because there is no reversed disabled alias. For
 * example, a reversed, disabled BRAND button gets iconButtonBrandDisabled.
 */
@Composable
private fun getDisabledIconButtonsColors(iconButtonType: IconButtonVariant): Color = when (iconButtonType) {
    IconButtonVariant.BRAND -> GYTheme.colorAliases.iconButtonBrandDisabled
    IconButtonVariant.NEUTRAL -> GYTheme.colorAliases.iconButtonNeutralDisabled
    IconButtonVariant.SUBDUED -> GYTheme.colorAliases.iconButtonSubduedDisabled
}

@Composable
private fun getOnHoverColors(iconButtonType: IconButtonVariant): Color = when (iconButtonType) {
    IconButtonVariant.BRAND -> GYTheme.colorAliases.iconButtonBrandHover
    IconButtonVariant.NEUTRAL -> GYTheme.colorAliases.iconButtonNeutralHover
    IconButtonVariant.SUBDUED -> GYTheme.colorAliases.iconButtonSubduedHover
}

@Composable
private fun getOnPressedColors(iconButtonType: IconButtonVariant): Color = when (iconButtonType) {
    IconButtonVariant.BRAND -> GYTheme.colorAliases.iconButtonBrandPressed
    IconButtonVariant.NEUTRAL -> GYTheme.colorAliases.iconButtonNeutralPressed
    IconButtonVariant.SUBDUED -> GYTheme.colorAliases.iconButtonSubduedPressed
}

/**
 * Rest-state tint, for example enabled, not reversed and SUBDUED gives iconButtonSubdued, while
 * the same button disabled gives iconButtonSubduedDisabled.
 */
@Composable
internal fun iconButtonsColor(
    isEnabled: Boolean,
    isReversed: Boolean,
    iconButtonType: IconButtonVariant
): Color =
    if (isEnabled) getEnabledIconButtonsColors(isReversed, iconButtonType) else getDisabledIconButtonsColors(iconButtonType)

/**
 * A disabled button gets the same disabled alias here as at rest, so hovering over it leaves its
 * tint unchanged.
 */
@Composable
internal fun onHoverIconButtonsColor(
    isEnabled: Boolean,
    isReversed: Boolean,
    iconButtonType: IconButtonVariant
): Color =
    if (isEnabled) getOnHoverIconButtonsColors(isReversed, iconButtonType) else getDisabledIconButtonsColors(iconButtonType)

/**
 * Like hover, a disabled button keeps its rest tint while pressed, so only enabled buttons show a
 * pressed tint.
 */
@Composable
internal fun onPressedIconButtonsColor(
    isEnabled: Boolean,
    isReversed: Boolean,
    iconButtonType: IconButtonVariant
): Color =
    if (isEnabled) getOnPressedIconButtonsColors(isReversed, iconButtonType) else getDisabledIconButtonsColors(iconButtonType)

/**
 * The reversed flag wins over the variant, so BRAND, NEUTRAL and SUBDUED all share
 * iconButtonReversed when reversed.
 */
@Composable
private fun getEnabledIconButtonsColors(isReversed: Boolean, iconButtonType: IconButtonVariant) =
    if (isReversed) getReversedColors() else getColors(iconButtonType)

@Composable
private fun getOnHoverIconButtonsColors(isReversed: Boolean, iconButtonType: IconButtonVariant) =
    if (isReversed) getOnHoverReversedColors() else getOnHoverColors(iconButtonType)

@Composable
private fun getOnHoverReversedColors(): Color = GYTheme.colorAliases.iconButtonReversedHover

@Composable
private fun getOnPressedIconButtonsColors(isReversed: Boolean, iconButtonType: IconButtonVariant) =
    if (isReversed) getOnPressedReversedColors() else getOnPressedColors(iconButtonType)

@Composable
private fun getOnPressedReversedColors(): Color = GYTheme.colorAliases.iconButtonReversedPressed

// Reversed color
@Composable
private fun getReversedColors(): Color = GYTheme.colorAliases.iconButtonReversed
