/*
 * Defines the loader sample screen, identified by the route "loader" and the name "Loader". When
 * composed, it calls renderScreen and then a secondary alternative scaffold whose body is
 * DesignSystemLoaderSampleComposables.lazyColumnLambda.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent

object LoaderSampleScreen : SampleScreen {

    override val route: String = "loader"
    override val name: String = "Loader"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController,
    ) {
        // renderScreen is called with the same two arguments before the scaffold, so anything it
        // emits comes first in composition order.
        renderScreen(setStatusBarColor, navController)
        // The scaffold title is the screen name, so changing name also changes the title passed
        // here.
        ScaffoldComponent.secondaryAlternative(
            content = DesignSystemLoaderSampleComposables.lazyColumnLambda,
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController
        )
    }
}
