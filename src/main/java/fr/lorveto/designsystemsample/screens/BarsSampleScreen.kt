/*
 * Declares the bars sample as a SampleScreen that is reached by the "bars" route and titled with
 * its private title constant. Its Screen first runs the interface's default Screen with the same
 * arguments. It then passes BarsSampleScreenSingletons.screenContent to a secondary scaffold,
 * together with the navigation controller and the status bar callback.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent

object DesignSystemBarsSampleScreen: SampleScreen {
    private const val title = "App Bars ( Headers - Bottom Bar )"

    override val name: String
        get() = title
    override val route: String
        get() = "bars"

    @Composable
    override fun Screen(setStatusBarColor: @Composable (data: StatusBarData) -> Unit, navController: NavHostController) {
        super.Screen(setStatusBarColor, navController)
        ScaffoldComponent.secondaryDefault(
            title = name,
            navController = navController,
            setStatusBarColor = setStatusBarColor,
            content = BarsSampleScreenSingletons.screenContent
        )
    }
}
