/*
 * Draws a white assistance section with a buoy icon beside a title, a grey description, and then
 * an elevated card. The card holds a row with an action label and a right arrow, and tapping that
 * row calls onEntryClick. The composable keeps no state of its own. Callers supply the outer
 * modifier and the click action, which does nothing unless a callback is given.
 */
package net.norvemex.mescomptes.assistance.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import net.norvemex.mescomptes.R

@Composable
fun AssistanceEntryScreen(
    modifier: Modifier = Modifier,
    onEntryClick: () -> Unit = {}
) {
    // Modifier order matters here. The 24dp top padding comes before background, so it stays
    // outside the white area as a gap. The later 16dp horizontal and 24dp vertical padding insets
    // the content inside the white area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .background(color = colorResource(id = R.color.white))
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.ic_buoy),
                contentDescription = null,
                tint = colorResource(id = R.color.lightBlueGreen)
            )
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(R.string.assistance_entry_title),
                color = colorResource(id = R.color.mineShaft),
                style = LegacyTextStyles.titleStyle
            )
        }
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.assistance_entry_description),
            color = colorResource(id = R.color.doveGray),
            style = AppTheme.bodyStyle

        )
        // The card gives the action its own white surface with a 4dp shadow, spans the full column
        // width and sits 16dp below the description.
        Card(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            backgroundColor = colorResource(id = R.color.white),
            elevation = 4.dp
        ) {
            // Because clickable comes after padding(16.dp), the tap area is only the region inside
            // that 16dp inset, not the whole card.
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .clickable(onClick = onEntryClick)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the label all the width left over after the icon, which pushes
                // the arrow to the right end of the row.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = stringResource(R.string.assistance_entry_action),
                    color = colorResource(id = R.color.mineShaft),
                    style = LegacyTextStyles.button
                )
                Icon(
                    tint = colorResource(id = R.color.slightlyGrey),
                    painter = painterResource(id = R.drawable.ic_right_arrow_grey),
                    contentDescription = null
                )
            }
        }
    }
}
