/*
 * Registers the Status sample under the route key "status". Screen calls RenderScreen with the
 * received callback and NavController. It then shows
 * DesignSystemStatusSampleScreenComposables.Content inside a secondary default scaffold titled
 * with name, with the scaffold's inner padding passed as the content modifier.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent

object StatusSampleScreen : SampleScreen {

    override val name: String = "Status"
    override val route: String = "status"

    @Composable
    override fun Screen(setStatusBarColor: @Composable (StatusBarData) -> Unit, navController: NavController) {
        RenderScreen(setStatusBarColor, navController)

        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
        ) {

            DesignSystemStatusSampleScreenComposables.Content(
                modifier = Modifier.padding(it),
            )
        }
    }
}
