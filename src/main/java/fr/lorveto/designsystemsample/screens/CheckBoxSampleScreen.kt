/*
 * Check-box sample as a SampleScreen: Screen first emits RenderScreen with the status-bar callback
 * and navigation controller, then a secondary scaffold titled with name whose body is the shared
 * checkBoxesContent value.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent

object CheckBoxSampleScreen : SampleScreen {

    /**
     * Also passed as the scaffold title, so changing it changes the visible header.
     */
    override val name: String = "Check Box"
    override val route: String = "checkBox"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (data: StatusBarData) -> Unit,
        navController: NavHostController
    ) {

        RenderScreen(
            setStatusBarColor,
            navController
        )

        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navigationController = navController,
            content = CheckBoxSampleScreenSingletons.checkBoxesContent
        )
    }
}
