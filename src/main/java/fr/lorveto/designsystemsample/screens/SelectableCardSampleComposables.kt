/*
 * Holds composable lambdas for a sample screen that shows selectable card groups. One body lambda
 * builds a scrolling column: a switch row comes first, then six pairs, each a header lambda
 * followed by a card group. The pairs cover two selection modes, Unique and Multiple, across three
 * item states, DEFAULT, ERROR and WARNING. A single remembered boolean, flipped by the switch,
 * decides through takeIf whether certain cards get a pill text or null. A root lambda calls
 * SelectableCardsSampleScreen.Content, passing an empty top bar lambda and a navigation controller
 * remembered in the current composition.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.selectable.SelectableCardComponent
import fr.lorveto.designsystem.components.selectable.SelectableCardItemData
import fr.lorveto.designsystem.components.selectable.SelectableCardItemInfo
import fr.lorveto.designsystem.components.selectable.SelectableCardItemState
import fr.lorveto.designsystem.components.switchs.SwitchComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.SampleResources
import fr.lorveto.designsystemsample.utils.TitleText

// Composable lambdas shared by the selectable card sample screen.
internal object SelectableCardSampleComposables {
    /**
     * Header for the first card group, the Unique group in DEFAULT state. That group has four
     * cards. The first two get a pill only while the switch is on. The first also carries
     * supporting text and an info entry whose click handler does nothing. The fourth is built with
     * enabled = false. Because the header is a LazyItemScope extension, it can only be passed as
     * an item's content inside a lazy list. lambda_7 does exactly that, placing it directly before
     * its group.
     */
    val lambda_1: @Composable LazyItemScope.() -> Unit = {
        TitleText(
            text = "SelectableCardComponent.Unique Default",
        )
    }

    /**
     * Header for the Multiple group in DEFAULT state, which holds three cards. Only the second
     * card, the middle one, gets a pill when the switch is on. Its enabled flags run true, true,
     * false, so the last card is the one shown disabled. The header and its group are two separate
     * lazy items. Reordering them in lambda_7 would separate a title from the cards it names.
     */
    val lambda_2: @Composable LazyItemScope.() -> Unit = {
        TitleText(
            text = "SelectableCardComponent.Multiple Default",
        )
    }

    /**
     * Header for the Unique group built with SelectableCardItemState.ERROR on all four cards. The
     * pill is tied to the switch on the second and fourth cards. The fourth card is also disabled,
     * so with the switch on it shows both a pill and the disabled look. That pairing lets the
     * error styling be checked together with the pill and the disabled state.
     */
    val lambda_3: @Composable LazyItemScope.() -> Unit = {
        TitleText(
            text = "SelectableCardComponent.Unique Error",
        )
    }

    /**
     * Header for the Multiple group in ERROR state, with three cards. The first two are enabled.
     * The third is disabled and is the only card in this group whose pill follows the switch. As a
     * result, switching on changes nothing on the enabled error cards in this group.
     */
    val lambda_4: @Composable LazyItemScope.() -> Unit = {
        TitleText(
            text = "SelectableCardComponent.Multiple Error",
        )
    }

    /**
     * Header for the Unique group in WARNING state, with four cards. The second and third cards
     * show the pill when the switch is on. The fourth is disabled and never gets a pill, because
     * it passes no pillInformation argument.
     */
    val lambda_5: @Composable LazyItemScope.() -> Unit = {
        TitleText(
            text = "SelectableCardComponent.Unique Warning",
        )
    }

    /**
     * Header for the Multiple group in WARNING state, with three cards. Only the first card's pill
     * follows the switch. The third card is disabled. It is the last header in the column, so its
     * group is the last lazy item.
     */
    val lambda_6: @Composable LazyItemScope.() -> Unit = {
        TitleText(
            text = "SelectableCardComponent.Multiple Warning",
        )
    }

    /**
     * Builds the scrolling body as 13 lazy items spaced 8 dp apart: one switch row, then six
     * header and group pairs. isSelected starts false and lives in the composition that runs this
     * lambda. Each switch change negates it, which triggers a recomposition. Every pillInformation
     * passed as "...".takeIf { isSelected } then becomes the text when the switch is on, or null
     * when it is off. For example, with the switch on, the first Unique group shows pills on cards
     * one and two. With it off, no card shows a pill. All items pass key = null, so the lazy list
     * identifies them by position.
     */
    val lambda_7: @Composable (PaddingValues) -> Unit = { paddingValues ->
        var isSelected by remember() { mutableStateOf(false) }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(space = 8.dp),
            content = {
                item(
                    key = null,
                    contentType = null,
                    content = {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = GYTheme.spacing
                                        .more.dp,
                                ),
                            horizontalArrangement = Arrangement.spacedBy(
                                space = 15.dp,
                                alignment = Alignment.CenterHorizontally,
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                Text(
                                    text = "Show Pill indication",
                                    style = GYTheme.typography
                                        .bodyBold,
                                )
                                SwitchComponent.defaultSwitch(
                                    checked = isSelected,
                                    enabled = true,
                                    onValueChange = {
                                        isSelected = isSelected
                                            .not()
                                    },
                                )
                            },
                        )
                    },
                )
                item(
                    key = null,
                    contentType = null,
                    content = lambda_1,
                )
                item(
                    key = null,
                    contentType = null,
                    content = {
                        SelectableCardComponent.Unique(
                            modifier = Modifier
                                .padding(horizontal = GYTheme.spacing
                                    .more.dp,
                                ),
                            items = listOf(
                                SelectableCardItemData(
                                    state = SelectableCardItemState.DEFAULT,
                                    title = "Visa Electron",
                                    illustration = SampleResources
                                        .illustration,
                                    pillInformation = "S\u00e9lectionn\u00e9e pour vous"
                                        .takeIf { isSelected },
                                    caption = "Card caption",
                                    callout = "Card callout",
                                    supportingText = "Pour s\u00e9lectionner cette option, vous devez choisir le d\u00e9bit diff\u00e9r\u00e9.",
                                    info = SelectableCardItemInfo(
                                        title = "Info",
                                        onClick = { },
                                    ),
                                ),
                                SelectableCardItemData(
                                    state = SelectableCardItemState.DEFAULT,
                                    title = "Visa Classic",
                                    illustration = SampleResources
                                        .illustration,
                                    pillInformation = "S\u00e9lectionn\u00e9e pour vous"
                                        .takeIf { isSelected },
                                    caption = "Card caption",
                                    callout = "Card callout",
                                ),
                                SelectableCardItemData(
                                    state = SelectableCardItemState.DEFAULT,
                                    title = "Visa Ultra",
                                    illustration = SampleResources
                                        .illustration,
                                    caption = "Card caption",
                                    callout = "Card callout",
                                ),
                                SelectableCardItemData(
                                    state = SelectableCardItemState.DEFAULT,
                                    title = "Visa Mega",
                                    illustration = SampleResources
                                        .illustration,
                                    caption = "Card caption",
                                    callout = "Card callout",
                                    enabled = false,
                                ),
                            ),
                        )
                    },
                )
                item(
                    key = null,
                    contentType = null,
                    content = lambda_2,
                )
                item(
                    key = null,
                    contentType = null,
                    content = {
                        SelectableCardComponent.Multiple(
                            modifier = Modifier
                                .padding(horizontal = GYTheme.spacing
                                    .more.dp,
                                ),
                            items = listOf(
                                SelectableCardItemData(
                                    state = SelectableCardItemState.DEFAULT,
                                    title = "Visa Electron",
                                    illustration = SampleResources
                                        .illustration,
                                    caption = "Card caption",
                                    callout = "Card callout",
                                    enabled = true,
                                ),
                                SelectableCardItemData(
                                    state = SelectableCardItemState.DEFAULT,
                                    title = "Visa Classic",
                                    illustration = SampleResources
                                        .illustration,
                                    pillInformation = "S\u00e9lectionn\u00e9e pour vous"
                                        .takeIf { isSelected },
                                    caption = "Card caption",
                                    callout = "Card callout",
                                    enabled = true,
                                ),
                                SelectableCardItemData(
                                    state = SelectableCardItemState.DEFAULT,
                                    title = "Visa Ultra",
                                    illustration = SampleResources
                                        .illustration,
                                    caption = "Card caption",
                                    callout = "Card callout",
                                    enabled = false,
                                ),
                            ),
                        )
                    },
                )
                item(
                    key = null,
                    contentType = null,
                    content = lambda_3,
                )
                item(
                    key = null,
                    contentType = null,
                    content = {
                        SelectableCardComponent.Unique(
                            modifier = Modifier
                                .padding(horizontal = GYTheme.spacing
                                    .more.dp,
                                ),
                            items = listOf(
                                SelectableCardItemData(
                                    state = SelectableCardItemState.ERROR,
                                    title = "Visa Electron",
                                    illustration = SampleResources
                                        .illustration,
                                    caption = "Card caption",
                                    callout = "Card callout",
                                ),
                                SelectableCardItemData(
                                    state = SelectableCardItemState.ERROR,
                                    title = "Visa Classic",
                                    illustration = SampleResources
                                        .illustration,
                                    pillInformation = "S\u00e9lectionn\u00e9e pour vous"
                                        .takeIf { isSelected },
                                    caption = "Card caption",
                                    callout = "Card callout",
                                ),
                                SelectableCardItemData(
                                    state = SelectableCardItemState.ERROR,
                                    title = "Visa Ultra",
                                    illustration = SampleResources
                                        .illustration,
                                    caption = "Card caption",
                                    callout = "Card callout",
                                ),
                                SelectableCardItemData(
                                    state = SelectableCardItemState.ERROR,
                                    title = "Visa Mega",
                                    illustration = SampleResources
                                        .illustration,
                                    pillInformation = "S\u00e9lectionn\u00e9e pour vous"
                                        .takeIf { isSelected },
                                    caption = "Card caption",
                                    callout = "Card callout",
                                    enabled = false,
                                ),
                            ),
                        )
                    },
                )
                item(
                    key = null,
                    contentType = null,
                    content = lambda_4,
                )
                item(
                    key = null,
                    contentType = null,
                    content = {
                        SelectableCardComponent.Multiple(
                            modifier = Modifier
                                .padding(horizontal = GYTheme.spacing
                                    .more.dp,
                                ),
                            items = listOf(
                                SelectableCardItemData(
                                    state = SelectableCardItemState.ERROR,
                                    title = "Visa Electron",
                                    illustration = SampleResources
                                        .illustration,
                                    caption = "Card caption",
                                    callout = "Card callout",
                                    enabled = true,
                                ),
                                SelectableCardItemData(
                                    state = SelectableCardItemState.ERROR,
                                    title = "Visa Classic",
                                    illustration = SampleResources
                                        .illustration,
                                    caption = "Card caption",
                                    callout = "Card callout",
                                    enabled = true,
                                ),
                                SelectableCardItemData(
                                    state = SelectableCardItemState.ERROR,
                                    title = "Visa Ultra",
                                    illustration = SampleResources
                                        .illustration,
                                    pillInformation = "S\u00e9lectionn\u00e9e pour vous"
                                        .takeIf { isSelected },
                                    caption = "Card caption",
                                    callout = "Card callout",
                                    enabled = false,
                                ),
                            ),
                        )
                    },
                )
                item(
                    key = null,
                    contentType = null,
                    content = lambda_5,
                )
                item(
                    key = null,
                    contentType = null,
                    content = {
                        SelectableCardComponent.Unique(
                            modifier = Modifier
                                .padding(horizontal = GYTheme.spacing
                                    .more.dp,
                                ),
                            items = listOf(
                                SelectableCardItemData(
                                    state = SelectableCardItemState.WARNING,
                                    title = "Visa Electron",
                                    illustration = SampleResources
                                        .illustration,
                                    caption = "Card caption",
                                    callout = "Card callout",
                                ),
                                SelectableCardItemData(
                                    state = SelectableCardItemState.WARNING,
                                    title = "Visa Classic",
                                    illustration = SampleResources
                                        .illustration,
                                    pillInformation = "S\u00e9lectionn\u00e9e pour vous"
                                        .takeIf { isSelected },
                                    caption = "Card caption",
                                    callout = "Card callout",
                                ),
                                SelectableCardItemData(
                                    state = SelectableCardItemState.WARNING,
                                    title = "Visa Ultra",
                                    illustration = SampleResources
                                        .illustration,
                                    pillInformation = "S\u00e9lectionn\u00e9e pour vous"
                                        .takeIf { isSelected },
                                    caption = "Card caption",
                                    callout = "Card callout",
                                ),
                                SelectableCardItemData(
                                    state = SelectableCardItemState.WARNING,
                                    title = "Visa Mega",
                                    illustration = SampleResources
                                        .illustration,
                                    caption = "Card caption",
                                    callout = "Card callout",
                                    enabled = false,
                                ),
                            ),
                        )
                    },
                )
                item(
                    key = null,
                    contentType = null,
                    content = lambda_6,
                )
                item(
                    key = null,
                    contentType = null,
                    content = {
                        SelectableCardComponent.Multiple(
                            modifier = Modifier
                                .padding(horizontal = GYTheme.spacing
                                    .more.dp,
                                ),
                            items = listOf(
                                SelectableCardItemData(
                                    state = SelectableCardItemState.WARNING,
                                    title = "Visa Electron",
                                    illustration = SampleResources
                                        .illustration,
                                    pillInformation = "S\u00e9lectionn\u00e9e pour vous"
                                        .takeIf { isSelected },
                                    caption = "Card caption",
                                    callout = "Card callout",
                                    enabled = true,
                                ),
                                SelectableCardItemData(
                                    state = SelectableCardItemState.WARNING,
                                    title = "Visa Classic",
                                    illustration = SampleResources
                                        .illustration,
                                    caption = "Card caption",
                                    callout = "Card callout",
                                    enabled = true,
                                ),
                                SelectableCardItemData(
                                    state = SelectableCardItemState.WARNING,
                                    title = "Visa Ultra",
                                    illustration = SampleResources
                                        .illustration,
                                    caption = "Card caption",
                                    callout = "Card callout",
                                    enabled = false,
                                ),
                            ),
                        )
                    },
                )
            },
        )
    }

    /**
     * Top bar lambda that receives StatusBarData but has an empty body and never reads its
     * argument. Passed as topBar in lambda_9, it means this lambda draws nothing for the top bar.
     * Any status bar data handed to it is dropped.
     */
    val lambda_8: @Composable (StatusBarData) -> Unit = { it ->
    }

    /**
     * Root entry that renders SelectableCardsSampleScreen.Content. It passes lambda_8 as the top
     * bar and a controller from rememberNavController. Because that controller is created with
     * remember, it survives recompositions of this lambda. A new controller is made only when this
     * lambda enters the composition again.
     */
    val lambda_9: @Composable () -> Unit = {
        SelectableCardsSampleScreen.Content(
            topBar = lambda_8,
            navController = rememberNavController(),
        )
    }
}
