/*
 * Defines the "Menu" sample screen, which uses one title string for both its navigation route and
 * its display name. Screen first calls the SampleScreen renderScreen with the same status bar
 * callback and NavController. It then composes a secondary default scaffold that shows the title
 * and a back button coloured with the body alias.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme

object DesignSystemMenusSampleScreen : SampleScreen {

    private val title = "Menu"

    /**
     * Because the route comes from the display title, renaming the screen also changes its
     * navigation route.
     */
    override fun getRoute() = title

    override fun getName() = title

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController
    ) {
        super.renderScreen(setStatusBarColor, navController)

        ScaffoldComponent.secondaryDefault(
            title = getName(),
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            backButtonColor = GYTheme.colorAliases.body,
        ) { paddings: PaddingValues ->
        }
    }
}
