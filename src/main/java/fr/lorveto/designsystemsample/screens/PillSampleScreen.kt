/*
 * Pill sample as a SampleScreen, with the same Screen order as the check-box sample: RenderScreen
 * first, then a secondary scaffold titled with name.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme

object PillSampleScreen : SampleScreen {
    override val name: String = "Pill"
    override val route: String = "pill"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (data: StatusBarData) -> Unit,
        navController: NavHostController
    ) {
        RenderScreen(
            setStatusBarColor,
            navController
        )

        // Unlike the check-box sample, this scaffold sets backgroundColor to the theme's
        // surfaceDefault colour. Its content is the pillSampleContent value from
        // PillSampleScreenComposables, passed as a value and not called here.
        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navigationController = navController,
            backgroundColor = GYTheme.colors.surfaceDefault,
            content = PillSampleScreenComposables.pillSampleContent
        )
    }
}
