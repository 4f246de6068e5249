/*
 * Draws a small pill-shaped label with uppercase white text on a background chosen from an
 * explicit color, a checked flag, or a pending default.
 */
package net.norvemex.mescomptes.keypassrewrite.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.utils.colorAccent
import net.norvemex.mescomptes.R
import java.util.Locale

@Composable
fun KeypassChipText(
    modifier: Modifier = Modifier,
    color: Color? = null,
    isChecked: Boolean? = null,
    text: String
) {
    // An explicit color wins. Otherwise the flag decides: true gives the accent color and false
    // gives refusedColor. Only when both are null is pendingColor used. For example, color = null
    // with isChecked = false yields refusedColor.
    val chipColor = color ?: isChecked?.let {
        if (it) colorAccent()
        else colorResource(id = R.color.refusedColor)
    } ?: run {
        colorResource(id = R.color.pendingColor)
    }
    // The background comes after the caller's modifier, so any padding the caller passes lies
    // outside the colored pill.
    val mergedModifier = modifier.background(chipColor, CircleShape)

    Box(
        modifier = mergedModifier
    ) {
        // Locale.ROOT keeps the uppercasing the same whatever the device language is.
        Text(
            text = text.uppercase(Locale.ROOT),
            Modifier.padding(
                horizontal = 8.dp,
                vertical = 2.dp
            ),
            color = colorResource(id = R.color.white),
            style = AppTheme.smallBold
        )
    }
}
