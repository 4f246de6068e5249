/*
 * Groups composables that each forward text, modifier and click handler to MCBaseButton and differ
 * only in the extra arguments they fill: enablement and interaction source, a start or end icon
 * painter, or a background and content colour pair. Nothing here holds state. Colours are looked
 * up from resources or colorPrimary() during composition, and every other look comes from
 * MCBaseButton.
 */
package fr.lorveto.compose.legacyui.composable.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import fr.lorveto.compose.legacyui.utils.colorPrimary
import fr.lorveto.resources.common.CommonColorIds
import fr.lorveto.resources.mc.McDrawables

/**
 * Thin Compose wrappers that pick colours and icon slots, then delegate all layout and styling to
 * MCBaseButton.
 */
object MCButtons {

    /**
     * Only this variant exposes enabled and interactionSource; the others take whatever
     * MCBaseButton defaults to.
     */
    @Composable
    fun PrimaryButton(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: (() -> Unit) = {}
    ) {
        // The same interactionSource instance is handed on, so a caller that passes its own can
        // observe this button's press and focus interactions. The default is created in remember,
        // so it survives recomposition instead of being replaced on each pass.
        MCBaseButton(
            modifier = modifier,
            text = text,
            enabled = enabled,
            interactionSource = interactionSource,
            onClick = onClick
        )
    }

    /**
     * Each icon variant fills a single slot and leaves the other slot and both colours to
     * MCBaseButton.
     */
    @Composable
    fun PrimaryButtonWithStartIcon(
        modifier: Modifier = Modifier,
        text: String,
        iconStart: Painter,
        onClick: (() -> Unit) = {}
    ) {
        MCBaseButton(
            modifier = modifier,
            text = text,
            startIcon = iconStart,
            onClick = onClick
        )
    }

    @Composable
    fun PrimaryButtonWithEndIcon(
        modifier: Modifier = Modifier,
        text: String,
        iconEnd: Painter,
        onClick: (() -> Unit) = {}
    ) {
        MCBaseButton(
            modifier = modifier,
            text = text,
            endIcon = iconEnd,
            onClick = onClick
        )
    }

    /**
     * Colours are set explicitly here, unlike the primary variants, which take MCBaseButton's
     * colour defaults.
     */
    @Composable
    fun GreyButton(
        modifier: Modifier = Modifier,
        text: String,
        onClick: (() -> Unit) = {}
    ) {
        // Both ids go through colorResource on every composition, so the values come from the
        // current context's resources.
        MCBaseButton(
            modifier = modifier,
            text = text,
            backgroundColor = colorResource(McDrawables.greyButtonBackground),
            contentColor = colorResource(McDrawables.greyButtonContent),
            onClick = onClick
        )
    }

    @Composable
    fun WhiteButton(
        modifier: Modifier = Modifier,
        text: String,
        onClick: (() -> Unit) = {}
    ) {
        // The background is a theme-derived colour from colorPrimary(), not a resource id, and the
        // content colour comes from CommonColorIds.thirdResourceId.
        MCBaseButton(
            modifier = modifier,
            text = text,
            backgroundColor = colorPrimary(),
            contentColor = colorResource(CommonColorIds.thirdResourceId),
            onClick = onClick
        )
    }
}
