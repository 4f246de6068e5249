/*
 * Builds the Discover tab as a primary scaffold titled by the discover string, with one top-bar
 * connection action and a body both supplied by DiscoverScreenLambdas. Only the caller's bottom
 * inset is applied, and setStatusBarColor is passed straight through to the scaffold.
 */
package net.norvemex.mescomptes.newmc.hubdiscover

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.bars.top.primary.TopBarPrimaryActionButton
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent

/**
 * One shared, stateless instance serves as onClick, so tapping the connection action has no
 * effect.
 */
object DiscoverScreenNoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}

@Composable
fun DiscoverScreen(
    paddingValues: PaddingValues = PaddingValues(),
    setStatusBarColor: @Composable (StatusBarData) -> Unit,
) {
    // Top and side values of paddingValues are dropped; only the bottom padding reaches the
    // scaffold.
    ScaffoldComponent.primaryDefault(
        stringResource(
            net.norvemex.mescomptes.R.string.bottom_navigation_item_discover,
        ),
        Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
        setStatusBarColor,
        actions = listOf(
            TopBarPrimaryActionButton(
                icon = painterResource(
                    net.norvemex.mescomptes.R.drawable.ic_icon_connection,
                ),
                contentDescription = stringResource(net.norvemex.mescomptes.R.string.appbar_connection),
                content = DiscoverScreenLambdas.appBarTitleLambda,
                onClick = DiscoverScreenNoOpAction,
            ),
        ),
        content = DiscoverScreenLambdas.contentLambda,
    )
}
