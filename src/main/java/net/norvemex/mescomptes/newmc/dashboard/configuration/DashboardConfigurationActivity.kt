/*
 * Runs the widget configuration screen as its own activity. Its Compose content, under MCTheme,
 * builds an outer secondary scaffold that nests DashboardConfigurationScreen. Both the scaffold
 * and the screen get the same navigation controller and the same no-op status bar lambda, so
 * neither of them changes the status bar.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.rememberNavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.newmc.home.MCTheme

class DashboardConfigurationActivity : GreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MCTheme {
                // Remembered across recompositions, and the screen receives this same instance, so
                // its popBackStack works on this back stack.
                val navController = rememberNavController()
                // Leaves the status bar untouched
                val topBarContent: @Composable (StatusBarData) -> Unit = {}
                val title = stringResource(R.string.widget_configuration_title)
                // The outer scaffold's navigate action ends the whole activity rather than popping
                // a destination.
                ScaffoldComponent.secondaryDefault(
                    title,
                    setStatusBarColor = topBarContent,
                    navController = navController,
                    containerColor = GYTheme.colors.contrastColor,
                    onNavigate = { finish() },
                    content = {
                        DashboardConfigurationScreen(navController, topBarContent)
                    }
                )
            }
        }
    }

    companion object
}
