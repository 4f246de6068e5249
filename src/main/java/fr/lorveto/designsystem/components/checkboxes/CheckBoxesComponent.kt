/*
 * Renders checkboxes in four fixed styles. Default, DefaultError, Reverse and ReverseError each
 * pass a fixed CheckBoxType to MCCheckBox, and the two error variants also add an accessibility
 * description. MCCheckBox reads pressed and hovered state from the interaction source it is given
 * and picks a color set from that state. It then draws a Material3 Checkbox with the same
 * interaction source, so the checkbox's own touches and hovers drive the color choice. The caller
 * holds the checked state.
 */
package fr.lorveto.designsystem.components.checkboxes

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import fr.lorveto.designsystem.R

object CheckBoxesComponent {
    /**
     * Nothing here stores checked, so the box only toggles if the caller updates checked from
     * onCheckedChange. The default interaction source is remembered at each call site, so each
     * checkbox tracks its own press and hover.
     */
    @Composable
    fun Default(
        modifier: Modifier = Modifier,
        onCheckedChange: ((Boolean) -> Unit)? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        checked: Boolean,
        enabled: Boolean = true
    ) {
        MCCheckBox(
            modifier = modifier,
            checked = checked,
            enabled = enabled,
            type = CheckBoxType.DEFAULT,
            onCheckedChange = onCheckedChange,
            interactionSource = interactionSource
        )
    }

    /**
     * Same as Default, except that it adds an error content description to the caller's modifier
     * so accessibility services announce it.
     */
    @Composable
    fun DefaultError(
        modifier: Modifier = Modifier,
        onCheckedChange: ((Boolean) -> Unit)? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        checked: Boolean,
        enabled: Boolean = true
    ) {
        // The string is read here because the semantics block below is not composable and cannot
        // call stringResource itself.
        val accessibilityContentDescription = stringResource(R.string.error)
        MCCheckBox(
            modifier = modifier.semantics {
                contentDescription = accessibilityContentDescription
            },
            checked = checked,
            enabled = enabled,
            type = CheckBoxType.DEFAULT_ERROR,
            onCheckedChange = onCheckedChange,
            interactionSource = interactionSource
        )
    }

    /**
     * Same contract as Default, styled with the REVERSE type.
     */
    @Composable
    fun Reverse(
        modifier: Modifier = Modifier,
        onCheckedChange: ((Boolean) -> Unit)? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        checked: Boolean,
        enabled: Boolean = true
    ) {
        MCCheckBox(
            modifier = modifier,
            checked = checked,
            enabled = enabled,
            type = CheckBoxType.REVERSE,
            onCheckedChange = onCheckedChange,
            interactionSource = interactionSource
        )
    }

    /**
     * Mirrors DefaultError for the REVERSE_ERROR type, with the same captured error description.
     */
    @Composable
    fun ReverseError(
        modifier: Modifier = Modifier,
        onCheckedChange: ((Boolean) -> Unit)? = null,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        checked: Boolean,
        enabled: Boolean = true
    ) {
        val accessibilityContentDescription = stringResource(R.string.error)
        MCCheckBox(
            modifier = modifier.semantics {
                contentDescription = accessibilityContentDescription
            },
            checked = checked,
            enabled = enabled,
            type = CheckBoxType.REVERSE_ERROR,
            onCheckedChange = onCheckedChange,
            interactionSource = interactionSource
        )
    }

    /**
     * Public, so callers can pass any CheckBoxType directly; the named variants above only fix the
     * type and the error semantics.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MCCheckBox(
        modifier: Modifier = Modifier,
        checked: Boolean,
        enabled: Boolean,
        type: CheckBoxType,
        onCheckedChange: ((Boolean) -> Unit)?,
        interactionSource: MutableInteractionSource
    ) {

        // These states recompose this function whenever a press or hover starts or ends on the
        // source that is passed to Checkbox below.
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()

        // Pressed wins over hovered. A pointer that hovers and then presses gets the pressed
        // colors, and returns to the hover colors once released.
        val colors = when {
            isPressed -> {
                onPressedCheckBoxColors(type)
            }
            isHovered -> {
                onHoverCheckBoxColors(type)
            }
            else -> {
                checkBoxColors(type)
            }
        }
        // Replaces the default ripple so the checkbox shows no ripple effect
        CompositionLocalProvider(LocalRippleConfiguration provides null) {
            // When onCheckedChange is null, the Material3 Checkbox does not respond to clicks and
            // only shows the checked value.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = modifier,
                enabled = enabled,
                colors = colors,
                interactionSource = interactionSource,
            )
        }
    }
}
