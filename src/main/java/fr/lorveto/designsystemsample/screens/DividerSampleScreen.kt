/*
 * Registers the divider sample under the route "divider" and draws it with the secondary
 * alternative scaffold. The scaffold's body comes from DividerSampleComposables.sampleContent, so
 * this object only wires the title, the status-bar callback and navigation.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent

object DesignSystemDividerSampleScreen : SampleScreen {

    /**
     * The route identifies this screen for NavController navigation, so it must stay distinct from
     * the other samples' routes.
     */
    override val route: String = "divider"

    override val name: String = "Divider"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController,
    ) {
        // The interface's default Screen body runs first, before the scaffold is drawn.
        super.Screen(setStatusBarColor, navController)
        // secondaryAlternative takes a plain content lambda, where the search bar and selectable
        // card screens pass a lazy-list content to secondaryDefault.
        ScaffoldComponent.secondaryAlternative(
            textName = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            content = DividerSampleComposables.sampleContent
        )
    }
}
