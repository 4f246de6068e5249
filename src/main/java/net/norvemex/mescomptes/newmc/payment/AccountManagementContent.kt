/*
 * Shows a full-width highlighted navigation card list with four payment actions: card management,
 * transfer, sharing the RIB and check. Card management, RIB sharing and check navigate to routes
 * in the navigation graph through the supplied controller. Transfer instead starts a separate
 * activity through FragmentLauncherActivity. The caller must pass both the controller and a
 * context that can start activities.
 */
package net.norvemex.mescomptes.newmc.payment

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import fr.lorveto.designsystem.components.navigationcard.NavigationCardComponent
import fr.lorveto.designsystem.components.navigationcard.NavigationCardData
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.newmc.home.AppRoute
import net.norvemex.mescomptes.newmc.util.FragmentLauncherActivity
import net.norvemex.mescomptes.transfer.TransferPagerFragment

@Composable
fun AccountManagementGrid(
    navController: NavHostController,
    context: Context,
) {
    // Resolved once so the same text serves as the transfer card's label and as the title passed
    // to the launched activity.
    val title: String = stringResource(R.string.payment_transfer)

    val onCardManagementClick: () -> Unit = {
        navController.navigate(AppRoute.PaymentsRoute.PaymentsCardsRoute.route)
    }

    // Builds an intent that carries the TransferPagerFragment class and the title, then starts it
    // from the given context.
    val onTransferClick: () -> Unit = {
        val launchIntent =
            FragmentLauncherActivity.createIntent(context, TransferPagerFragment::class.java, title)
        context.startActivity(launchIntent)
    }

    val onShareRibClick: () -> Unit = {
        navController.navigate(AppRoute.PaymentsRoute.PaymentsRibRoute.route)
    }

    val onCheckClick: () -> Unit = {
        navController.navigate(AppRoute.PaymentsRoute.PaymentsCheckRoute.route)
    }


    // Each entry pairs an icon and a label with one of the click lambdas defined above.
    NavigationCardComponent.highlighted(
        modifier = Modifier.fillMaxWidth(),
        items = listOf(
            NavigationCardData(
                icon = painterResource(R.drawable.ic_payment_card),
                label = stringResource(R.string.payment_card_management),
                action = onCardManagementClick
            ),
            NavigationCardData(
                icon = painterResource(R.drawable.ic_payment_transfer),
                label = title,
                action = onTransferClick
            ),
            NavigationCardData(
                icon = painterResource(R.drawable.ic_payment_rib),
                label = stringResource(R.string.payment_share_rib),
                action = onShareRibClick
            ),
            NavigationCardData(
                icon = painterResource(R.drawable.ic_payment_check),
                label = stringResource(R.string.payment_check),
                action = onCheckClick
            ),
        )
    )
}
