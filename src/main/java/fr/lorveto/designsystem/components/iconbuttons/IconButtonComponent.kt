/*
 * Draws a 24dp icon button in four public flavours, each a thin wrapper that forwards its
 * arguments to one private implementation with a fixed reversed flag and variant. The
 * implementation reads press and hover state from the interaction source and picks the icon tint
 * from three colour helpers. It then wires that same source into a clickable box with an unbounded
 * ripple, so the tint and the ripple follow the same interactions.
 */
package fr.lorveto.designsystem.components.iconbuttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

object IconButtonComponent {

    /**
     * Icon button rendered within a reversed surface.
     *
     * Default interactionSource is remembered internally; override to drive
     * hover/press state from outside.
     */
    @Composable
    fun Reversed(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int,
        enabled: Boolean,
        contentDescription: String? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
        // Only this entry point sets reversed to true. Variant keeps its BRAND default, so every
        // reversed button is coloured with the BRAND variant.
        IconButtonImpl(modifier, iconRes, enabled, reversed = true, interactionSource = interactionSource, onClick = onClick, contentDescription = contentDescription)
    }

    /**
     * Brand-variant icon button.
     * Default interactionSource is remembered internally; override to drive
     * hover/press state from outside.
     */
    @Composable
    fun Brand(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int,
        enabled: Boolean,
        contentDescription: String? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
        // Relies on both implementation defaults: reversed is false and variant is BRAND.
        IconButtonImpl(modifier, iconRes, enabled, interactionSource = interactionSource, onClick = onClick, contentDescription = contentDescription)
    }

    /**
     * Neutral-variant icon button.
     * Default interactionSource is remembered internally; override to drive
     * hover/press state from outside.
     */
    @Composable
    fun Neutral(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int,
        enabled: Boolean,
        contentDescription: String? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
        // Same as Brand except for the variant; reversed stays false here and in Subdued.
        IconButtonImpl(modifier, iconRes, enabled, variant = IconButtonVariant.NEUTRAL, interactionSource = interactionSource, onClick = onClick, contentDescription = contentDescription)
    }

    /**
     * Subdued-variant icon button.
     * Default interactionSource is remembered internally; override to drive
     * hover/press state from outside.
     */
    @Composable
    fun Subdued(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int,
        enabled: Boolean,
        contentDescription: String? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
        IconButtonImpl(modifier, iconRes, enabled, variant = IconButtonVariant.SUBDUED, interactionSource = interactionSource, onClick = onClick, contentDescription = contentDescription)
    }

    @Composable
    private fun IconButtonImpl(
        modifier: Modifier = Modifier,
        @DrawableRes iconRes: Int,
        enabled: Boolean,
        reversed: Boolean = false,
        variant: IconButtonVariant = IconButtonVariant.BRAND,
        contentDescription: String? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit
    ) {
        // The same interactionSource is passed to clickable below, so presses and hovers on this
        // box feed these states. A caller-supplied source also reflects anything the caller emits
        // into it.
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()

        // Pressed takes precedence over hovered when picking the icon tint
        val tint: Color = when {
            // enabled, reversed and variant reach each colour helper unchanged. For example, when
            // a pointer is both hovering and pressing, both flags are true and this branch wins.
            isPressed -> onPressedIconButtonsColor(enabled, reversed, variant)
            isHovered -> onHoverIconButtonsColor(enabled, reversed, variant)
            else      -> iconButtonsColor(enabled, reversed, variant)
        }

        // The touch target is the fixed 24dp box. The ripple is unbounded with a 20dp radius, so
        // it spreads 8dp past each edge (20 minus half of 24). When enabled is false, this
        // clickable ignores clicks and emits no press or hover, so the tint stays on the resting
        // colour.
        Box(
            modifier = modifier
                .size(24.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = false,
                        radius = 40.dp / 2
                    ),
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center
        ) {
            // fillMaxWidth stretches the painter across the box's 24dp width. A null
            // contentDescription leaves the icon without a spoken label, while the Button role set
            // on the box still applies.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxWidth(),
                tint = tint,
            )
        }
    }

    /**
     * Only affects colour: the chosen value goes straight to the three colour helpers and changes
     * nothing in size or ripple.
     */
    enum class IconButtonVariant {
        BRAND,
        NEUTRAL,
        SUBDUED
    }

}
