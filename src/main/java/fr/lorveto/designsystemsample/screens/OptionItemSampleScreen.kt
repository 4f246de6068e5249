/*
 * Defines the option-item sample screen, whose route and name properties return fixed constants.
 * Screen first calls the inherited renderScreen with the status-bar setter and navigation
 * controller. It then draws a secondary default scaffold titled with name, using the theme's
 * screen background colour and an empty content block. Both calls run on every recomposition of
 * Screen.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme

object OptionItemSampleScreen: SampleScreen {

    const val optionItemTitle = "Option Items"
    const val optionItemRoute = "optionItem"

    override val route: String
        get() = optionItemRoute
    override val name: String
        get() = optionItemTitle

    @Composable
    override fun Screen(setStatusBarColor: @Composable (StatusBarData) -> Unit, navController: NavController) {
        super.renderScreen(
            setStatusBarColor = setStatusBarColor,
            navController = navController,
        )

        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            backgroundColor = GYTheme.colors.screenBackground,
        ) {
        }
    }
}
