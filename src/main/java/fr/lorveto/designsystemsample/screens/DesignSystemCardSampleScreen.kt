/*
 * Registers the "cards" sample screen, which shows the shared card sample content inside the
 * secondary default scaffold, titled with the screen's name.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent

object DesignSystemCardSampleScreen : SampleScreen {

    override val route: String = "cards"

    override val name: String = "Cards"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController,
    ) {
        renderScreen(setStatusBarColor, navController)
        // The caller's status-bar callback goes unchanged to the scaffold as its top bar content,
        // and renderScreen receives the same callback first.
        ScaffoldComponent.secondaryDefault(
            title = name,
            topBarContent = setStatusBarColor,
            navController = navController,
            content = CardSampleComposables.cardSampleContent,
        )
    }
}
