/*
 * Maps an expandable item's state to theme colors: the enabled and disabled sets are public
 * through expandableItemColors, while the hover and pressed sets are internal and chosen by
 * callers that track interaction, such as the card component.
 */
package fr.lorveto.designsystem.components.expandbleitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import fr.lorveto.designsystem.foundation.GYTheme

@Composable
fun expandableItemBackgroundColors(
    enabled: Boolean,
) : Color {
    // These two colors match the containerBackgroundColor of the enabled and disabled sets, so
    // callers get the background alone without building a full set.
    return when (enabled) {
        true -> GYTheme.colorAliases.neutralsWhite
        false -> GYTheme.colorAliases.neutralsColorsS100
    }
}
@Composable
fun expandableItemColors(
    enabled: Boolean
) : ExpandableItemColors {
    // Only enabled decides the set; hover and pressed colors never come from this function.
    return when (enabled) {
        true -> getDefaultExpandableItemEnabledColors()
        false -> getDefaultExpandableItemDisabledColors()
    }
}

@Composable
internal fun getDefaultExpandableItemEnabledColors(): ExpandableItemColors {
    return ExpandableItemColors(
        titleColors = GYTheme.colorAliases.centralsPrimaryHigh,
        arrowColor = GYTheme.colorAliases.layeringsOutlineRegular1,
        containerBackgroundColor = GYTheme.colorAliases.neutralsWhite,
        borderColor = GYTheme.colorAliases.neutralsColorsS025
    )
}

@Composable
internal fun getDefaultExpandableItemHoverColors(): ExpandableItemColors {
    return ExpandableItemColors(
        titleColors = GYTheme.colorAliases.centralsPrimaryMedium,
        arrowColor = GYTheme.colorAliases.interactionsTertiaryHover,
        containerBackgroundColor = GYTheme.colorAliases.backgroundsBackgroundRegular1,
        borderColor = GYTheme.colorAliases.layeringsDivider
    )
}

/**
 * The card component picks this set before the hover set when both states are active.
 */
@Composable
internal fun getDefaultExpandableItemPressedColors(): ExpandableItemColors {
    return ExpandableItemColors(
        titleColors = GYTheme.colorAliases.layeringsFocusedLayerDefault,
        arrowColor = GYTheme.colorAliases.interactionsTertiaryPressed,
        containerBackgroundColor = GYTheme.colorAliases.statesPressed,
        borderColor = GYTheme.colorAliases.layeringsActivatedDefault
    )
}

@Composable
internal fun getDefaultExpandableItemDisabledColors(): ExpandableItemColors {
    return ExpandableItemColors(
        titleColors = GYTheme.colorAliases.neutralsColorsS300,
        arrowColor = GYTheme.colorAliases.neutralsColorsS200,
        containerBackgroundColor = GYTheme.colorAliases.neutralsColorsS100,
        borderColor = GYTheme.colorAliases.neutralsColorsS400,
    )
}
