/*
 * Renders a horizontal tab bar in one of two visual variants and reports the index of each tapped
 * tab to the caller. The public entry points differ only in the variant they pass to a shared
 * dispatcher. The dispatcher picks a scrollable row when there are two tabs or fewer, and a simple
 * row when there are more. In the simple row, each tab's measured content width sizes the
 * indicator. In both rows, the selected index lives in local state that resets when the tab count
 * changes. Each tab derives its colours from the variant and its interaction state, and the
 * selected tab copies its indicator and container colours into state that the row and indicator
 * read.
 */
package fr.lorveto.designsystem.components.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.tabs.customtabs.BnppGyTabRowDefaults
import fr.lorveto.designsystem.components.tabs.customtabs.CustomTabRow
import fr.lorveto.designsystem.components.tabs.customtabs.customTabIndicatorOffset
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Stateless entry object: callers pass only the tab data and a callback, and all selection state
 * is created inside the composables it emits.
 */
@Stable
object TabsComponent {

    /**
     * Uses the DEFAULT variant; onTabSelected receives the zero-based index of the tab the user
     * clicked.
     */
    @Composable
    fun renderDefault(
        tabs: List<TabComponentData>,
        onTabSelected: (Int) -> Unit
    ) {
        TabsComponentImpl(
            tabs = tabs,
            variant = TabsComponentVariant.DEFAULT,
            onSelected = onTabSelected
        )
    }

    /**
     * Same as renderDefault but with the ALTERNATIVE variant, which changes only the colours and
     * text styles taken from TabsComponentResources.
     */
    @Composable
    fun renderAlternative(
        tabs: List<TabComponentData>,
        onTabSelected: (Int) -> Unit
    ) {
        TabsComponentImpl(
            tabs = tabs,
            variant = TabsComponentVariant.ALTERNATIVE,
            onSelected = onTabSelected
        )
    }

    /**
     * Dispatches on the tab count alone; the variant and callback are passed through unchanged to
     * whichever layout is chosen.
     */
    @Composable
    private fun TabsComponentImpl(
        tabs: List<TabComponentData>,
        variant: TabsComponentVariant,
        onSelected: (Int) -> Unit
    ) {
        when {
            // For example, 3 tabs go to ThreeOrMore, while 2, 1 or 0 tabs fall to the else branch
            // and render through Two.
            tabs.count() > 2 -> ThreeOrMore(tabs, variant, onSelected)
            else -> Two(tabs, variant, onSelected)
        }
    }

    /**
     * Lays tabs out in a scrollable row whose indicator is positioned by the row's own tab
     * positions, without measuring tab content.
     */
    @Composable
    private fun Two(
        tabs: List<TabComponentData>,
        variant: TabsComponentVariant,
        onSelected: (Int) -> Unit
    ) {
        // Selection always starts at the first tab and is kept only inside this composable. The
        // index is reset whenever the number of tabs changes, so the indicator lookup
        // tabPositions[selectedTabIndex] stays within range.
        var selectedTabIndex by remember(tabs.size) { mutableStateOf(0) }
        // Holds the selected tab's indicator colour, written from inside the tab loop and read by
        // the indicator lambda. It is not keyed, so it keeps the last written colour until a
        // selected tab writes again, and it starts transparent before any tab is composed.
        val tabColor = remember { mutableStateOf(Color.Transparent) }
        val containerColor = remember { mutableStateOf(Color.Transparent) }

        // The container colour passed here is the one the selected tab wrote into containerColor,
        // so the whole row background follows the selected tab's resources.
        CustomTabRow.Scrollable(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.fillMaxWidth(),
            containerColor = containerColor.value,
            contentColor = GYTheme.colors.textPrimary,
            edgePadding = GYTheme.dimens.space6.dp,
            tabs = {
                tabs.forEachIndexed { tabIndex, tab ->

                    val interactionSource = remember { MutableInteractionSource() }
                    // Press and focus come from this tab's own interaction source, so the styling
                    // of each tab reacts on its own.
                    val pressed by interactionSource.collectIsPressedAsState()
                    val focused by interactionSource.collectIsFocusedAsState()

                    // Colours and text style depend on the variant, the press, focus and selected
                    // state, and whether the tab is enabled.
                    val resources = TabsComponentResources.resources(
                        variant = variant,
                        isSelected = selectedTabIndex == tabIndex,
                        isPressed = pressed,
                        isEnabled = tab.isEnabled,
                        isHighlighted = focused
                    )

                    // Written only for the selected tab, so the indicator and the row container
                    // read the selected tab's resources.
                    if (selectedTabIndex == tabIndex) {
                        // Writing these states is what gives the indicator and the row background
                        // their colour; with no matching selected tab they would keep their
                        // previous values.
                        tabColor.value = resources.indicatorColor
                        containerColor.value = resources.containerColor
                    }

                    // The click first updates the local index, which recomposes the row with the
                    // new selection, and then notifies the caller. A click on the tab that is
                    // already selected still calls onSelected.
                    Tab(
                        selected = (selectedTabIndex == tabIndex),
                        onClick = {
                            selectedTabIndex = tabIndex
                            onSelected(tabIndex)
                        },
                        modifier = Modifier
                            .defaultMinSize(36.dp)
                            .clip(shape = RoundedCornerShape(GYTheme.shapes.medium.dp))
                            .background(color = resources.containerColor)
                            .wrapContentWidth(),
                        interactionSource = interactionSource,
                        content = {
                            Row(
                                Modifier
                                    .padding(
                                        top = GYTheme.dimens.space5.dp,
                                        bottom = GYTheme.dimens.space4.dp
                                    )
                                    .padding(horizontal = GYTheme.dimens.space3.dp)
                                    .wrapContentWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon is optional: when it is null, neither the icon nor the
                                // spacer after it is emitted, and the label sits alone.
                                tab.icon?.let {
                                    Icon(
                                        painter = painterResource(id = it),
                                        modifier = Modifier.size(16.dp),
                                        tint = resources.iconColor,
                                        contentDescription = null
                                    )
                                    // Keeps a fixed gap between the icon and the label; it exists
                                    // only when an icon is present.
                                    Spacer(modifier = Modifier.width(GYTheme.dimens.space2.dp))
                                }
                                // The label's style and colour both come from the per-tab
                                // resources, so they change with selection, press, focus and the
                                // enabled flag.
                                Text(
                                    text = tab.label,
                                    modifier = Modifier,
                                    style = resources.labelTextStyle,
                                    color = resources.labelColor
                                )
                            }

                        }
                    )
                }
            },
            divider = {
                BnppGyTabRowDefaults.Divider(thickness = GYTheme.dimens.space1.dp)
            },
            indicator = { tabPositions ->
                BnppGyTabRowDefaults.Indicator(
                    modifier = with(BnppGyTabRowDefaults) {
                        // tabIndicatorOffset is reached through with(BnppGyTabRowDefaults), which
                        // puts it in scope. It places the indicator under the selected tab using
                        // only the position the row reports for that index.
                        Modifier.tabIndicatorOffset(
                            currentTabPosition = tabPositions[selectedTabIndex]
                        )
                    }.clip(
                        shape = RoundedCornerShape(
                            topStart = GYTheme.shapes.extraSmall.dp,
                            topEnd = GYTheme.shapes.extraSmall.dp,
                            bottomEnd = GYTheme.shapes.none.dp,
                            bottomStart = GYTheme.shapes.none.dp
                        )
                    ),
                    strokeWidth = 3.dp,
                    color = tabColor.value
                )
            }
        )
    }

    /**
     * Lays tabs out in a simple row whose indicator needs both the tab position and the measured
     * width of the selected tab's content.
     */
    @Composable
    private fun ThreeOrMore(
        tabs: List<TabComponentData>,
        variant: TabsComponentVariant,
        onSelected: (Int) -> Unit
    ) {
        // Density is read during composition so the layout callback below can convert pixel sizes
        // to dp without reading a composition local.
        val density = LocalDensity.current
        // Measured width of each tab's content, used to size the indicator
        val tabWidths =
            remember(tabs.size) {
                // Pre-filled with one 0.dp entry per tab so that indexed writes from
                // onGloballyPositioned and reads by the indicator never go out of range. It is
                // rebuilt whenever the number of tabs changes, because remember is keyed on it.
                val widths = mutableStateListOf<Dp>()
                // One entry per tab index, so tabWidths[i] lines up with tabs[i] and with the
                // row's tabPositions.
                for (i in 0 until tabs.size) {
                    widths.add(0.dp)
                }
                widths
            }
        // Selection always starts at the first tab and is kept only inside this composable. The
        // index is reset whenever the number of tabs changes, so the indicator lookup
        // tabPositions[selectedTabIndex] stays within range.
        var selectedTabIndex by remember(tabs.size) { mutableStateOf(0) }
        // Same role as in Two: the indicator colour comes from whichever tab last composed as
        // selected, and it is transparent before the first one does.
        val tabColor = remember { mutableStateOf(Color.Transparent) }
        val containerColor = remember { mutableStateOf(Color.Transparent) }
        // Unlike the scrollable row, this call gets no selectedTabIndex parameter; the selection
        // reaches the indicator only through the lambda reading selectedTabIndex and tabWidths.
        CustomTabRow.Simple(
            modifier = Modifier.fillMaxWidth(),
            containerColor = containerColor.value,
            contentColor = GYTheme.colors.textPrimary,
            edgePadding = GYTheme.dimens.space6.dp,
            divider = {
                BnppGyTabRowDefaults.Divider(thickness = GYTheme.dimens.space1.dp)
            },
            indicator = { tabPositions ->
                BnppGyTabRowDefaults.Indicator(
                    modifier = Modifier.customTabIndicatorOffset(
                        currentTabPosition = tabPositions[selectedTabIndex],
                        tabWidth = tabWidths[selectedTabIndex]
                    ).clip(
                        shape = RoundedCornerShape(
                            topStart = GYTheme.shapes.extraSmall.dp,
                            topEnd = GYTheme.shapes.extraSmall.dp,
                            bottomEnd = GYTheme.shapes.none.dp,
                            bottomStart = GYTheme.shapes.none.dp
                        )
                    ),
                    strokeWidth = 3.dp,
                    color = tabColor.value
                )
            },
            tabs = {
                tabs.forEachIndexed { tabIndex, tab ->
                    val interactionSource = remember { MutableInteractionSource() }
                    // Press and focus come from this tab's own interaction source, so the styling
                    // of each tab reacts on its own.
                    val pressed by interactionSource.collectIsPressedAsState()
                    val focused by interactionSource.collectIsFocusedAsState()

                    // Colours and text style depend on the variant, the press, focus and selected
                    // state, and whether the tab is enabled.
                    val resources = TabsComponentResources.resources(
                        variant = variant,
                        isSelected = selectedTabIndex == tabIndex,
                        isPressed = pressed,
                        isEnabled = tab.isEnabled,
                        isHighlighted = focused
                    )

                    // Written only for the selected tab, so the indicator and the row container
                    // read the selected tab's resources.
                    if (selectedTabIndex == tabIndex) {
                        // Same shared-state write as in Two, feeding the indicator colour and the
                        // row container colour from the selected tab.
                        tabColor.value = resources.indicatorColor
                        containerColor.value = resources.containerColor
                    }

                    Tab(
                        modifier = Modifier
                            .defaultMinSize(36.dp)
                            .clip(shape = RoundedCornerShape(GYTheme.shapes.medium.dp))
                            .background(resources.containerColor)
                            .wrapContentWidth(),
                        selected = selectedTabIndex == tabIndex,
                        interactionSource = interactionSource,
                        onClick = {
                            selectedTabIndex = tabIndex
                            onSelected(tabIndex)
                        },
                        content = {
                            Row(
                                modifier = Modifier
                                    .padding(
                                        top = GYTheme.dimens.space5.dp,
                                        bottom = GYTheme.dimens.space4.dp
                                    )
                                    .padding(horizontal = GYTheme.dimens.space3.dp)
                                    .wrapContentWidth()
                                    .onGloballyPositioned {
                                        // Because this callback comes after the padding modifiers
                                        // in the chain, it reports the Row's content width inside
                                        // that padding. It converts that width from pixels to dp;
                                        // for example, 240 px at density 2.0 becomes 120.dp.
                                        // Writing into the state list makes the indicator
                                        // recompose with the new width, and until the first layout
                                        // the entry stays at 0.dp.
                                        tabWidths[tabIndex] = density.run { it.size.width.toDp() }
                                    },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // As in Two, a null icon removes both the icon and its trailing
                                // spacer, so the measured width then covers only the label.
                                tab.icon?.let {
                                    Icon(
                                        painter = painterResource(id = it),
                                        modifier = Modifier.size(16.dp),
                                        tint = resources.iconColor,
                                        contentDescription = null
                                    )
                                    // This gap counts toward the width measured above, so it also
                                    // widens the indicator of a tab that has an icon.
                                    Spacer(modifier = Modifier.width(GYTheme.dimens.space2.dp))
                                }
                                // Label text; its rendered width, together with any icon and
                                // spacer, decides the width stored in tabWidths for this index.
                                Text(
                                    text = tab.label,
                                    modifier = Modifier,
                                    color = resources.labelColor,
                                    style = resources.labelTextStyle
                                )
                            }
                        }
                    )
                }
            }
        )
    }
}
