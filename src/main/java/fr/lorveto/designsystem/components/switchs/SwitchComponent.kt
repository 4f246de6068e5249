/*
 * Exposes two public switch composables that differ only in the color family they request. Both
 * forward to one private implementation. That implementation reads press and hover state from the
 * interaction source, chooses colors from that state, and passes the same source to the Material3
 * Switch. The switch itself therefore emits the interactions that drive its own colors.
 */
package fr.lorveto.designsystem.components.switchs

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * Acts as a namespace for the switch variants, which are called as SwitchComponent.Default and
 * SwitchComponent.Reverse.
 */
public object SwitchComponent {

    /**
     * Component: Switch
     *
     * A switch allows your user to toggle something on or off.
     */
    @Composable
    public fun Default(
        modifier: Modifier = Modifier,
        checked: Boolean,
        enabled: Boolean = true,
        painter: Painter? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onCheckedChange: ((Boolean) -> Unit)? = null
    ) {
        // Fixes the type to DEFAULT and passes every other argument through unchanged.
        SwitchComponent.MCSwitch(
            modifier = modifier,
            checked = checked,
            enabled = enabled,
            type = SwitchType.DEFAULT,
            painter = painter,
            interactionSource = interactionSource,
            onCheckedChange = onCheckedChange,
        )
    }

    /**
     * Component: Reverse Switch
     *
     * A switch allows your user to toggle something on or off.
     */
    @Composable
    public fun Reverse(
        modifier: Modifier = Modifier,
        checked: Boolean,
        enabled: Boolean = true,
        painter: Painter? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onCheckedChange: ((Boolean) -> Unit)? = null
    ) {
        // Same as Default, except that it passes REVERSE.
        SwitchComponent.MCSwitch(
            modifier = modifier,
            checked = checked,
            enabled = enabled,
            type = SwitchType.REVERSE,
            painter = painter,
            interactionSource = interactionSource,
            onCheckedChange = onCheckedChange,
        )
    }

    /**
     * Shared implementation. The type chooses the color family and the interaction state chooses
     * the variant within it.
     */
    @Composable
    private fun MCSwitch(
        modifier: Modifier,
        checked: Boolean,
        enabled: Boolean,
        type: SwitchType,
        painter: Painter? = null,
        interactionSource: MutableInteractionSource,
        onCheckedChange: ((Boolean) -> Unit)? = null
    ) {
        // These delegated states cause a recomposition whenever the source emits press or hover
        // interactions, so the colors update live.
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()
        // Press is checked first: a hovered switch that is also pressed gets the pressed colors,
        // and with neither active it falls through to the rest colors.
        val colors = when {
            isPressed -> onPressSwitchColors(type)
            isHovered -> onHoverSwitchColors(type)
            else -> switchColors(type)
        }

        // The interactionSource passed here must be the one observed above, or press and hover
        // would never register. With onCheckedChange null, Material3 shows the switch but does not
        // make it toggleable.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = enabled,
            interactionSource = interactionSource,
            colors = colors,
            thumbContent = if (painter != null) {
                { Icon(painter = painter, contentDescription = null) }
            } else {
                // Without a painter the thumb has no content. A given painter is drawn as a
                // decorative icon with no content description.
                null
            }
        )
    }

    /**
     * Internal, so outside callers choose a variant only through Default or Reverse.
     */
    internal enum class SwitchType {
        DEFAULT,
        REVERSE
    }
}
