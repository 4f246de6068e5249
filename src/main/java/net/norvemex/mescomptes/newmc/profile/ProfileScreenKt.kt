/*
 * Builds the profile tab as a primary scaffold with the profile label as its title, one top-bar
 * action button, and ProfileScreenContent as its body. The status-bar setter goes to the scaffold
 * and the nav controller goes to the content. The button's inner content is the lambda held in
 * ProfileScreenSingletons.
 */
package net.norvemex.mescomptes.newmc.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.bars.top.primary.TopBarPrimaryActionButton
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import net.norvemex.mescomptes.R

/**
 * Profile tab.
 *
 * @param paddingValues Padding between the content and the navigation bar
 */
@Suppress(
    names = [
        "LongMethod",
    ],
)
/**
 * The content lambda drops the PaddingValues that the scaffold passes in, so ProfileScreenContent
 * gets no inset from the scaffold. Only the bottom padding from the caller's paddingValues is
 * applied, on the outer modifier.
 */
@Composable
fun ProfileScreen(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    setStatusBarColor: @Composable (StatusBarData) -> Unit,
    navController: NavHostController,
) {
    // Only the bottom inset is applied, taken from paddingValues; start, top and end stay at 0.
    ScaffoldComponent.primaryDefault(
        title = stringResource(id = R.string.bottom_navigation_item_profile),
        modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
        setStatusBarColor = setStatusBarColor,
        actions = listOf(
            TopBarPrimaryActionButton(
                icon = painterResource(id = R.drawable.ic_home_connexion),
                contentDescription = stringResource(id = R.string.logout_icon),
                content = ProfileScreenSingletons.`lambda-1`,
                onClick = {},
            ),
        ),
    ) { _: PaddingValues ->
        ProfileScreenContent(navController = navController)
    }
}
