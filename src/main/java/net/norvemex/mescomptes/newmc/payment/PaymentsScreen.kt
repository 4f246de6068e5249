/*
 * Builds the payments screen as a primary scaffold titled with the payments string, with one
 * top-bar action and the payment content as its body. The action shows the logout icon and its
 * text content, but its click handler does nothing. The navigation controller goes on to the
 * content, and the status bar callback goes to the scaffold.
 */
package net.norvemex.mescomptes.newmc.payment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.bars.top.primary.TopBarPrimaryActionButton
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import net.norvemex.mescomptes.R

@Composable
fun PaymentScreen(
    navController: NavHostController,
    contentPadding: PaddingValues = PaddingValues(),
    setStatusBarColor: @Composable (StatusBarData) -> Unit
) {
    // Only the bottom of contentPadding is applied, so with the default empty PaddingValues the
    // bottom padding is zero.
    ScaffoldComponent.primaryDefault(
        title          = stringResource(R.string.bottom_navigation_item_payments),
        modifier       = Modifier.padding(bottom = contentPadding.calculateBottomPadding()),
        setStatusBarColor = setStatusBarColor,

        actions        = listOf(
            TopBarPrimaryActionButton(
                icon                 = painterResource(R.drawable.ic_home_connexion),
                contentDescription   = stringResource(R.string.logout_icon),
                content              = PaymentsScreenSingletons.lambda1,
                onClick              = NoOpClickAction
            )
        ),
    ) {
        PaymentScreenContent(
            navController = navController
        )
    }

}
