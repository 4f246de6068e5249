/*
 * Draws a three-state checkbox in four visual variants, each a thin wrapper that fixes a
 * CheckBoxType and forwards everything else to one shared renderer. The two error variants also
 * attach a content description, read from a string resource, to the caller's modifier. The shared
 * renderer watches the interaction source for press and hover and picks a color set from those
 * flags. It then draws the Material3 TriStateCheckbox with ripple turned off. The same interaction
 * source goes to both the state collectors and the checkbox, so the checkbox's own events drive
 * the color choice.
 */
package fr.lorveto.designsystem.components.checkboxes

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import fr.lorveto.designsystem.R

object TriStateCheckBoxesComponent {

    /**
     * The default interaction source is remembered per call site, so each checkbox tracks its own
     * press and hover state unless the caller shares one.
     */
    @Composable
    fun DefaultTriStateCheckBox(
        modifier: Modifier = Modifier,
        toggleableState: ToggleableState,
        enabled: Boolean,
        onClick: () -> Unit = {},
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    ) {
        MCTriStateCheckBox(
            modifier = modifier,
            toggleableState = toggleableState,
            enabled = enabled,
            checkBoxType = CheckBoxType.DEFAULT,
            onClick = onClick,
            interactionSource = interactionSource
        )
    }

    @Composable
    fun ReverseTriStateCheckBox(
        modifier: Modifier = Modifier,
        toggleableState: ToggleableState,
        enabled: Boolean,
        onClick: () -> Unit = {},
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    ) {
        MCTriStateCheckBox(
            modifier = modifier,
            toggleableState = toggleableState,
            enabled = enabled,
            checkBoxType = CheckBoxType.REVERSE,
            onClick = onClick,
            interactionSource = interactionSource
        )
    }

    /**
     * Behaves like the default variant except for the error color type and the extra accessibility
     * description.
     */
    @Composable
    fun DefaultErrorTriStateCheckBox(
        modifier: Modifier = Modifier,
        toggleableState: ToggleableState,
        enabled: Boolean,
        onClick: () -> Unit = {},
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    ) {
        // Error variants announce the error state to accessibility services
        val errorDescription = stringResource(R.string.checkbox_error_content_description)
        // The semantics block is chained onto the caller's modifier, so the description lands on
        // the same element as the checkbox while keeping any caller modifiers.
        MCTriStateCheckBox(
            modifier = modifier.semantics {
                contentDescription = errorDescription
            },
            toggleableState = toggleableState,
            enabled = enabled,
            checkBoxType = CheckBoxType.DEFAULT_ERROR,
            onClick = onClick,
            interactionSource = interactionSource,
        )
    }

    @Composable
    fun ReverseErrorTriStateCheckBox(
        modifier: Modifier = Modifier,
        toggleableState: ToggleableState,
        enabled: Boolean,
        onClick: () -> Unit = {},
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    ) {
        // Reads the same error description as the default error variant; only the CheckBoxType
        // passed below differs.
        val errorDescription = stringResource(R.string.checkbox_error_content_description)
        MCTriStateCheckBox(
            modifier = modifier.semantics {
                contentDescription = errorDescription
            },
            toggleableState = toggleableState,
            enabled = enabled,
            checkBoxType = CheckBoxType.REVERSE_ERROR,
            onClick = onClick,
            interactionSource = interactionSource,
        )
    }

    /**
     * Callers must pass the interaction source they want observed, since this renderer has no
     * default for it or for onClick.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MCTriStateCheckBox(
        modifier: Modifier = Modifier,
        toggleableState: ToggleableState,
        enabled: Boolean,
        checkBoxType: CheckBoxType,
        onClick: () -> Unit,
        interactionSource: MutableInteractionSource
    ) {
        // These states recompose the checkbox whenever a press or hover interaction starts or ends
        // on the source.
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()
        // Press is checked first, so it wins over hover: a pointer hovering and pressing at once
        // gets the pressed colors, and only an idle checkbox falls back to the base colors.
        val colors = when {
            isPressed -> {
                onPressedCheckBoxColors(checkBoxType)
            }
            isHovered -> {
                onHoverCheckBoxColors(checkBoxType)
            }
            else -> {
                checkBoxColors(checkBoxType)
            }
        }

        // Disable the ripple effect on the checkbox
        CompositionLocalProvider(
            LocalRippleConfiguration provides null,
            content = {
                TriStateCheckbox(
                    modifier = modifier,
                    state = toggleableState,
                    onClick = onClick,
                    enabled = enabled,
                    colors = colors,
                    interactionSource = interactionSource
                )
            }
        )
    }

}
