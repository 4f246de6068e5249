/*
 * Registers the search bar sample under the route "searchBar" and draws it with the secondary
 * default scaffold. The list body comes from SearchBarScreenComposables.lazyColumnContent, and the
 * screen title is the name "Search Bar".
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent

object DesignSystemSearchBarScreen : SampleScreen {

    override val route: String = "searchBar"

    override val name: String = "Search Bar"

    /**
     * Calls the interface's default Screen first, then builds the scaffold, in the same order as
     * the other sample screens.
     */
    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController,
    ) {
        super.Screen(setStatusBarColor, navController)
        // secondaryDefault takes a lazyListContent, so the search bar content is supplied as
        // lazy-list items rather than as a single composable body.
        ScaffoldComponent.secondaryDefault(
            title = name,
            setStatusBarColor = setStatusBarColor,
            navController = navController,
            lazyListContent = SearchBarScreenComposables.lazyColumnContent
        )
    }
}
