/*
 * Lays out the widget configuration screen as a secondary scaffold with a cross icon around a
 * vertically scrollable column. The column stacks the main account widget section, which is given
 * the navigation controller, then the widget list section, then a trailing spacer. The status bar
 * callback comes from the caller and is passed on unchanged.
 */
package net.norvemex.mescomptes.newmc.dashboard.configuration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.newmc.dashboard.configuration.mainaccount.MainAccountWidgetSection
import net.norvemex.mescomptes.newmc.dashboard.configuration.order.WidgetListSection

@Composable
fun DashboardConfigurationScreen(
    navController: NavHostController,
    setStatusBarColor: @Composable (StatusBarData) -> Unit,
) {
    // The title uses the same string resource as the hosting activity. Navigating pops one
    // destination from the given controller rather than finishing the activity.
    ScaffoldComponent.secondaryDefault(
        navController = navController,
        title = stringResource(R.string.widget_configuration_title),
        setStatusBarColor = setStatusBarColor,
        iconRes = R.drawable.ic_clear_cross,
        onNavigate = { navController.popBackStack() },
        content = {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            ) {
                MainAccountWidgetSection(navController)
                WidgetListSection()
                // This trailing gap takes the theme's medium spacing, converted to dp, and size
                // applies it to both width and height.
                Spacer(
                    modifier = Modifier.size(
                        GYTheme.spacing.medium.dp
                    )
                )
            }
        }
    )

}
