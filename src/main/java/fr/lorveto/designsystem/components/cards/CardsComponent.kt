/*
 * Draws design system cards. Default and Alternative take their colour set and border width from
 * the theme, then pass everything to one private Card. Card picks its colours from the enabled
 * flag and the interaction source, and adds clicking only when an onClick is given. The same
 * interaction source both receives the card's clicks and drives its pressed and hovered colours,
 * so passing a shared source lets the caller observe or drive those states.
 */
package fr.lorveto.designsystem.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Cards: a rounded, bordered container around [content], coloured by its state (resting, hovered,
 * pressed, disabled), with the paddings chosen by the caller. A card with an onClick is clickable.
 */
object CardsComponent {

    /**
     * Uses the default colour set and the theme's card border width; the interaction source is
     * remembered per call site unless the caller supplies one.
     */
    @Composable
    fun Default(
        modifier: Modifier = Modifier,
        horizontalPadding: HorizontalPadding = HorizontalPadding.HorizontalPaddingMedium,
        verticalPadding: VerticalPadding = VerticalPadding.VerticalPaddingNormal,
        borderRadius: BorderRadius = BorderRadius.BorderRadiusMedium,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: (() -> Unit)? = null,
        content: @Composable () -> Unit,
    ) = Card(
        modifier = modifier,
        resources = CardComponentResources.default(
            verticalPadding = verticalPadding,
            horizontalPadding = horizontalPadding,
            borderRadius = borderRadius,
            borderWidth = GYTheme.borderWidthAlias.cardBorderWidth,
        ),
        enabled = enabled,
        interactionSource = interactionSource,
        onClick = onClick,
        content = content,
    )

    /**
     * Takes the same parameters and follows the same flow as Default, and differs only in the
     * alternative colour set and the alternative card border width.
     */
    @Composable
    fun Alternative(
        modifier: Modifier = Modifier,
        horizontalPadding: HorizontalPadding = HorizontalPadding.HorizontalPaddingMedium,
        verticalPadding: VerticalPadding = VerticalPadding.VerticalPaddingNormal,
        borderRadius: BorderRadius = BorderRadius.BorderRadiusMedium,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: (() -> Unit)? = null,
        content: @Composable () -> Unit,
    ) = Card(
        modifier = modifier,
        resources = CardComponentResources.alternative(
            verticalPadding = verticalPadding,
            horizontalPadding = horizontalPadding,
            borderRadius = borderRadius,
            borderWidth = GYTheme.borderWidthAlias.cardAlternativeBorderWidth,
        ),
        enabled = enabled,
        interactionSource = interactionSource,
        onClick = onClick,
        content = content,
    )

    @Composable
    private fun Card(
        modifier: Modifier,
        resources: CardComponentData,
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
        onClick: (() -> Unit)?,
        content: @Composable () -> Unit,
    ) {
        // Pressed and hovered are read from interactionSource. With no onClick, nothing in this
        // card feeds that source, so these states change only if the caller emits into it.
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()
        // Disabled wins over pressed, which wins over hovered.
        val (background, border) = when {
            !enabled -> resources.disabledBackgroundColor to resources.disabledBorderColor
            isPressed -> resources.pressedBackgroundColor to resources.pressedBorderColor
            isHovered -> resources.hoveredBackgroundColor to resources.hoveredBorderColor
            else -> resources.defaultBackgroundColor to resources.defaultBorderColor
        }
        val shape = RoundedCornerShape(resources.borderRadius.dp)
        // Without an onClick the card adds no clickable, so it is neither focusable nor clickable
        // and shows no ripple.
        val clickModifier = if (onClick != null) {
            // Takes the same source as the colour state, and takes enabled as well, so a disabled
            // card ignores clicks while still drawing its disabled colours.
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClick = onClick,
            )
        } else {
            Modifier
        }
        // The order of the modifiers matters. clip comes first so the ripple stays inside the
        // rounded shape, and padding comes last so the click area and the ripple cover the whole
        // card while only the content is inset.
        Box(
            modifier = modifier
                .clip(shape)
                .background(background, shape)
                .border(resources.borderWidth.dp, border, shape)
                .then(clickModifier)
                .padding(
                    horizontal = resources.horizontalPadding.dp,
                    vertical = resources.verticalPadding.dp,
                ),
        ) {
            content()
        }
    }
}
