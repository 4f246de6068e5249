/*
 * Declares the note sample as a SampleScreen that is reached by the "note" route and titled with
 * its private title constant. Its Screen runs the interface's default Screen first, then shows
 * NoteSampleScreenSingletons.sampleScreenContent in a secondary scaffold.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme

object DesignSystemNoteSampleScreen: SampleScreen {
    private const val title = "Note"

    override val name: String
        get() = title

    override val route: String
        get() = "note"

    @Composable
    override fun Screen(setStatusBarColor: @Composable (data: StatusBarData) -> Unit, navController: NavHostController) {
        super.Screen(setStatusBarColor, navController)
        // Unlike the bars screen, this scaffold also sets the content background to the theme's
        // note background colour.
        ScaffoldComponent.secondaryDefault(
            title = name,
            navController = navController,
            setStatusBarColor = setStatusBarColor,
            contentBackgroundColor = GYTheme.colors.noteBackground,
            content = NoteSampleScreenSingletons.sampleScreenContent
        )
    }
}
