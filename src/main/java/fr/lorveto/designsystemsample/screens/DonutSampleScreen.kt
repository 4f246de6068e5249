/*
 * Declares the Donut sample as a SampleScreen whose name doubles as the scaffold title and whose
 * route is the fixed key "donut". On each composition, Screen first calls RenderScreen with the
 * same status-bar callback and NavController. It then draws a secondary alternative scaffold with
 * the alternative navigation icon color, whose content receives the scaffold's inner padding plus
 * theme spacing.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme

object DonutSampleScreen : SampleScreen {

    override val name: String = "Donut"
    override val route: String = "donut"

    @Composable
    override fun Screen(setStatusBarColor: @Composable (StatusBarData) -> Unit, navController: NavController) {
        RenderScreen(setStatusBarColor, navController)

        ScaffoldComponent.secondaryAlternative(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            navigationIconColor = GYTheme.colors.alternativeNavigationIcon,
        ) {
            // The scaffold's inner padding `it` is applied first, so the medium horizontal and
            // small vertical theme spacing are added inside that inset rather than replacing it.
            VerticalHorizontalContent(
                modifier = Modifier
                    .padding(it)
                    .padding(
                        horizontal = GYTheme.spacing.m,
                        vertical = GYTheme.spacing.s,
                    ),
            )
        }
    }
}
