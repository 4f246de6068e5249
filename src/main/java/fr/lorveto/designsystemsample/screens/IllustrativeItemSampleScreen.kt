/*
 * Defines the Illustrative Item sample as a singleton SampleScreen with its route key and title.
 * Its Screen composable first runs the interface's default Screen body, then wraps the shared
 * illustrative item content in the secondary default scaffold on the theme's default background.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme

object IllustrativeItemSampleScreen : SampleScreen {

    private const val title = "Illustrative Item"

    override val route: String
        get() = "illustrativeItem"

    override val name: String
        get() = title

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController
    ) {
        // The interface's default body composes before the scaffold, so anything it emits comes
        // first in this composition.
        super.Screen(setStatusBarColor, navController)

        ScaffoldComponent.secondaryDefault(
            name,
            setStatusBarColor = setStatusBarColor,
            navHostController = navController,
            backgroundColor = GYTheme.colors.backgroundDefault,
            content = IllustrativeItemSampleComposables.illustrativeItemSampleContent
        )
    }
}
