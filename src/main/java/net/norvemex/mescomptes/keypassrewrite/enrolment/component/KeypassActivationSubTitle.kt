/*
 * Draws a full-width banner in the accent colour. It holds the step label in a white circle on the
 * left, followed by the subtitle text in white. Both texts are vertically centred in the row.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import fr.lorveto.compose.legacyui.theme.LegacySubtitleTheme
import fr.lorveto.compose.legacyui.utils.colorAccent
import net.norvemex.mescomptes.R

@Composable
fun KeypassActivationSubTitle(modifier: Modifier = Modifier, step: String, text: String) {
    // The caller's modifier comes first, so any padding it adds stays outside the accent
    // background.
    Row(modifier = modifier
        .fillMaxWidth()
        .background(colorAccent())) {

        // Padding comes before size and background, so a 34dp white circle sits 10dp inside a 54dp
        // slot (10 + 34 + 10).
        Box(modifier = Modifier
            .padding(10.dp)
            .size(34.dp)
            .background(
                colorResource(R.color.white),
                shape = CircleShape
            )) {

            // The accent text on white reverses the banner colours so the step label stands out in
            // the circle.
            Text(
                text = step,
                modifier = Modifier.align(Alignment.Center),
                style = AppTheme.textStyle,
                color = colorAccent()
            )

        }

        // The 10dp vertical padding matches the circle's padding, so one line of text stays within
        // the 54dp slot.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(vertical = 10.dp),
            style = LegacySubtitleTheme.textStyle,
            color = colorResource(R.color.white)
        )
    }
}
