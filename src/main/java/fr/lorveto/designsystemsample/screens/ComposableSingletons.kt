/*
 * Builds a sample screen that shows the design system's tab components in default and alternative
 * styles, with two, three, four and eight tabs. Each of the 22 no-argument lambdas is the content
 * of exactly one tab, in order: lambda1 is the first tab of the first set and lambda22 is the last
 * tab of the scrollable set. lambda23 builds every tab list and renders it. lambda25 starts the
 * screen by passing lambda24 and a remembered nav controller to TabsSampleScreen.Screen.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.tabs.TabComponentData
import fr.lorveto.designsystem.components.tabs.TabsComponent
import fr.lorveto.designsystemsample.SampleResources
import fr.lorveto.designsystemsample.utils.TitleText

/**
 * Holds the composable lambdas used by the tabs sample screen.
 */
internal object ComposableSingletons {

    /**
     * Each lambda here renders nothing, so selecting any tab shows empty content. Because they are
     * vals of an object, each is created once and the same reference is handed to its tab on every
     * recomposition.
     */
    val lambda1: @Composable () -> Unit = {}

    val lambda2: @Composable () -> Unit = {}

    val lambda3: @Composable () -> Unit = {}

    val lambda4: @Composable () -> Unit = {}

    val lambda5: @Composable () -> Unit = {}

    val lambda6: @Composable () -> Unit = {}

    val lambda7: @Composable () -> Unit = {}

    val lambda8: @Composable () -> Unit = {}

    val lambda9: @Composable () -> Unit = {}

    val lambda10: @Composable () -> Unit = {}

    val lambda11: @Composable () -> Unit = {}

    val lambda12: @Composable () -> Unit = {}

    val lambda13: @Composable () -> Unit = {}

    val lambda14: @Composable () -> Unit = {}

    val lambda15: @Composable () -> Unit = {}

    val lambda16: @Composable () -> Unit = {}

    val lambda17: @Composable () -> Unit = {}

    val lambda18: @Composable () -> Unit = {}

    val lambda19: @Composable () -> Unit = {}

    val lambda20: @Composable () -> Unit = {}

    val lambda21: @Composable () -> Unit = {}

    val lambda22: @Composable () -> Unit = {}

    // Screen content: a scrollable column showing every tabs variant
    val lambda23: @Composable (PaddingValues) -> Unit = {
        Column(
            Modifier.fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // A TitleText label comes before each tab set, so the column alternates label and
            // component in the order shown.
            TitleText("TabsComponent.Default 2 tabs")
            // The lists are not remembered, so they are rebuilt each time this lambda recomposes,
            // but their content references stay the same.
            val twoTabs = listOf(
                TabComponentData(
                    text = "Tab 1",
                    content = ComposableSingletons.lambda1
                ),
                TabComponentData(
                    text = "Tab 2",
                    content = ComposableSingletons.lambda2
                )
            )
            // The trailing block is empty, so nothing runs when renderDefault invokes it; every
            // call in this column passes the same kind of empty block.
            TabsComponent.renderDefault(tabs = twoTabs) {}
            TitleText("TabsComponent.Alternative 2 tabs")
            val twoAlternativeTabs = listOf(
                TabComponentData(
                    text = "Tab 1",
                    content = ComposableSingletons.lambda3
                ),
                TabComponentData(
                    text = "Tab 2",
                    content = ComposableSingletons.lambda4
                )
            )
            TabsComponent.renderAlternative(tabs = twoAlternativeTabs) {}
            TitleText("TabsComponent.Default 3 tabs")
            // Only the two three-tab sets pass a leadingIcon, using icon1 to icon3 from
            // SampleResources in tab order. Every other set passes text and content only.
            val threeTabs = listOf(
                TabComponentData(
                    text = "Tab 1",
                    leadingIcon = SampleResources.icon1,
                    content = ComposableSingletons.lambda5
                ),
                TabComponentData(
                    text = "Tab 2",
                    leadingIcon = SampleResources.icon2,
                    content = ComposableSingletons.lambda6
                ),
                TabComponentData(
                    text = "Tab 3",
                    leadingIcon = SampleResources.icon3,
                    content = ComposableSingletons.lambda7
                )
            )
            TabsComponent.renderDefault(tabs = threeTabs) {}
            TitleText("TabsComponent.Alternative 3 tabs")
            val threeAlternativeTabs = listOf(
                TabComponentData(
                    text = "Tab 1",
                    leadingIcon = SampleResources.icon1,
                    content = ComposableSingletons.lambda8
                ),
                TabComponentData(
                    text = "Tab 2",
                    leadingIcon = SampleResources.icon2,
                    content = ComposableSingletons.lambda9
                ),
                TabComponentData(
                    text = "Tab 3",
                    leadingIcon = SampleResources.icon3,
                    content = ComposableSingletons.lambda10
                )
            )
            TabsComponent.renderAlternative(tabs = threeAlternativeTabs) {}
            TitleText("TabsComponent.Default 4 tabs")
            // The four-tab set is rendered only in the default style; the alternative style
            // appears only for the two-tab and three-tab sets.
            val fourTabs = listOf(
                TabComponentData(
                    text = "Tab 1",
                    content = ComposableSingletons.lambda11
                ),
                TabComponentData(
                    text = "Tab 2",
                    content = ComposableSingletons.lambda12
                ),
                TabComponentData(
                    text = "Tab 3",
                    content = ComposableSingletons.lambda13
                ),
                TabComponentData(
                    text = "Tab 4",
                    content = ComposableSingletons.lambda14
                )
            )
            TabsComponent.renderDefault(tabs = fourTabs) {}
            TitleText("TabsComponent.Default Scrollable")
            // The eight tabs use lambda15 through lambda22. They go to the same renderDefault call
            // as the other default sets and differ only in the number of entries.
            val scrollableTabs = listOf(
                TabComponentData(
                    text = "Tab 1",
                    content = ComposableSingletons.lambda15
                ),
                TabComponentData(
                    text = "Tab 2",
                    content = ComposableSingletons.lambda16
                ),
                TabComponentData(
                    text = "Tab 3",
                    content = ComposableSingletons.lambda17
                ),
                TabComponentData(
                    text = "Tab 4",
                    content = ComposableSingletons.lambda18
                ),
                TabComponentData(
                    text = "Tab 5",
                    content = ComposableSingletons.lambda19
                ),
                TabComponentData(
                    text = "Tab 6",
                    content = ComposableSingletons.lambda20
                ),
                TabComponentData(
                    text = "Tab 7",
                    content = ComposableSingletons.lambda21
                ),
                TabComponentData(
                    text = "Tab 8",
                    content = ComposableSingletons.lambda22
                )
            )
            TabsComponent.renderDefault(tabs = scrollableTabs) {}
        }
    }

    /**
     * Receives a StatusBarData and does nothing with it, so whatever Screen passes through this
     * parameter has no effect.
     */
    val lambda24: @Composable (StatusBarData) -> Unit = {}

    /**
     * rememberNavController keeps the same controller across recompositions of this lambda, so
     * Screen does not get a new one each time.
     */
    val lambda25: @Composable () -> Unit = {
        TabsSampleScreen.Screen(lambda24, rememberNavController())
    }
}
