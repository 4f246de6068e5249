/*
 * Maps a navigation item's family and interaction state to a NavigationItemResources palette built
 * from GYTheme color and opacity aliases, and maps a variant to its slot container spacing.
 * Callers enter through three dispatchers. getNavigationItemResources chooses by isDefault and
 * then isEnabled, while the hovered and pressed dispatchers choose only by isDefault. Each path
 * ends in one of eight leaf builders that read aliases and return a new instance. Every function
 * is @Composable and must run inside a composition. @ReadOnlyComposable restricts them to reading,
 * so they can resolve values inline without adding composition groups.
 */
package fr.lorveto.designsystem.components.lists

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Resting-state palette: isDefault picks the default or alternative family, then isEnabled picks
 * the enabled or disabled set, so (isDefault = false, isEnabled = false) resolves to
 * getAlternativeNavigationItemResourcesDisabled.
 */
@Composable
@ReadOnlyComposable
internal fun getNavigationItemResources(isDefault: Boolean, isEnabled: Boolean): NavigationItemResources {
    return if (isDefault) getDefaultNavigationItemResources(isEnabled)
    else getAlternativeNavigationItemResources(isEnabled)
}

/**
 * Hovered palette for either family; it takes no enabled flag, so keeping a disabled item out of
 * this state is up to the caller.
 */
@Composable
@ReadOnlyComposable
internal fun getHoveredNavigationItemResources(isDefault: Boolean): NavigationItemResources {
    return if (isDefault) getDefaultHoveredNavigationItemResources()
    else getAlternativeHoveredNavigationItemResources()
}

/**
 * Pressed palette for either family; like the hovered dispatcher, it ignores the enabled state.
 */
@Composable
@ReadOnlyComposable
internal fun getPressedNavigationItemResources(isDefault: Boolean): NavigationItemResources {
    return if (isDefault) getDefaultPressedNavigationItemResources()
    else getAlternativePressedNavigationItemResources()
}

// Vertical spacing of the slot container, depending on the variant
@Composable
@ReadOnlyComposable
internal fun getSlotContainerVerticalStack(variant: NavigationItemVariant): Dp {
    // The when has no else branch, so adding a NavigationItemVariant constant will not compile
    // until it is given a spacing alias here.
    return when (variant) {
        NavigationItemVariant.ALTERNATIVE1 -> GYTheme.spacingAlias.slotContainerVerticalStackAlternative1
        NavigationItemVariant.ALTERNATIVE2 -> GYTheme.spacingAlias.slotContainerVerticalStackAlternative2
        NavigationItemVariant.ALTERNATIVE3 -> GYTheme.spacingAlias.slotContainerVerticalStackAlternative3
        NavigationItemVariant.ALTERNATIVE4 -> GYTheme.spacingAlias.slotContainerVerticalStackAlternative4
        NavigationItemVariant.ALTERNATIVE5 -> GYTheme.spacingAlias.slotContainerVerticalStackAlternative5
    }
}

/**
 * Second step of the default family's resting state: it picks the enabled or disabled builder.
 */
@Composable
@ReadOnlyComposable
internal fun getDefaultNavigationItemResources(isEnabled: Boolean): NavigationItemResources {
    return if (isEnabled) getDefaultNavigationItemResourcesEnabled()
    else getDefaultNavigationItemResourcesDisabled()
}

/**
 * Second step of the alternative family's resting state, mirroring the default dispatcher.
 */
@Composable
@ReadOnlyComposable
internal fun getAlternativeNavigationItemResources(isEnabled: Boolean): NavigationItemResources {
    return if (isEnabled) getAlternativeNavigationItemResourcesEnabled()
    else getAlternativeNavigationItemResourcesDisabled()
}

/**
 * Baseline palette for the default family; illustrativeItemIconContainerColor is null here and in
 * each of the other seven builders, so no state in this file supplies a container color.
 */
@Composable
@ReadOnlyComposable
internal fun getDefaultNavigationItemResourcesEnabled(): NavigationItemResources {
    return NavigationItemResources(
        backgroundColor = GYTheme.colorAliases.backgroundColorDefault,
        titleColor = GYTheme.colorAliases.textColorPrimary,
        descriptionColor = GYTheme.colorAliases.textColorSecondary,
        illustrativeItemIconColor = GYTheme.colorAliases.iconColorPrimary,
        illustrativeItemIconContainerColor = null,
        chevronColor = GYTheme.colorAliases.iconColorTertiary,
        opacity = GYTheme.opacityAlias.regular
    )
}

/**
 * The alternative family uses the on-dark text and icon aliases over the alternative background,
 * with its own regularAlternative opacity.
 */
@Composable
@ReadOnlyComposable
internal fun getAlternativeNavigationItemResourcesEnabled(): NavigationItemResources {
    return NavigationItemResources(
        backgroundColor = GYTheme.colorAliases.backgroundColorAlternative,
        titleColor = GYTheme.colorAliases.textColorOnDark,
        descriptionColor = GYTheme.colorAliases.textColorOnDarkSecondary,
        illustrativeItemIconColor = GYTheme.colorAliases.iconColorOnDarkPrimary,
        illustrativeItemIconContainerColor = null,
        chevronColor = GYTheme.colorAliases.iconColorOnDarkTertiary,
        opacity = GYTheme.opacityAlias.regularAlternative,
    )
}

/**
 * Swaps each enabled alias for its Disabled counterpart and drops the opacity to light.
 */
@Composable
@ReadOnlyComposable
internal fun getDefaultNavigationItemResourcesDisabled(): NavigationItemResources {
    return NavigationItemResources(
        backgroundColor = GYTheme.colorAliases.backgroundColorDefaultDisabled,
        titleColor = GYTheme.colorAliases.textColorDisabled,
        descriptionColor = GYTheme.colorAliases.textColorSecondaryDisabled,
        illustrativeItemIconColor = GYTheme.colorAliases.iconColorDisabled,
        illustrativeItemIconContainerColor = null,
        chevronColor = GYTheme.colorAliases.iconColorTertiaryDisabled,
        opacity = GYTheme.opacityAlias.light,
    )
}

/**
 * The disabled alternative palette takes the on-dark Disabled aliases and
 * regularAlternativeDisabled opacity instead of the shared light opacity.
 */
@Composable
@ReadOnlyComposable
internal fun getAlternativeNavigationItemResourcesDisabled(): NavigationItemResources {
    return NavigationItemResources(
        backgroundColor = GYTheme.colorAliases.backgroundColorAlternativeDisabled,
        titleColor = GYTheme.colorAliases.textColorOnDarkDisabled,
        descriptionColor = GYTheme.colorAliases.textColorOnDarkSecondaryDisabled,
        illustrativeItemIconColor = GYTheme.colorAliases.iconColorOnDarkDisabled,
        illustrativeItemIconContainerColor = null,
        chevronColor =  GYTheme.colorAliases.iconColorOnDarkTertiaryDisabled,
        opacity = GYTheme.opacityAlias.regularAlternativeDisabled,
    )
}

/**
 * Pressing a default item switches the title, description and chevron to brand aliases and the
 * icon to iconColorBase, with short opacity.
 */
@Composable
@ReadOnlyComposable
internal fun getDefaultPressedNavigationItemResources(): NavigationItemResources {
    return NavigationItemResources(
        backgroundColor = GYTheme.colorAliases.backgroundColorDefaultPressed,
        titleColor = GYTheme.colorAliases.textColorBrand,
        descriptionColor = GYTheme.colorAliases.textColorBrandSecondary,
        illustrativeItemIconColor = GYTheme.colorAliases.iconColorBase,
        illustrativeItemIconContainerColor = null,
        chevronColor = GYTheme.colorAliases.iconColorBrand,
        opacity = GYTheme.opacityAlias.short,
    )
}

/**
 * Pressed alternative palette: the description uses the tertiary on-dark text alias and the
 * chevron the secondary on-dark icon alias, with intermediate opacity.
 */
@Composable
@ReadOnlyComposable
internal fun getAlternativePressedNavigationItemResources(): NavigationItemResources {
    return NavigationItemResources(
        backgroundColor = GYTheme.colorAliases.backgroundColorAlternativePressed,
        titleColor = GYTheme.colorAliases.textColorOnDarkPressed,
        descriptionColor = GYTheme.colorAliases.textColorOnDarkTertiary,
        illustrativeItemIconColor = GYTheme.colorAliases.iconColorOnDarkPrimaryPressed,
        illustrativeItemIconContainerColor = null,
        chevronColor = GYTheme.colorAliases.iconColorOnDarkSecondary,
        opacity = GYTheme.opacityAlias.intermediate,
    )
}

/**
 * Hovered default palette: it uses the OnInteraction text aliases and the hovered base icon color,
 * with shortIntermediate opacity.
 */
@Composable
@ReadOnlyComposable
internal fun getDefaultHoveredNavigationItemResources(): NavigationItemResources {
    return NavigationItemResources(
        backgroundColor = GYTheme.colorAliases.backgroundColorDefaultHovered,
        titleColor = GYTheme.colorAliases.textColorPrimaryOnInteraction,
        descriptionColor = GYTheme.colorAliases.textColorSecondaryOnInteraction,
        illustrativeItemIconColor = GYTheme.colorAliases.iconColorBaseHovered,
        illustrativeItemIconContainerColor = null,
        chevronColor = GYTheme.colorAliases.iconColorPrimaryOnInteraction,
        opacity = GYTheme.opacityAlias.shortIntermediate,
    )
}

/**
 * Hovered alternative palette: it uses the on-dark Hovered aliases and
 * shortIntermediateAlternative opacity.
 */
@Composable
@ReadOnlyComposable
internal fun getAlternativeHoveredNavigationItemResources(): NavigationItemResources {
    return NavigationItemResources(
        backgroundColor = GYTheme.colorAliases.backgroundColorAlternativeHovered,
        titleColor = GYTheme.colorAliases.textColorOnDarkHovered,
        descriptionColor = GYTheme.colorAliases.textColorOnDarkSecondaryHovered,
        illustrativeItemIconColor = GYTheme.colorAliases.iconColorOnDarkBase,
        illustrativeItemIconContainerColor = null,
        chevronColor = GYTheme.colorAliases.iconColorOnDarkSecondaryHovered,
        opacity = GYTheme.opacityAlias.shortIntermediateAlternative,
    )
}
