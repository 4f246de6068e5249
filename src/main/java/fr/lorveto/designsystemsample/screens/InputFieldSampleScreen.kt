/*
 * Registers the Input Fields sample under the route "inputFields" and renders it in the secondary
 * default scaffold, using the shared input field scaffold lambda as content.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent

object InputFieldSampleScreen : SampleScreen {

    private const val title = "Input Fields"

    override val route: String
        get() = "inputFields"

    override val name: String
        get() = title

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController
    ) {
        super.Screen(setStatusBarColor, navController)

        // Unlike the illustrative item screen, this passes no backgroundColor, so the scaffold's
        // default value for that parameter applies.
        ScaffoldComponent.secondaryDefault(
            name,
            setStatusBarColor = setStatusBarColor,
            navHostController = navController,
            content = InputFieldSampleComposables.scaffoldLambda
        )
    }
}
