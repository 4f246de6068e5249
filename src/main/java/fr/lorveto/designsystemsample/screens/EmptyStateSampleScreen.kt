/*
 * Registers the Empty State sample under the route key "emptyState". Screen calls RenderScreen
 * with the received callback and NavController. It then wraps
 * EmptyStateSampleScreenComposables.Content in a secondary default scaffold titled with name,
 * passing only the scaffold's inner padding down as the content modifier.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent

object EmptyStateSampleScreen : SampleScreen {

    override val name: String = "Empty State"
    override val route: String = "emptyState"

    @Composable
    override fun Screen(setStatusBarColor: @Composable (StatusBarData) -> Unit, navController: NavController) {
        RenderScreen(setStatusBarColor, navController)

        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
        ) {

            EmptyStateSampleScreenComposables.Content(
                modifier = Modifier.padding(it),
            )
        }
    }
}
