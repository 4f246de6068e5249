/*
 * Describes the linear gauge sample as a SampleScreen, with a fixed display name and navigation
 * route, and a composable that calls renderScreen before showing the gauge samples in a primary
 * scaffold titled with that name.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent

object DesignSystemLinearGaugeSampleScreen: SampleScreen {

    private val title = "Linear Gauge"

    /**
     * Differs from the title only in letter case.
     */
    private val routeName = "linear gauge"

    override val name: String
        get() = title

    override val route: String
        get() = routeName

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavHostController
    ) {

        renderScreen(
            setStatusBarColor = setStatusBarColor,
            navController = navController
        )

        // Uses the same status bar callback passed to renderScreen.
        ScaffoldComponent.primaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            content = LinearGaugeSampleComposables.getLazyColumnLambda()
        )



    }

}
