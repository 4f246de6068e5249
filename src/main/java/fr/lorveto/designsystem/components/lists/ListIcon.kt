package fr.lorveto.designsystem.components.lists

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Class that contains every kind of icon a list item can take
 */
sealed interface ListIcon {
    /**
     * Icon shown inside a rounded container
     * @param icon            Icon to be shown on the left
     * @param containerColor  Color of the rounded container around the Icon
     * @param iconColor       Color Filter to be applied to the Icon, may be null
     */
    data class IconWithContainerDefault(
        @DrawableRes val icon: Int, val containerColor: Color, val iconColor: Color?
    ) : ListIcon

    /**
     * Icon shown inside a rounded container
     * @param icon            Icon to be shown on the left
     * @param containerColor  Color of the rounded container around the Icon
     * @param iconColor       OPTIONAL: Color Filter to be applied to the Icon
     */
    data class IconWithContainerAlternative(
        @DrawableRes val icon: Int, val containerColor: Color, val iconColor: Color? = null
    ) : ListIcon


    /**
     * Icon shown without a container
     * @param icon            Icon to be shown on the left
     * @param iconColor       OPTIONAL: Color Filter to be applied to the Icon
     */
    data class IconWithoutContainer(
        @DrawableRes val icon: Int, val iconColor: Color? = null
    ) : ListIcon

    /**
     * Any Other kind of icon that does not fit the previous categories
     */
    data class Other(@DrawableRes val element: Int) : ListIcon

    /**
     * Picto Element as a Painter
     */
    data class Picto(val painter: Painter) : ListIcon

    /**
     * Card icon for the "on" state, taken as a drawable resource id.
     */
    data class CardOn(@DrawableRes val cardIcon: Int) : ListIcon
    /**
     * Card icon for the "off" state, taken as a drawable resource id.
     */
    data class CardOff(@DrawableRes val cardIcon: Int) : ListIcon
}
