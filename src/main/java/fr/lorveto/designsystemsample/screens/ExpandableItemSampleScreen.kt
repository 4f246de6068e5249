/*
 * Registers the Expandable Item sample under the route key "expandableItem". Unlike the Donut,
 * Empty State and Status screens here, Screen does not call RenderScreen first. It only places
 * ExpandableItemScreenComposables.Content in a secondary default scaffold titled with name, padded
 * by the scaffold's inner padding.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent

object ExpandableItemSampleScreen : SampleScreen {

    override val name: String = "Expandable Item"
    override val route: String = "expandableItem"

    @Composable
    override fun Screen(setStatusBarColor: @Composable (StatusBarData) -> Unit, navController: NavController) {
        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
        ) {

            ExpandableItemScreenComposables.Content(
                modifier = Modifier.padding(it),
            )
        }
    }

}
