/*
 * Registers the navigation card sample as a SampleScreen with its display name and route, and
 * draws it by first calling renderScreen with the same status-bar setter and controller, then
 * wrapping NavigationCardSampleComposables.contentLambda in a secondaryAlternative scaffold titled
 * with name.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent

object NavigationCardScreen : SampleScreen {
    override val name: String = "Navigation Card"
    override val route: String = "navigationCard"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController,
    ) {
        super.renderScreen(
            setStatusBarColor = setStatusBarColor,
            navController = navController,
        )
        ScaffoldComponent.secondaryAlternative(
            title = this.name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            content = NavigationCardSampleComposables.contentLambda,
        )
    }

}
