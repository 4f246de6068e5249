/*
 * Renders a sample page for the item list component, grouping hard-coded item data into titled
 * sections inside a scrolling column. Screen runs the interface default for the status bar,
 * remembers a scaffold state and builds a map from section title to item list, then passes the
 * state and a content lambda to the secondary scaffold. The content walks the map and, for each
 * entry, draws a heading followed by the component's list for that entry's items. The map
 * currently holds one section with four items.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.lorveto.designsystem.DesignSystemRopItemValues
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.project.rop.CategoryData
import fr.lorveto.designsystem.components.project.rop.RopItemComponent
import fr.lorveto.designsystem.components.project.rop.RopItemData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.utils.TitleText

object RopItemSampleScreen : SampleScreen {

    override val route = "ropItem"
    override val name: String = "Rop Item"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController
    ) {
        super.Screen(setStatusBarColor, navController)
        // Remembered so the same scaffold state survives recomposition; it is handed to the
        // scaffold below rather than used here.
        val scaffoldState = rememberScaffoldState()
        // mapOf keeps insertion order, so sections appear in the order written. The four items
        // vary the optional fields: the first sets a tooltip and a category colour, the second has
        // neither, the third keeps the tooltip with a null colour, and the fourth leaves out
        // tooltip and category, so the data class defaults apply.
        val listItems = mapOf(
            "Title" to listOf(
                RopItemData(
                    title = "Rop Item 1",
                    label = "Description 1",
                    amount = "+ 1 800,00 €",
                    date = GYTheme.itemStyles().dateStyle(),
                    tooltip = "Une optimisation est possible avec Papernest.",
                    category = CategoryData(
                        icon = DesignSystemRopItemValues.categoryIcon,
                        tooltip = GYTheme.designColors().categoryBackground(),
                        color = DesignSystemRopItemValues.color,
                    )
                ),
                RopItemData(
                    title = "Rop Item 1",
                    label = "Description 1",
                    amount = "+ 1 800,00 €",
                    date = GYTheme.itemStyles().dateStyle(),
                    tooltip = null,
                    category = CategoryData(
                        icon = DesignSystemRopItemValues.categoryIcon,
                        tooltip = GYTheme.designColors().categoryBackground(),
                        color = null,
                    )
                ),
                RopItemData(
                    title = "Rop Item 1",
                    label = "Description 1",
                    amount = "+ 1 800,00 €",
                    date = GYTheme.itemStyles().dateStyle(),
                    tooltip = "Une optimisation est possible avec Papernest.",
                    category = CategoryData(
                        icon = DesignSystemRopItemValues.categoryIcon,
                        tooltip = GYTheme.designColors().categoryBackground(),
                        color = null,
                    )
                ),
                RopItemData(
                    title = "Rop Item 2",
                    label = "Description 2",
                    amount = "+ 1 500,00 €",
                    date = GYTheme.itemStyles().dateStyle(),
                ),

                )
        )
        ScaffoldComponent.secondaryDefault(
            title = name,
            navController = navController,
            setStatusBarColor = setStatusBarColor,
            scaffoldState = scaffoldState,
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth().verticalScroll(
                        state = rememberScrollState(),
                    )
                ) {
                    // The column takes full width and a remembered vertical scroll state, so
                    // sections taller than the screen stay reachable; each map entry becomes a
                    // TitleText heading plus one list.
                    listItems.forEach { (title, list) ->
                        TitleText(text = title)
                        // Horizontal padding comes from the theme spacing value converted to dp,
                        // so every section gets the same side inset.
                        RopItemComponent.List(
                            data = list,
                            onClick = {

                            },
                            modifier = Modifier.padding(
                                horizontal = GYTheme.spacing().horizontal().dp,
                            ),
                        )
                    }

                }
            })
    }

}
