/*
 * Renders a horizontally scrolling row of account cards that ends with a fixed insurance card, and
 * sends each card click either to navigation or to a confirmation dialog. CardAccountList holds
 * one boolean state, displayDialog, which a click on a market account sets to true.
 * MarketAlertDialog only reads that flag through its show parameter and reports confirm or dismiss
 * back. On either result, CardAccountList clears the flag before calling the caller's
 * primaryAction or secondaryAction. A click on any other account navigates to the RopRoute path,
 * resolved with that account's accountId.
 */
package net.norvemex.mescomptes.newmc.dashboard.accountlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import fr.lorveto.dashboard.accountlist.infrastructure.AccountDisplayModel
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.newmc.dashboard.accountlist.account.AccountCardContent
import net.norvemex.mescomptes.newmc.dashboard.accountlist.insurance.InsuranceCardContent
import net.norvemex.mescomptes.newmc.home.AppRoute

/**
 * Horizontal list of account cards followed by a closing card.
 * Clicking a market account shows an alert dialog instead of opening the account.
 */
@Composable
fun CardAccountList(
    accountList: List<AccountDisplayModel>,
    navController: NavHostController,
    primaryAction: () -> Unit = {},
    secondaryAction: () -> Unit = {}
) {
    // One flag is shared by every card, so only a single dialog can be pending at a time; remember
    // keeps it across recompositions.
    var displayDialog by remember { mutableStateOf(false) }

    LazyRow(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Each account becomes its own lazy item with no key, so items are identified by their
        // position in accountList.
        accountList.forEachIndexed { index, account ->
            item {
                // With three accounts, only index 2 gets the large end padding and the others get
                // the small gap. An empty list skips this loop entirely, leaving only the closing
                // card.
                val isLastItem = index == accountList.size - 1
                // Account cards are 224dp tall, while the closing card below is 208dp.
                CardsComponent.Default(
                    modifier = Modifier
                        .padding(
                            start = GYTheme.spacing.large.dp,
                            end = if (isLastItem) GYTheme.spacing.large.dp else GYTheme.spacing.small.dp,
                        )
                        .widthIn(max = 198.dp)
                        .height(224.dp),
                    verticalPadding = VerticalPadding.VerticalPaddingRelaxed,
                    horizontalPadding = HorizontalPadding.HorizontalPaddingLarge,
                    content = { AccountCardContent(account) },
                    onClick = {
                        if (account.isMarket)
                            displayDialog = true
                        else
                            navController.navigate(
                                route = AppRoute.resolvePath(
                                    AppRoute.DashboardRoute.RopRoute,
                                    mapOf("accountId" to account.accountId)
                                )
                            )
                    },
                )
            }
        }
        // The closing card is always appended after the accounts, and its onClick does nothing.
        item {
            CardsComponent.Default(
                modifier = Modifier
                    .padding(end = GYTheme.spacing.itemSpacing.dp)
                    .widthIn(max = 198.dp)
                    .height(208.dp),
                verticalPadding = VerticalPadding.VerticalPaddingRelaxed,
                horizontalPadding = HorizontalPadding.HorizontalPaddingLarge,
                content = { InsuranceCardContent() },
                onClick = {},
            )
        }
    }

    // The dialog is placed outside the LazyRow so that it is not tied to any one item. It is
    // composed on every pass but draws nothing while displayDialog is false.
    MarketAlertDialog(
        show = displayDialog,
        onConfirm = {
            displayDialog = false
            primaryAction()
        },
        onDismiss = {
            displayDialog = false
            secondaryAction()
        }
    )
}

@Composable
internal fun MarketAlertDialog(
    show: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // While show is false nothing is composed, so the string resources are only read while the
    // dialog is visible.
    if (show) {
        // onDismissRequest, raised by back or a tap outside, goes to the same onDismiss as the
        // dismiss button. The caller therefore treats both alike.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            title = { Text(text = stringResource(R.string.market_alert_title)) },
            text = { Text(text = stringResource(R.string.market_alert_message)) },
            confirmButton = {
                TextButton(onClick = { onConfirm() }) {
                    Text(text = stringResource(R.string.market_alert_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { onDismiss() }) {
                    Text(text = stringResource(R.string.market_alert_dismiss))
                }
            }
        )
    }
}
