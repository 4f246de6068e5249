/*
 * Draws a Material bottom navigation bar from a list of items and highlights the entry whose route
 * matches the controller's current destination. The back-stack entry is read as Compose state, so
 * navigating triggers recomposition and moves the highlight. Each item switches its icon, label
 * style and colours on that selection. Taps are passed to the caller's onClick with the tapped
 * item, and the component itself never navigates.
 */
package fr.lorveto.designsystem.components.bars.navigation

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import fr.lorveto.designsystem.foundation.GYTheme

@Composable
fun BottomNavigationComponent(
    modifier: Modifier = Modifier,
    items: List<BottomNavigationComponentItem>,
    navController: NavHostController = rememberNavController(),
    onClick: (BottomNavigationComponentItem) -> Unit = {}
) {
    // With the default rememberNavController and no NavHost attached, no destination is ever
    // current, so this entry stays null and no item shows as selected.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val backgroundColor = GYTheme.colorAliases.navigationBackground
    BottomNavigation(
        modifier = modifier,
        backgroundColor = backgroundColor,
        content = {
            items.forEach { item ->
                // Only the base route (before any '/' arguments) decides the selection
                val currentRoute = navBackStackEntry?.destination?.route?.substringBefore('/')
                // For example, a destination route "profile/{id}" reduces to "profile", which
                // selects the item whose route is "profile"; a null route selects nothing, and
                // items sharing a route are all selected together.
                val selected = item.route == currentRoute
                val icon = if (selected) item.enabledIcon else item.disabledIcon
                val textStyle =
                    if (selected) GYTheme.typographyAlias.navigationLabelSelected.copy(
                        color = GYTheme.colorAliases.navigationItemSelected
                    ) else GYTheme.typographyAlias.navigationLabelUnselected.copy(
                        color = GYTheme.colorAliases.navigationItemUnselected
                    )
                // These content colours tint the icon, while the label colour is fixed by the
                // copied textStyle above.
                val selectedColor = GYTheme.colorAliases.navigationItemSelected
                val unselectedColor = GYTheme.colorAliases.navigationItemUnselected
                BottomNavigationItem(
                    selected = selected,
                    onClick = { onClick(item) },
                    icon = {
                        Icon(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                        )
                    },
                    label = {
                        Text(text = item.title, style = textStyle)
                    },
                    alwaysShowLabel = true,
                    selectedContentColor = selectedColor,
                    unselectedContentColor = unselectedColor
                )
            }
        })
}
