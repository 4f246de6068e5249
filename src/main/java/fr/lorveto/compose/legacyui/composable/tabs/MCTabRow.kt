/*
 * Draws a horizontally scrollable Material tab row with one tab per string, shown upper-cased on a
 * single line with ellipsis. The selected tab's text is at full opacity and the others at 60%
 * alpha. A click only reports the tab's index through onClick, so the caller must pass a new
 * selectedIndex back for the highlight to move.
 */
package fr.lorveto.compose.legacyui.composable.tabs

import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.resources.common.CommonColorIds
import fr.lorveto.resources.mc.McDrawables

@Composable
fun MCTabRow(
  modifier: Modifier = Modifier,
  selectedIndex: Int = 0,
  items: List<String>,
  onClick: (Int) -> Unit,
) {
  val backgroundColor = colorResource(McDrawables.mcTabIndicator)
  val contentColor = colorAccent()
  // Zero edge padding starts the first tab flush with the row's leading edge.
  val edgePadding = 0.dp
  ScrollableTabRow(
    selectedTabIndex = selectedIndex,
    modifier = modifier,
    backgroundColor = backgroundColor,
    contentColor = contentColor,
    edgePadding = edgePadding
  ) {
    // Each tab is selected only when its position equals selectedIndex, so at most one tab is
    // highlighted.
    items.forEachIndexed { index, item ->
      Tab(
        selected = selectedIndex == index,
        onClick = { onClick(index) },
        text = {
          Text(
            item.uppercase(),
            color = if (selectedIndex == index)
              colorResource(CommonColorIds.mcMainPrimaryText)
            else
              colorResource(CommonColorIds.mcMainPrimaryText).copy(alpha = 0.6f),
            style = AppTheme.smallText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
          )
        })
    }
  }
}
