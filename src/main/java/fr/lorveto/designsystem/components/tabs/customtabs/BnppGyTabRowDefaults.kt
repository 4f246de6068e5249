package fr.lorveto.designsystem.components.tabs.customtabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * The divider and the selection indicator of the design system's tab rows.
 */
object BnppGyTabRowDefaults {

    @Composable
    fun Divider(thickness: Dp, color: Color = GYTheme.colors.neutral200) {
        HorizontalDivider(thickness = thickness, color = color)
    }

    @Composable
    fun Indicator(modifier: Modifier = Modifier, strokeWidth: Dp, color: Color) {
        Box(modifier.fillMaxWidth().height(strokeWidth).background(color))
    }

    /**
     * Places the indicator under the whole width of [currentTabPosition].
     */
    fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier =
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = currentTabPosition.left)
            .width(currentTabPosition.width)
}

/**
 * Places the indicator under the content of [currentTabPosition] only: [tabWidth] wide, centred in
 * the tab.
 */
fun Modifier.customTabIndicatorOffset(currentTabPosition: TabPosition, tabWidth: Dp): Modifier =
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = currentTabPosition.left + (currentTabPosition.width - tabWidth) / 2)
        .width(tabWidth)
