package fr.lorveto.designsystem.components.tabs.customtabs

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * CustomTabRow est une version personnalisée de TabRow.
 * La version [Scrollable] ne scroll que si la contrainte ne peut pas contenir tous les tabs.
 * Le paramètre [edgePadding] détermine la marge de chaque côté des onglets.
 *
 * Dans la version [Scrollable], la position des onglets et l'onglet sélectionné
 * sont transmis au [TabScrollHandler] après chaque placement.
 */

object CustomTabRow {

    /**
     * Tab row whose tabs keep their own width. It scrolls horizontally
     * if the width of its tabs is wider than its own one.
     *
     * @param selectedTabIndex the index of the currently selected tab
     * @param modifier The modifier to be applied to the tab row.
     * @param containerColor The color used as a background for this row of tabs.
     * Use [Color.Transparent] for no background color
     * @param contentColor The preferred color for tab content.
     * @param edgePadding the padding at the start and end of the TabRow
     * @param indicator the composable that expects a [TabPosition] list and
     * displays an indicator that represents which tab is currently
     * selected
     * @param divider the composable placed at the bottom of the TabRow
     * @param tabs the tab slot of the TabRow
     */
    @Composable
    fun Scrollable(
        selectedTabIndex: Int,
        modifier: Modifier = Modifier,
        containerColor: Color,
        contentColor: Color,
        edgePadding: Dp = TabRowDefaults.ScrollableTabRowPadding,
        indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
        divider: @Composable () -> Unit = { TabRowDefaults.Divider() },
        tabs: @Composable () -> Unit
    ) {
        // Holds the Surface width in pixels from the last positioning pass; it stays 0 until the
        // first layout, so the first measure uses only the tabs' own width.
        var tabRowWidth by remember { mutableStateOf(0) }
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates -> tabRowWidth = coordinates.size.width },
            color = containerColor,
            contentColor = contentColor
        ) {
            val scrollState = rememberScrollState()
            val coroutineScope = rememberCoroutineScope()
            // Recreated only when the scroll state or scope changes, so the handler survives
            // recompositions.
            val scrollHandler = remember(scrollState, coroutineScope) {
                TabScrollHandler(scrollState, coroutineScope)
            }
            SubcomposeLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.CenterStart)
                    .horizontalScroll(scrollState)
                    .selectableGroup()
                    .clipToBounds()
            ) { constraints ->
                val edgePaddingPx = edgePadding.roundToPx()
                // Tabs are subcomposed first because the divider and the indicator both depend on
                // the height and positions derived from them.
                val tabMeasurables = subcompose(TabRowSlot.Tabs, tabs)
                // The row height is the tallest tab's intrinsic height with unbounded width; an
                // empty tab list gives height 0.
                val layoutHeight = tabMeasurables.fold(0) { height, measurable ->
                    maxOf(height, measurable.maxIntrinsicHeight(Constraints.Infinity))
                }
                // The minimum height forces every tab to the row height so that they line up; the
                // minimum width is dropped so each tab keeps its own width.
                val tabConstraints = constraints.copy(minWidth = 0, minHeight = layoutHeight)
                val tabPlaceables = tabMeasurables.map { it.measure(tabConstraints) }
                val layoutTabWidth = tabPlaceables.fold(edgePaddingPx * 2) { width, placeable ->
                    width + placeable.width
                }
                // Si le contenu réel est inférieur à la largeur dispo, on adapte sa taille
                val adaptedLayoutWidth: Int = maxOf(layoutTabWidth, tabRowWidth)
                // The row is never narrower than the measured Surface width, so few tabs leave
                // trailing space instead of shrinking; e.g. 2 tabs of 100 px with 16 px edge
                // padding give 232 px, widened to 360 px if the row is that wide.
                layout(adaptedLayoutWidth, layoutHeight) {
                    val tabPositions: MutableList<TabPosition> = mutableListOf()
                    var left = edgePaddingPx
                    tabPlaceables.forEach {
                        it.placeRelative(x = left, y = 0)
                        // Positions are recorded in Dp starting after the edge padding, so they
                        // match the x used by placeRelative.
                        tabPositions.add(TabPosition(left.toDp(), it.width.toDp()))
                        left += it.width
                    }

                    // The divider is stretched to the full adapted width and aligned to the bottom
                    // edge.
                    subcompose(TabRowSlot.Divider, divider).forEach {
                        val i = it.measure(
                            constraints.copy(
                                minWidth = adaptedLayoutWidth,
                                maxWidth = adaptedLayoutWidth,
                                minHeight = 0
                            )
                        )
                        i.placeRelative(x = 0, y = layoutHeight - i.height)
                    }

                    subcompose(TabRowSlot.Indicator) {
                        indicator(tabPositions)
                    }.forEach {
                        // The indicator gets the tab width plus padding, not the widened layout
                        // width, because the tab positions it draws from never go beyond that
                        // width.
                        val i = it.measure(Constraints.fixed(layoutTabWidth, layoutHeight))
                        i.placeRelative(x = 0, y = 0)
                    }

                    // Runs inside the placement block so the handler receives the positions and
                    // the selected index computed in this pass.
                    scrollHandler.onLaidOut(
                        this@SubcomposeLayout,
                        edgePaddingPx,
                        tabPositions,
                        selectedTabIndex
                    )
                }
            }
        }
    }

    /**
     * Tab row whose tabs share the available width equally. It does not scroll.
     *
     * @param modifier The modifier to be applied to the tab row.
     * @param containerColor The color used as a background for this row of tabs.
     * Use [Color.Transparent] for no background color
     * @param contentColor The preferred color for tab content.
     * @param edgePadding the padding at the start and end of the TabRow
     * @param indicator the composable that expects a [TabPosition] list and
     * displays an indicator that represents which tab is currently
     * selected
     * @param divider the composable placed at the bottom of the TabRow
     * @param tabs the tab slot of the TabRow
     */
    @Composable
    fun Simple(
        modifier: Modifier = Modifier,
        containerColor: Color,
        contentColor: Color,
        edgePadding: Dp = TabRowDefaults.ScrollableTabRowPadding,
        indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
        divider: @Composable () -> Unit = { TabRowDefaults.Divider() },
        tabs: @Composable () -> Unit
    ) {
        Surface(
            modifier = modifier.selectableGroup(),
            color = containerColor,
            contentColor = contentColor
        ) {
            SubcomposeLayout(
                modifier = Modifier.fillMaxWidth(),
                measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(
                    edgePadding,
                    tabs,
                    divider,
                    indicator
                ) {
                    { constraints ->
                        val tabRowWidth = constraints.maxWidth
                        val edgePaddingPx = edgePadding.roundToPx()
                        val tabMeasurables = subcompose(TabRowSlot.Tabs, tabs)
                        val nbTabs = tabMeasurables.size
                        val horizontalPadding = edgePaddingPx * 2
                        // Chaque onglet occupe une part égale de la largeur disponible
                        val tabWidth = if (nbTabs == 0) 0 else (tabRowWidth - horizontalPadding) / nbTabs
                        // Height is measured at the final tab width, so text that wraps in a
                        // narrow tab raises the row height.
                        val tabRowHeight = tabMeasurables.fold(0) { height, measurable ->
                            maxOf(measurable.maxIntrinsicHeight(tabWidth), height)
                        }
                        val tabPlaceables = tabMeasurables.map {
                            it.measure(
                                constraints.copy(
                                    minWidth = tabWidth,
                                    maxWidth = tabWidth,
                                    minHeight = tabRowHeight
                                )
                            )
                        }
                        // These offsets start at 0 and leave out the edge padding, unlike the
                        // placement below.
                        val positions = List(nbTabs) { index ->
                            TabPosition(tabWidth.toDp() * index, tabWidth.toDp())
                        }
                        // The width is padding plus the sum of equal tab widths, which can be a
                        // few pixels less than maxWidth because of the rounded division.
                        val layoutWidth = tabPlaceables.fold(horizontalPadding) { width, placeable ->
                            width + placeable.width
                        }
                        layout(layoutWidth, tabRowHeight) {
                            tabPlaceables.forEachIndexed { index, placeable ->
                                placeable.placeRelative(x = index * tabWidth + edgePaddingPx, y = 0)
                            }

                            subcompose(TabRowSlot.Divider, divider).forEach {
                                // The divider keeps the incoming width constraints, so it can span
                                // the full maxWidth rather than just the layout width.
                                val i = it.measure(constraints.copy(minHeight = 0))
                                i.placeRelative(x = 0, y = tabRowHeight - i.height)
                            }

                            // One indicator is placed per measurable, each moved one tab width
                            // further from the start padding; this moves indicators by index and
                            // ignores the positions list.
                            var left = edgePaddingPx
                            subcompose(TabRowSlot.Indicator) {
                                indicator(positions)
                            }.forEachIndexed { _, measurable ->
                                val i = measurable.measure(Constraints.fixed(tabWidth, tabRowHeight))
                                i.placeRelative(x = left, y = 0)
                                left += tabWidth
                            }
                        }
                    }
                }
            )
        }
    }
}
