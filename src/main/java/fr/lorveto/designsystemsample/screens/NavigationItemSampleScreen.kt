/*
 * Shows the navigation item samples in a secondary scaffold titled with the screen name, on the
 * theme surface colour. The body comes from NavigationItemSampleComposables.getLazyColumnLambda.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme

object NavigationItemSampleScreen : SampleScreen {
    override val name = "Navigation Items"
    override val route = "navigationItem"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController,
    ) {
        super.renderScreen(setStatusBarColor, navController)

        // This differs from the "New" screen only in name, route and content lambda; the surface
        // colour and scaffold call are the same.
        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            scaffoldContentContainerColor = GYTheme.colorScheme.surface,
            content = NavigationItemSampleComposables.getLazyColumnLambda(),
        )
    }
}
