/*
 * Picks one of two MCBaseButton calls depending on whether the button is highlighted. Both calls
 * pass the same modifier, text, enabled flag and click handler.
 */
package fr.lorveto.compose.legacyui.composable.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.resources.mc.McDrawables

/**
 * The tablet screens' main button: the accent colour once [highlighted], grey before; taps pass
 * only while [enabled].
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    highlighted: Boolean,
    enabled: Boolean,
    onClick: () -> Unit = {},
) {
    // Highlighting only changes colours; enabled is passed on its own, so a highlighted button can
    // still be disabled.
    if (highlighted) {
        MCBaseButton(
            modifier = modifier,
            text = text,
            backgroundColor = colorAccent(),
            enabled = enabled,
            onClick = onClick,
        )
    } else {
        // This branch sets its own content colour, while the accent branch keeps MCBaseButton's
        // default content colour.
        MCBaseButton(
            modifier = modifier,
            text = text,
            contentColor = colorResource(McDrawables.greyButtonContent),
            backgroundColor = colorResource(McDrawables.greyButtonBackground),
            enabled = enabled,
            onClick = onClick,
        )
    }
}
