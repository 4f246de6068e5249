/*
 * Offers two radio button entry points that differ only in palette, and both delegate to a private
 * Base that wraps the Material 3 RadioButton. Base reads pressed and hovered state from the
 * interaction source and picks a color set on each recomposition. The same interaction source is
 * passed to RadioButton, so its press and hover events feed back into that choice.
 */
package fr.lorveto.designsystem.components.radiobutton

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object RadioButtonsComponent {
    /**
     * Calls Base without isDefault, so its default of true selects the default palette.
     */
    @Composable
    fun Default(
        modifier: Modifier = Modifier,
        selected: Boolean,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        enabled: Boolean = true,
        onClick: (() -> Unit)? = null,
    ) = Base(
        modifier = modifier,
        selected = selected,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick
    )

    /**
     * Differs from Default only by passing isDefault = false, which selects the reversed palette.
     */
    @Composable
    fun Reverse(
        modifier: Modifier = Modifier,
        selected: Boolean,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        enabled: Boolean = true,
        onClick: (() -> Unit)? = null,
    ) = Base(
        modifier = modifier,
        selected = selected,
        interactionSource = interactionSource,
        isDefault = false,
        enabled = enabled,
        onClick = onClick
    )


    @Composable
    private fun Base(
        modifier: Modifier = Modifier,
        selected: Boolean,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        isDefault: Boolean = true,
        enabled: Boolean = true,
        onClick: (() -> Unit)? = null,
    ) {
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()

        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = when {
                // Pressed is checked first, so a button that is both pressed and hovered shows
                // pressed colors; hovered colors apply only when the button is not pressed.
                isPressed -> onPressedRadioButtonColors(isDefault)
                isHovered -> onHoverRadioButtonColors(isDefault)
                else -> radioButtonColors(isDefault)
            },
            interactionSource = interactionSource
        )
    }
}
