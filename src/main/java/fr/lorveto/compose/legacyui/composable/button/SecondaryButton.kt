/*
 * Builds a Material OutlinedButton whose border and label both use the accent colour. The label
 * uses LegacyTextStyles.button.
 */
package fr.lorveto.compose.legacyui.composable.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent

/**
 * The tablet screens' second button: an accent outline and label on no fill.
 */
object SecondaryButton {
    /**
     * Content is the entry point that LegacyButtons.SecondaryButton forwards to.
     */
    @Composable
    fun Content(
        modifier: Modifier = Modifier,
        text: String,
        onClick: () -> Unit = {},
    ) {
        // The accent is read once, so the outline and the text get the same colour in one
        // composition.
        val accent = colorAccent()
        // CircleShape gives the button rounded pill ends. The border width is Material's default
        // outlined border size.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            shape = CircleShape,
            border = BorderStroke(ButtonDefaults.OutlinedBorderSize, accent),
        ) {
            // The label is centred, so text that wraps across lines stays centred.
            Text(text = text, color = accent, textAlign = TextAlign.Center, style = LegacyTextStyles.button)
        }
    }
}
