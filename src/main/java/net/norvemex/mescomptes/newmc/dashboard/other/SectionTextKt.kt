/*
 * Shows a start-aligned section heading in the theme's body1 style, indented by the medium
 * spacing, with a vertical gap below it.
 */
package net.norvemex.mescomptes.newmc.dashboard.other

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

@Composable
fun SectionText(
    modifier: Modifier = Modifier,
    text: String,
    spacing: Dp = GYTheme.spacing.medium.dp
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(start = GYTheme.spacing.medium.dp),
            textAlign = TextAlign.Start,
            style = GYTheme.typography.body1
        )
        // The gap sits under the text inside the column, so spacing sets the distance to whatever
        // follows this heading; it defaults to the medium theme spacing.
        Spacer(modifier = Modifier.height(height = spacing))
    }
}
