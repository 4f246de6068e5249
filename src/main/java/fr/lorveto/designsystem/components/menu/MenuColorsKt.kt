package fr.lorveto.designsystem.components.menu

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Chooses the menu colors applied to the menu component between inactive, active mode and items type.
 *
 * @param selected true if the current component is selected
 * @param isActive true if the current component is active
 *
 * @return the menu colors to apply for this mode and this item type
 *
 * @see MenuColors
 */
@Composable
internal fun getMenuColors(selected: Boolean, isActive: Boolean): MenuColors {
  // The active flag is checked first, and selected only picks the opacity within that mode, so an
  // inactive item never takes the active title opacity.
  return if (isActive) getActiveMenuColors(selected) else getInactiveMenuColors(selected)
}

/**
 * The only difference from the inactive set is the unselected title, which uses
 * activeUnselectedTitle instead of unselected; the icons and the container match in both modes.
 */
@Composable
fun getActiveMenuColors(selected: Boolean): MenuColors {
    return MenuColors(
            title =
            GYTheme.colorAliases.menuTitle
                    .copy(if (selected) GYTheme.opacity.selected else GYTheme.opacityAlias.activeUnselectedTitle),
            leftIcon =
            GYTheme.colorAliases.menuLeftIcon
                    .copy(if (selected) GYTheme.opacity.selected else GYTheme.opacityAlias.unselected),
            selectionIcon =
            GYTheme.colorAliases.menuSelectionIcon
                    .copy(if (selected) GYTheme.opacity.selected else GYTheme.opacityAlias.unselected),
            containerBackgroundColor = GYTheme.colorAliases.menuContainerBackground
    )
}

/**
 * Every part takes the same opacity choice here, and the container background ignores selected.
 */
@Composable
fun getInactiveMenuColors(selected: Boolean): MenuColors {
    return MenuColors(
            title =
            GYTheme.colorAliases.menuTitle
                    .copy(if (selected) GYTheme.opacity.selected else GYTheme.opacityAlias.unselected),
            leftIcon =
            GYTheme.colorAliases.menuLeftIcon
                    .copy(if (selected) GYTheme.opacity.selected else GYTheme.opacityAlias.unselected),
            selectionIcon =
            GYTheme.colorAliases.menuSelectionIcon
                    .copy(if (selected) GYTheme.opacity.selected else GYTheme.opacityAlias.unselected),
            containerBackgroundColor = GYTheme.colorAliases.menuContainerBackground
    )
}

/**
 * Returns the menu item colors depending on the menu item's selection state.
 *
 * @return the menu colors to apply depending on the menu item's selection state.
 *
 * @see MenuColors
 */
@Composable
fun getHoveredMenuColors(selected: Boolean): MenuColors {
    // Unlike the resting states, the selection icon and the container switch to hovered color
    // aliases, and the container color depends on selected instead of an opacity.
    return MenuColors(
            title =
            GYTheme.colorAliases.menuTitle

                    .copy(if (selected) GYTheme.opacityAlias.hoveredSelected else GYTheme.opacityAlias.hovered),
            leftIcon =
            GYTheme.colorAliases.menuLeftIcon

                    .copy(if (selected) GYTheme.opacityAlias.hoveredSelected else GYTheme.opacityAlias.hovered),
            selectionIcon =
            GYTheme.colorAliases.menuSelectionIconHovered

                    .copy(if (selected) GYTheme.opacityAlias.hoveredSelected else GYTheme.opacityAlias.hovered),
            containerBackgroundColor =
            if (selected) GYTheme.colorAliases.menuContainerBackgroundHoveredSelected else GYTheme.colorAliases.menuContainerBackgroundHovered
    )
}

/**
 * Returns the menu item colors depending on the menu item's selection state.
 *
 * @param selected true if the current component is selected
 *
 * @return the menu colors to apply depending on the menu item's selection state.
 *
 * @see MenuColors
 */
@Composable
fun getPressedMenuColors(selected: Boolean): MenuColors {
    // This follows the hovered set step for step, with pressed aliases and pressed opacities in
    // place of hovered ones, so changes to one set likely apply to the other.
    return MenuColors(
            title =
            GYTheme.colorAliases.menuTitle

                    .copy(if (selected) GYTheme.opacityAlias.pressedSelected else GYTheme.opacityAlias.pressed),
            leftIcon =
            GYTheme.colorAliases.menuLeftIcon

                    .copy(if (selected) GYTheme.opacityAlias.pressedSelected else GYTheme.opacityAlias.pressed),
            selectionIcon =
            GYTheme.colorAliases.menuSelectionIconPressed

                    .copy(if (selected) GYTheme.opacityAlias.pressedSelected else GYTheme.opacityAlias.pressed),
            containerBackgroundColor =
            if (selected) GYTheme.colorAliases.menuContainerBackgroundPressedSelected else GYTheme.colorAliases.menuContainerBackgroundPressed
    )
}
