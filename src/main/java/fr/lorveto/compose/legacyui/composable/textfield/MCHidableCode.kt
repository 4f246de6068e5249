/*
 * Renders a code as a centred row of rounded boxes, one per character, where MCHidableCode splits
 * the string and passes each character to MCCode with one shared visibility flag that decides
 * whether it is drawn or the box stays blank.
 */
package fr.lorveto.compose.legacyui.composable.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.MCTypography
import fr.lorveto.resources.mc.McColors

@Composable
internal fun MCHidableCode(
    modifier: Modifier = Modifier,
    number: String,
    visible: Boolean,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color.Transparent,
            ),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Each character gets 8dp on both sides, so neighbouring boxes sit 16dp apart and the
        // outer ones 8dp in from the edge; an empty string yields an empty row.
        number.forEach {
            Spacer(modifier = Modifier.width(8.dp))
            MCCode(number = it.toString(), visible = visible)
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

@Composable
internal fun MCCode(
    number: String,
    visible: Boolean,
) {
    // Clipping comes before the background so the fill takes the 5dp rounded corners; every box is
    // a fixed 48 by 56dp whatever the character.
    Box(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    size = 5.dp
                )
            )
            .height(56.dp)
            .width(48.dp)
            .background(
                color = colorResource(id = McColors.background_default_3),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Hiding swaps in an empty string instead of dropping the Text, so the box keeps its size
        // and colour and only the character vanishes.
        Text(
            text = if (visible) number else "",
            style = MCTypography.headline1,
            textAlign = TextAlign.Center,
            color = colorResource(
                id = McColors.content_focused,
            ),
        )
    }
}
