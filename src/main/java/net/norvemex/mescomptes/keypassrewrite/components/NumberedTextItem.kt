/*
 * Renders a numbered list entry in one row. The number string sits centred in a 30dp circle, with
 * the circle's fill and the number's color taken from theme attributes. The label follows in black
 * at body size.
 */
package net.norvemex.mescomptes.keypassrewrite.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.utils.resolveColorAttribute
import net.norvemex.mescomptes.R

@Composable
fun NumberedTextItem(
    modifier: Modifier = Modifier,
    label: String,
    number: String,
) {
    Row(
        modifier = modifier,
    ) {
        // The Row uses its default top alignment, so the circle lines up with the top of the label
        // rather than its middle; the label starts 16dp after the circle.
        Box(
            modifier = Modifier
                .size(30.dp)
                .background(
                    color = resolveColorAttribute(R.attr.colorAccentLight),
                    shape = CircleShape
                ),
        ) {
            // The Box limits this Text to 30dp in width, so a long number string wraps inside the
            // circle instead of widening it.
            Text(
                text = number,
                color = resolveColorAttribute(R.attr.colorBurgerMenu),
                modifier = Modifier.align(Alignment.Center),
                style = AppTheme.bodyXsmallStyle()
            )
        }
        Text(
            text = label,
            modifier = Modifier.padding(start = 16.dp),
            color = colorResource(R.color.black),
            style = AppTheme.bodyStyle
        )
    }
}
