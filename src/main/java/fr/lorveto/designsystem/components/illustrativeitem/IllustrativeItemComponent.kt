/*
 * Draws the design system's illustrative items (icons, cards, pictograms), optionally inside a
 * bordered, rounded container. Each public variant only fixes the type, container style and
 * selection flag, then delegates to Base. Base asks getIllustrativeItemResources for the sizes,
 * border and opacity, then branches on which resources subtype comes back. Container resources
 * produce a sized Box with the image centred inside, and no-container resources produce a bare
 * sized Image.
 */
package fr.lorveto.designsystem.components.illustrativeitem

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Stateless namespace, so every call reads everything it needs from its arguments and the returned
 * resources.
 */
object IllustrativeItemComponent {

    // Shared renderer behind every illustrative item variant
    @Composable
    fun Base(
        modifier: Modifier = Modifier,
        type: IllustrativeItemType,
        containerType: ItemContainerType = ItemContainerType.CONTAINER_DEFAULT,
        iconRes: Int? = null,
        tint: Color? = null,
        containerColor: Color = Color.Unspecified,
        selected: Boolean = true,
        picture: Painter? = null,
    ) {
        // Selection is passed on as isCardOn, so the same flag that adds the cancel overlay can
        // also change the dimensions or opacity that come back.
        val resources = getIllustrativeItemResources(type, containerType, isCardOn = selected)
        // Any resources subtype other than the two handled below falls through to the empty
        // branch, and nothing is drawn.
        when (resources) {
            is IllustrativeItemResources.IllustrativeItemWithContainerResources -> {
                // One shape is shared by background, border and clip so that all three follow the
                // same corner radius.
                val shape = RoundedCornerShape(resources.borderRadius.dp)

                // Size comes first so the background and border fill exactly the container box.
                // The background goes under the border, and the clip comes last so it only trims
                // the children drawn inside the Box.
                val boxModifier = modifier
                    .width(resources.containerWidth.dp)
                    .height(resources.containerHeight.dp)
                    .background(
                        color = containerColor,
                        shape = shape,
                    )
                    .border(
                        width = resources.borderWidth.dp,
                        color = resources.borderColor,
                        shape = shape,
                    )
                    .clip(shape)
                Box(
                    modifier = boxModifier,
                    contentAlignment = Alignment.Center,
                ) {
                    // A null iconRes leaves the container empty apart from any overlay. In this
                    // branch the picture argument is never used.
                    val painter = iconRes?.let { painterResource(it) }
                    if (painter != null) {
                        // Opacity from the resources is applied only here, in the container
                        // branch. A null tint means no colour filter, so the drawable keeps its
                        // own colours.
                        Image(
                            painter = painter,
                            modifier = Modifier
                                .width(resources.itemWidth.dp)
                                .height(resources.itemHeight.dp)
                                .alpha(resources.opacity),
                            contentDescription = null,
                            colorFilter = tint?.let { ColorFilter.tint(it) },
                        )
                    }
                    // The overlay is drawn after the image, so it sits on top of it. It appears
                    // only for an unselected CARD. With CardOff it always appears, and with CardOn
                    // it never does.
                    if (type == IllustrativeItemType.CARD && !selected) {
                        Icon(
                            painter = painterResource(id = fr.lorveto.designsystem.R.drawable.ic_system_cancel_24dp),
                            contentDescription = null,
                        )
                    }
                }
            }
            is IllustrativeItemResources.IllustrativeItemNoContainerResources -> {
                // PICTO uses only the picture and ignores iconRes; every other type uses only
                // iconRes. For example, Picto(picture = p) draws p, while
                // IconWithoutContainer(iconRes = r) loads r.
                val imgPainter = if (type == IllustrativeItemType.PICTO) picture else iconRes?.let { painterResource(id = it) }
                // If the chosen source is null, nothing is drawn, not even an empty box.
                if (imgPainter != null) {
                    Image(
                        painter = imgPainter,
                        modifier = modifier.width(resources.itemWidth.dp)
                            .height(resources.itemHeight.dp),
                        colorFilter = tint?.let { ColorFilter.tint(it) },
                        contentDescription = null,
                    )
                }
            }
            else -> {}
        }
    }

    //////////// Illustrative items /////////////////

    @Composable
    fun IconWithContainerDefault(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int,
        containerColor: Color,
        tint: Color? = null,
    ) {
        // The caller must supply containerColor, because the Base default is Color.Unspecified.
        Base(
            modifier = modifier,
            type = IllustrativeItemType.ICON,
            containerType = ItemContainerType.CONTAINER_DEFAULT,
            iconRes = iconRes,
            tint = tint,
            containerColor = containerColor,
        )
    }

    @Composable
    fun IconWithContainerAlternative(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int,
        containerColor: Color,
        tint: Color? = null,
    ) {
        Base(
            modifier = modifier,
            type = IllustrativeItemType.ICON,
            containerType = ItemContainerType.CONTAINER_ALTERNATIVE,
            iconRes = iconRes,
            tint = tint,
            containerColor = containerColor,
        )
    }

    /**
     * No containerColor is passed, so the colour is left to the resources lookup.
     */
    @Composable
    fun IconWithoutContainer(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int,
        tint: Color? = null,
    ) {
        Base(
            modifier = modifier,
            type = IllustrativeItemType.ICON,
            containerType = ItemContainerType.NO_CONTAINER,
            iconRes = iconRes,
            tint = tint,
        )
    }

    /**
     * CardOn and CardOff pass no tint or container colour, so Base's defaults apply. They differ
     * only in the selected flag.
     */
    @Composable
    fun CardOn(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int,
    ) {
        Base(
            modifier = modifier,
            type = IllustrativeItemType.CARD,
            selected = true,
            iconRes = iconRes,
        )
    }

    @Composable
    fun CardOff(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int,
    ) {
        Base(
            modifier = modifier,
            type = IllustrativeItemType.CARD,
            selected = false,
            iconRes = iconRes,
        )
    }

    /**
     * The containerType default is CONTAINER_DEFAULT, so which branch draws it depends on what the
     * resources lookup returns for OTHER.
     */
    @Composable
    fun Other(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int,
    ) {
        Base(
            modifier = modifier,
            type = IllustrativeItemType.OTHER,
            iconRes = iconRes,
        )
    }

    /**
     * Picto gives no iconRes, so it draws something only when the resources for PICTO take the
     * no-container branch.
     */
    @Composable
    fun Picto(
        modifier: Modifier = Modifier,
        picture: Painter,
    ) {
        Base(
            modifier = modifier,
            type = IllustrativeItemType.PICTO,
            picture = picture,
        )
    }
}
