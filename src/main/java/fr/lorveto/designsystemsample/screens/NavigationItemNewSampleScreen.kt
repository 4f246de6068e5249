/*
 * Shows the newer navigation item samples in a secondary scaffold titled with the screen name, on
 * the theme surface colour. The whole body comes from
 * NavigationItemNewSampleComposables.getContentLambda.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme

object NavigationItemNewSampleScreen : SampleScreen {
    override val name = "Navigation Items New"
    override val route = "navigationItemNew"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController,
    ) {
        // The shared renderScreen step runs first, with the same status bar callback and
        // navigation controller that the scaffold receives.
        super.renderScreen(setStatusBarColor, navController)

        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            scaffoldContentContainerColor = GYTheme.colorScheme.surface,
            content = NavigationItemNewSampleComposables.getContentLambda(),
        )
    }
}
