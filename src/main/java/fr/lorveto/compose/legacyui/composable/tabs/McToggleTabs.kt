/*
 * Renders a compact 32.dp-high row of text tabs whose selected entry is filled with
 * selectedBackgroundColor, reporting taps by index through onClick. Selection comes only from
 * selectedIndex, so the caller must feed the clicked index back for the highlight to change.
 */
package fr.lorveto.compose.legacyui.composable.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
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
fun McToggleTabs(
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
    // Only the indicator is emptied here, so the row's default divider is still drawn, unlike
    // McToggleButton; the clip rounds the row's corners by 8.dp.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier.height(32.dp).clip(RoundedCornerShape(8.dp)),
        backgroundColor = backgroundColor,
        indicator = {}
    ) {
        items.forEachIndexed { idx, txt ->
            val selected = selectedIndex == idx
            // Both modifier branches clip to the same rounded shape and differ only in background
            // color; an out-of-range selectedIndex leaves every tab with backgroundColor and
            // unselectedTextColor.
            Tab(
                selected = selected,
                onClick = { onClick(idx) },
                modifier = if (selected) Modifier.clip(RoundedCornerShape(8.dp)).background(selectedBackgroundColor) else Modifier.clip(RoundedCornerShape(8.dp)).background(backgroundColor),
                text = { Text(
                    text = txt,
                    color = if (selected) selectedTextColor else unselectedTextColor,
                    style = textStyle
                    ) }
            )
        }
    }
}
