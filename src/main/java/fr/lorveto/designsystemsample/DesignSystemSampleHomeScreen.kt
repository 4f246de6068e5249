/*
 * Shows the sample app's home screen as a searchable list of sample screens grouped by section,
 * where tapping a screen navigates to its route. The caller's section map is copied into
 * remembered state. Each change to the search field's text builds a filtered map from the original
 * map and replaces that state, which redraws the list. The list shows each section's title,
 * followed by that section's screens sorted by name.
 */
package fr.lorveto.designsystemsample

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.inputs.TextInputColorDefaults
import fr.lorveto.designsystem.components.inputs.TextInputComponents
import fr.lorveto.designsystem.components.lists.NavigationComponent
import fr.lorveto.designsystem.components.lists.NavigationItem
import fr.lorveto.designsystem.components.lists.NavigationItemListCard
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.screens.SampleScreen
import fr.lorveto.designsystemsample.utils.TitleText

/**
 * screenSectionMap maps a section title to its screens. setStatusBarColor is called directly here
 * and is also passed on to the scaffold.
 */
@Composable
fun DesignSystemSampleHomeScreen(
    navController: NavHostController,
    screenSectionMap: Map<String, List<SampleScreen>>,
    setStatusBarColor: @Composable (StatusBarData) -> Unit,
) {

    // This runs on every composition of this screen, before the scaffold, using the theme's status
    // bar background.
    setStatusBarColor(
        StatusBarData(
            color = GYTheme.colors.statusBarBackground
        )
    )

    ScaffoldComponent.primaryAlternative(
        topBarTitle = stringResource(R.string.home_screen_title),
        setStatusBarColor = setStatusBarColor,
        backgroundColor = GYTheme.colorAliases.screenBackground
    ) { paddingValues ->
        //Observe screen map
        val searchBarResultMap = remember {
            // The state is remembered without a key, so a new screenSectionMap from the caller
            // only shows up after the next search input.
            mutableStateOf(screenSectionMap)
        }

        Column {
            TextInputComponents.Default(
                label = "Rechercher",
                leadingIcon = rememberVectorPainter(Icons.Filled.Search),
                stateColors = TextInputColorDefaults.stateColors(),
                onValueChange = {
                    //Observe search value
                    val search = it.lowercase()

                    //Compute search on the full, unfiltered map
                    val filteredResult = with(mutableMapOf<String, List<SampleScreen>>()) {

                        // Filtering always starts from screenSectionMap, not the last result, so
                        // deleting characters widens the list again. Both sides are lowercased, so
                        // "INPUT" matches a screen named "Text Input". A section with no match
                        // keeps an empty list, so its title is still shown.
                        screenSectionMap.forEach { initialEntry ->
                            val filteredEntry =
                                initialEntry.value.filter { it.name.lowercase().contains(search) }
                            set(initialEntry.key, filteredEntry)
                        }

                        // with returns its block's last expression, so returning this yields the
                        // filled map.
                        this
                    }

                    //Push result
                    searchBarResultMap.value = filteredResult
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            LazyColumn {
                // Each section adds one title item and then one item per screen, in the map's
                // iteration order.
                searchBarResultMap.value.forEach { entry ->
                    item {
                        TitleText(title = entry.key)
                    }

                    // Example: in a section of three screens, index 0 gets top 0dp and indices 1
                    // and 2 get top 8dp. Only index 2 gets bottom 8dp, which closes the section. A
                    // single-screen section gets top 0dp and bottom 8dp.
                    entry.value.sortedBy { it.name }.forEachIndexed { index, screen ->
                        item {
                            NavigationItemListCard(
                                modifier = Modifier
                                    .padding(
                                        top = if (index == 0) 0.dp else 8.dp,
                                        bottom = if (index == entry.value.size - 1) 8.dp else 0.dp
                                    )
                                    .padding(horizontal = 16.dp),
                            ) {
                                // The route is handed to navigate, so it must match a destination
                                // in navController's graph.
                                NavigationComponent.Primary(
                                    item = NavigationItem(
                                        header = screen.name
                                    ),
                                    onClick = {
                                        navController.navigate(screen.route)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
