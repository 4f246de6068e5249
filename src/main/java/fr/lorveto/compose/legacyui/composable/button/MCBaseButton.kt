/*
 * Draws a flat, pill-shaped Material button whose content is one row: an optional start icon, then
 * the text, then an optional end icon. The caller's colors are used as given when the button is
 * enabled, and as half-alpha copies for the disabled container. Icons get the same tint as the
 * text, and clicks default to the shared no-op lambda.
 */
package fr.lorveto.compose.legacyui.composable.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.resources.common.CommonColorIds

/**
 * A button that can have an icon at its start or at its end.
 */
@Composable
fun MCBaseButton(
    modifier: Modifier = Modifier,
    text: String,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    contentColor: Color = colorResource(CommonColorIds.contentColor),
    backgroundColor: Color = colorAccent(),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit = NoOpAction.instance,
) {
    // copy sets alpha to 0.5 rather than scaling it, so an opaque color and one already at 0.2
    // alpha both end at 0.5.
    val middleContentColor = contentColor.copy(alpha = 0.5f)
    val middleBackgroundColor = backgroundColor.copy(alpha = 0.5f)
    // Only the disabled entries take the half-alpha copies; the enabled background is passed
    // unchanged.
    val containerColor = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        disabledBackgroundColor = middleBackgroundColor,
        disabledContentColor = middleContentColor,
    )
    // CircleShape rounds corners by half the shorter side, so a button wider than it is tall
    // becomes a pill.
    val shape = CircleShape
    // Zero for both the default and pressed states keeps the button flat, with no shadow appearing
    // on press.
    val elevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
    )
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        colors = containerColor,
    ) {
        // This padding adds to the content padding Button already applies around its content.
        Row(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icons have no content description, so screen readers announce only the text; the 8dp
            // gap faces the text.
            if (startIcon != null) {
                Image(
                    painter = startIcon,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp),
                    colorFilter = ColorFilter.tint(contentColor),
                )
            }
            Text(
                text = text,
                color = contentColor,
                textAlign = TextAlign.Center,
                style = LegacyTextStyles.button,
            )
            // Mirrors the start icon, with the 8dp gap on its start side.
            if (endIcon != null) {
                Image(
                    painter = endIcon,
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp),
                    colorFilter = ColorFilter.tint(contentColor),
                )
            }
        }
    }
}
