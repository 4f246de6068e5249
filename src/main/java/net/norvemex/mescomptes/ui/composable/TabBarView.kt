/*
 * Shows a row of text tabs above the content of the selected tab, and keeps the selection as local
 * composable state. Each list entry gives a string resource for its label and a composable for its
 * body. Tapping a tab stores its index, which both highlights that tab and chooses the content
 * drawn below.
 */
package net.norvemex.mescomptes.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import net.norvemex.mescomptes.R

@Composable
fun TextTabLayout(
    modifier: Modifier = Modifier,
    tabBarTitleWithContent: List<TabBarTitleWithContent>
) {
    // Starts on the first tab and survives recomposition. The list must hold at least one entry,
    // because index 0 is read below before any tab is tapped.
    var selectedTab by remember { mutableStateOf(0) }

    Column(modifier = modifier) {
        Row(
            modifier = Modifier.background(
                colorResource(R.color.mineShaft)
            )
        ) {
            TabRow(
                selectedTabIndex = selectedTab,
                modifier = Modifier.weight(2f),
                backgroundColor = colorResource(R.color.mineShaft),
                contentColor = colorResource(R.color.toolbarGreen),
            ) {
                // The list position is the tab index, so the label order here matches the index
                // kept in selectedTab.
                tabBarTitleWithContent.forEachIndexed { index, tab ->
                    val selected = selectedTab == index
                    Tab(
                        selected = selected,
                        onClick = { selectedTab = index },
                        text = {
                            Text(
                                text = stringResource(tab.title).uppercase(),
                                color = if (selectedTab == index) colorResource(R.color.white) else colorResource(R.color.text_darkGrey),
                                style = LegacyTextStyles.tabTextStyle()
                            )
                                }
                    )
                }
                // Fills the rest of the row to the right of the tabs
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        
        // Only the selected entry's content is composed: after tapping the second tab, index 1 is
        // stored and that entry's content replaces the first.
        tabBarTitleWithContent[selectedTab].content()
    }
}
