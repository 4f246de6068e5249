/*
 * Draws a horizontal row of selectable labels, each shown as a bordered, shadowed card, where the
 * entry at selectedIndex is filled with the selected colors. McToggleButton keeps no selection
 * state of its own: a tap only reports the item's index through onClick, so the caller must pass
 * that index back as selectedIndex for the highlight to move.
 */
package fr.lorveto.compose.legacyui.composable.tabs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.McTypograhy
import fr.lorveto.resources.mc.R

@Composable
fun McToggleButton(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    items: List<String>,
    textStyle: TextStyle = McTypograhy.body(),
    backgroundColor: Color = Color.White,
    unselectedTextColor: Color = colorResource(R.color.Text1),
    selectedBackgroundColor: Color = colorResource(R.color.Primary),
    selectedTextColor: Color = Color.White,
    onClick: (Int) -> Unit
) {
    // Empty indicator and divider lambdas remove the row's underline and bottom line, so each
    // tab's background and text colors are the only sign of selection.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier.clip(RoundedCornerShape(8.dp)),
        backgroundColor = backgroundColor,
        indicator = {},
        divider = {}
    ) {
        // An index matching no item, such as -1 or items.size, leaves every tab unselected; with
        // items ["A", "B"] and selectedIndex 1, only "B" gets selectedBackgroundColor and
        // selectedTextColor.
        items.forEachIndexed { idx, label ->
            val selected = selectedIndex == idx
            // Each item is an elevated, bordered card wrapping the tab
            Surface(
                modifier = Modifier.padding(8.dp),
                shape = RoundedCornerShape(8.dp),
                color = Color.White,
                contentColor = Color.White,
                shadowElevation = 8.dp,
                border = BorderStroke(1.dp, Color.Black)
            ) {
                // The tab's own rounded clip keeps its colored background inside the card's
                // rounded corners, and the fixed 85.dp height sets how tall each card is.
                Tab(
                    selected = selected,
                    onClick = { onClick(idx) },
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .height(85.dp)
                        .background(if (selected) selectedBackgroundColor else backgroundColor),
                    text = {
                        Text(
                            text = label,
                            color = if (selected) selectedTextColor else unselectedTextColor,
                            style = textStyle
                        )
                    }
                )
            }
        }
    }
}
