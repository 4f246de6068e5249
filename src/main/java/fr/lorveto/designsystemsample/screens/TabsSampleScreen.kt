/*
 * Registers the tabs demo as a SampleScreen under the route "tabs". It renders that demo's content
 * inside the secondary default scaffold, using the theme's W000 container colour.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme

object TabsSampleScreen : SampleScreen {
    override val route = "tabs"

    override val name = "Tabs"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavHostController,
    ) {
        // Runs before the scaffold, with the same status-bar callback and navigation controller
        // that the scaffold also receives.
        SetUpScreen(setStatusBarColor, navController)
        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            containerColor = GYTheme.colors.W000,
            content = ComposableSingletons.tabsSampleContent,
        )
    }
}
