/*
 * Maps an illustrative item's type, container type and card state to the resource set used to draw
 * it. Sizes are fixed integers, while border radius, border width, border color and opacity come
 * from GYTheme aliases. The internal getIllustrativeItemResources dispatches on the type: only
 * ICON reads containerType and only CARD reads isCardOn, so the other types ignore those
 * arguments. Each leaf builds a new data object on every call, and since they read the theme they
 * must run during composition.
 */
package fr.lorveto.designsystem.components.illustrativeitem

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Card off and card on share a 32 by 51 item and container, so the item fills its container; only
 * the border and opacity aliases differ between the two states.
 */
@Composable
private fun getIllustrativeItemCardOffResources() = IllustrativeItemResources.IllustrativeItemWithContainerResources(
    borderRadius = GYTheme.borderRadiusAlias.illustrativeItemCardOff.value,
    borderWidth = GYTheme.borderWidthAlias.illustrativeItemCardOff.value,
    borderColor = GYTheme.colorAliases.illustrativeItemCardOffBorder,
    opacity = GYTheme.opacityAlias.illustrativeItemCardOff,
    itemHeight = 32,
    itemWidth = 51,
    containerHeight = 32,
    containerWidth = 51,
)

@Composable
private fun getIllustrativeItemCardOnResources() = IllustrativeItemResources.IllustrativeItemWithContainerResources(
    borderRadius = GYTheme.borderRadiusAlias.illustrativeItemCardOn.value,
    borderWidth = GYTheme.borderWidthAlias.illustrativeItemCardOn.value,
    borderColor = GYTheme.colorAliases.illustrativeItemCardOnBorder,
    opacity = GYTheme.opacityAlias.illustrativeItemCardOn,
    itemHeight = 32,
    itemWidth = 51,
    containerHeight = 32,
    containerWidth = 51,
)

/**
 * isCardOn only matters here: true gives the card-on set and false the card-off set.
 */
@Composable
private fun getIllustrativeItemCardResources(isCardOn: Boolean) =
    if (isCardOn) getIllustrativeItemCardOnResources() else getIllustrativeItemCardOffResources()

/**
 * A 24 by 24 item inside a 32 by 32 container leaves 4 units on each side, and opacity is left at
 * its 1f default, unlike cards.
 */
@Composable
private fun getIllustrativeItemIconContainerAlternativeResources(): IllustrativeItemResources.IllustrativeItemWithContainerResources =
    IllustrativeItemResources.IllustrativeItemWithContainerResources(
        borderRadius = GYTheme.borderRadiusAlias.illustrativeItemIconAlternative.value,
        borderWidth = GYTheme.borderWidthAlias.illustrativeItemIconAlternative.value,
        borderColor = GYTheme.colorAliases.illustrativeItemIconAlternativeBorder,
        itemHeight = 24,
        itemWidth = 24,
        containerHeight = 32,
        containerWidth = 32,
    )

/**
 * A 16 by 16 item inside a 24 by 24 container also leaves 4 units on each side.
 */
@Composable
private fun getIllustrativeItemIconContainerDefaultResources(): IllustrativeItemResources.IllustrativeItemWithContainerResources =
    IllustrativeItemResources.IllustrativeItemWithContainerResources(
        borderRadius = GYTheme.borderRadiusAlias.illustrativeItemIconDefault.value,
        borderWidth = GYTheme.borderWidthAlias.illustrativeItemIconDefault.value,
        borderColor = GYTheme.colorAliases.illustrativeItemIconDefaultBorder,
        itemHeight = 16,
        itemWidth = 16,
        containerHeight = 24,
        containerWidth = 24,
    )

/**
 * Icon item with or without a specific container
 *
 *@param containerType Type of container for the item
 */
@Composable
private fun getIllustrativeItemIconResources(containerType: ItemContainerType): IllustrativeItemResources =
    when (containerType) {
        ItemContainerType.CONTAINER_DEFAULT -> getIllustrativeItemIconContainerDefaultResources()
        ItemContainerType.CONTAINER_ALTERNATIVE -> getIllustrativeItemIconContainerAlternativeResources()
        // NO_CONTAINER returns the bare shape at 24 by 24, the same item size as the alternative
        // container but with no border or container size.
        ItemContainerType.NO_CONTAINER -> getIllustrativeItemIconNoContainerResources()
    }

/**
 * Resources of an illustrative item
 *
 * @param type Type of item
 *
 * @param containerType Type of container for the item
 *
 * @param isCardOn Specific for cards when variant is CARD, if the card is on or off
 */
@Composable
internal fun getIllustrativeItemResources(
    type: IllustrativeItemType,
    containerType: ItemContainerType,
    isCardOn: Boolean,
): IllustrativeItemResources =
    when (type) {
        IllustrativeItemType.ICON -> getIllustrativeItemIconResources(containerType)

        // A picto is always bare at 48 by 48, and containerType is not passed, so asking for a
        // container has no effect for this type.
        IllustrativeItemType.PICTO -> getIllustrativeItemPictoResources()

        IllustrativeItemType.CARD -> getIllustrativeItemCardResources(isCardOn)

        IllustrativeItemType.OTHER -> getIllustrativeItemOtherResources()
    }

/**
 * Icon item without container
 */
@Composable
private fun getIllustrativeItemIconNoContainerResources() = IllustrativeItemResources.IllustrativeItemNoContainerResources(
    itemHeight = 24,
    itemWidth = 24,
)

/**
 * Same 24 by 24 bare size as an icon without a container, but built by its own function.
 */
@Composable
private fun getIllustrativeItemOtherResources(): IllustrativeItemResources.IllustrativeItemNoContainerResources =
    IllustrativeItemResources.IllustrativeItemNoContainerResources(
        itemHeight = 24,
        itemWidth = 24,
    )

@Composable
private fun getIllustrativeItemPictoResources(): IllustrativeItemResources.IllustrativeItemNoContainerResources =
    IllustrativeItemResources.IllustrativeItemNoContainerResources(
        itemHeight = 48,
        itemWidth = 48,
    )
