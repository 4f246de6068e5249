/*
 * Registers the selectable cards sample under the route "selectableCards" and draws it with the
 * secondary default scaffold. The lazy-list body is SelectableCardSampleComposables.sampleContent,
 * and the title shown is the name "Selectable cards".
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent

object DesignSystemSelectableCardSampleScreen : SampleScreen {

    /**
     * The route is the key used to reach this screen through NavController.
     */
    override val route: String = "selectableCards"

    override val name: String = "Selectable cards"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController,
    ) {
        // The inherited default Screen runs before the scaffold, matching the order used by the
        // divider and search bar screens.
        super.Screen(setStatusBarColor, navController)
        // The setStatusBarColor callback and the navController are passed on unchanged, so the
        // scaffold handles the status bar and back navigation.
        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            lazyListContent = SelectableCardSampleComposables.sampleContent
        )
    }
}
