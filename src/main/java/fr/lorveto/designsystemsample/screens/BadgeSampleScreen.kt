/*
 * Shows the badge sample inside a secondary scaffold titled with the screen name, on the theme
 * background colour. All body content is delegated to the lambda from
 * BadgeSampleComposables.getBadgeContent.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme

object BadgeSampleScreen : SampleScreen {
    override val name = "Badge"
    override val route = "badge"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController,
    ) {
        // The shared renderScreen step runs before the scaffold is composed, using the same
        // arguments.
        super.renderScreen(setStatusBarColor, navController)

        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            scaffoldContentContainerColor = GYTheme.colorScheme.background,
            content = BadgeSampleComposables.getBadgeContent(),
        )
    }
}
