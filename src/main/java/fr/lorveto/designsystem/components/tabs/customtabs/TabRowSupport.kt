package fr.lorveto.designsystem.components.tabs.customtabs

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The slots that [CustomTabRow] subcomposes, in the order it measures them.
 */
internal enum class TabRowSlot {
    Tabs,
    Divider,
    Indicator,
}

/**
 * Where a tab sits in its row: its left edge and its width.
 */
class TabPosition(val left: Dp, val width: Dp) {
    val right: Dp
        get() = left + width
}

/**
 * Scrolls a scrollable tab row so that the selected tab is centred, whenever the selection
 * changes after a layout pass.
 */
internal class TabScrollHandler(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope,
) {
    private var selectedTab: Int? = null

    fun onLaidOut(density: Density, edgeOffset: Int, tabPositions: List<TabPosition>, selectedTab: Int) {
        if (this.selectedTab == selectedTab) return
        this.selectedTab = selectedTab
        val position = tabPositions.getOrNull(selectedTab) ?: return
        val target = with(density) {
            val totalWidth = (tabPositions.last().right.roundToPx() + edgeOffset)
            val visibleWidth = totalWidth - scrollState.maxValue
            val tabCenter = position.left.roundToPx() + position.width.roundToPx() / 2
            (tabCenter - visibleWidth / 2).coerceIn(0, scrollState.maxValue)
        }
        if (scrollState.value != target) {
            coroutineScope.launch {
                scrollState.animateScrollTo(target, tween(durationMillis = 250, easing = FastOutSlowInEasing))
            }
        }
    }
}
