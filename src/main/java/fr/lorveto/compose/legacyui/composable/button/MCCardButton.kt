/*
 * Draws a white card with elevation 2dp that acts as one tappable row: an optional small icon
 * followed by a label in the primary colour. The click handler is attached to the card, so the
 * icon and the label share one touch target. The row stretches to the card's width.
 */
package fr.lorveto.compose.legacyui.composable.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.MediumTextStyle
import fr.lorveto.compose.legacyui.utils.colorPrimary

@Composable
fun MCCardButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter? = null,
    onClick: () -> Unit,
) {
    // clickable is chained after the caller's modifier. Any padding the caller adds therefore sits
    // outside the click target, while the 16dp and 12dp inner padding stays inside it.
    Card(
        modifier = modifier
            .clickable(onClick = onClick),
        backgroundColor = Color.White,
        elevation = 2.dp
    ) {
        // Padding comes before fillMaxWidth, so the row still spans the full card width and its
        // content is inset 16dp on each side.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null icon nothing is emitted and the label starts at the 16dp inset.
            // Otherwise the 18dp image plus its 6dp end padding pushes the label 24dp further
            // right.
            icon?.let {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative and read only the label.
                Image(
                    modifier = Modifier
                        .padding(
                            end = 6.dp
                        )
                        .size(18.dp),
                    painter = it,
                    contentDescription = null
                )
            }

            // The label takes colorPrimary() while the card background stays fixed at Color.White.
            Text(
                text = text,
                color = colorPrimary(),
                style = MediumTextStyle.textStyle,
            )
        }
    }
}
