/*
 * Draws a full-width header row on the accent color: a white rounded badge holding the step label
 * in the accent color, a 12 dp gap, then the title in upper case in the app's white. The caller's
 * modifier comes first in the chain, so any size or offset it sets wraps the row's own width,
 * background and padding.
 */
package net.norvemex.mescomptes.ui.composable.stepper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.utils.colorAccent
import java.util.Locale
import net.norvemex.mescomptes.R

/**
 * This Composable displays a step header with the step number in a rounded box
 * followed by a text to describe the step.
 */
@Composable
fun Stepper(
    modifier: Modifier = Modifier,
    title: String,
    step: String,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(colorAccent())
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 8.dp,
                    bottom = 8.dp,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the width is fixed at 34 dp and the height follows the text. CircleShape rounds
        // each corner by half the shorter side, so a label shorter than 34 dp gives a rounded pill
        // rather than a circle.
        Box(
            modifier =
                Modifier
                    .width(34.dp)
                    .clip(shape = CircleShape)
                    .background(colorResource(android.R.color.white)),
            contentAlignment = Alignment.Center,
        ) {
            // The colors are the inverse of the row: accent text on a white badge.
            Text(
                color = colorAccent(),
                text = step,
                style = AppTheme.caption,
            )
        }
        Spacer(modifier = Modifier.size(12.dp))
        // Upper-casing with Locale.ROOT gives the same result on every device locale, avoiding
        // rules such as the Turkish dotted i. Centering applies only within the text's own bounds,
        // so it shows only when the title wraps.
        Text(
            color = colorResource(id = R.color.white),
            text = title.uppercase(Locale.ROOT),
            style = AppTheme.footnote,
            textAlign = TextAlign.Center,
        )
    }
}
