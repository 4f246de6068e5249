/*
 * Builds the check payment screen: a titled scaffold holding a scrolling list of check actions and
 * history links, each of which opens an Activity. CheckScreen supplies the scaffold and its bottom
 * inset, while CheckScreenContent gets a CheckViewModel, collects its uiState and asks it to load
 * the enabled entries. The entries card appears only once the state carries entries, and the
 * history section is shown in every state. Every navigation from the content goes through
 * context.startActivity, and the navController is only passed on to the scaffold.
 */
package net.norvemex.mescomptes.newmc.payment

import androidx.compose.ui.unit.dp
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import fr.lorveto.android.common.checkscan.CheckScanSection
import fr.lorveto.compose.legacyui.utils.daggerViewModel
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.components.lists.NavigationComponent
import fr.lorveto.designsystem.components.lists.NavigationItem
import fr.lorveto.designsystem.components.lists.NavigationItemIcon
import fr.lorveto.designsystem.components.navigationcard.NavigationCardComponent
import fr.lorveto.designsystem.components.navigationcard.NavigationCardData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.payment.check.infrastructure.CheckEnabledEntryUiState
import fr.lorveto.payment.check.infrastructure.CheckEntryType
import fr.lorveto.payment.check.infrastructure.CheckViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.checkbooks.history.CheckbooksOrderHistoryActivity
import net.norvemex.mescomptes.checkbooks.order.CheckbooksOrderActivity
import net.norvemex.mescomptes.checkscan.choseaccount.CheckScanChooseAccountActivity
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Hosts the content in the secondary scaffold, and uses only the bottom of contentPadding, so the
 * host's top and side insets are ignored.
 */
@Composable
fun CheckScreen(
    navController: NavHostController,
    contentPadding: PaddingValues = PaddingValues(),
    setStatusBarColor: @Composable (StatusBarData) -> Unit,
) {
    ScaffoldComponent.secondaryDefault(
        title = stringResource(R.string.payment_check_screen_title),
        modifier = Modifier.padding(bottom = contentPadding.calculateBottomPadding()),
        setStatusBarColor = setStatusBarColor,
        navController = navController,
    ) {
        CheckScreenContent()
    }
}

/**
 * Kept internal and visible for testing so the list can be rendered without a scaffold or a
 * NavHostController.
 */
@VisibleForTesting
@Composable
internal fun CheckScreenContent() {
    // Captured once here so that the click lambdas below can start Activities.
    val context = LocalContext.current
    // The factory lambda builds a payment check component from the app-wide component and returns
    // its paymentCheck, and daggerViewModel decides when that lambda runs.
    val viewModel = daggerViewModel<CheckViewModel> {
        CheckPaymentComponentFactory.newBuilder()
            .setModule(AppComponentHolder.getComponent()).build()
            .paymentCheck
    }
    // Reading this delegated state ties recomposition to the view model's uiState, so a new state
    // redraws the list.
    val enabledEntriesState by viewModel.uiState.collectAsState()
    // Because it is called in the composable body, it runs on every composition of
    // CheckScreenContent, not just the first.
    viewModel.loadEnabledEntries()

    // Only the start and end margins are applied here, and vertical spacing comes from the Spacer
    // items.
    LazyColumn(
        modifier = Modifier.padding(
            start = GYTheme.spacing.horizontalMargin.dp,
            end = GYTheme.spacing.horizontalMargin.dp,
        )
    ) {
        item {
            Spacer(modifier = Modifier.height(GYTheme.spacing.sectionGap.dp))
        }
        // Only the entries state adds an item; in Idle the list goes straight from the top spacer
        // to the history section.
        when (val entries = enabledEntriesState) {
            is CheckEnabledEntryUiState.CheckEnabledEntryUIState -> item {
                // One highlighted card holds all entries, one row per entry, in the order the
                // state lists them.
                NavigationCardComponent.highlighted(
                    modifier = Modifier.fillMaxWidth(),
                    items = entries.entries.map { entry ->
                        NavigationCardData(
                            icon = painterResource(entry.icon),
                            label = stringResource(entry.title),
                            action = {
                                when (entry.type) {
                                    // SCAN_CHECK and SCAN_BOX open the same account-choice
                                    // Activity and differ only in the CheckScanSection passed
                                    // along.
                                    CheckEntryType.SCAN_CHECK -> {
                                        context.startActivity(
                                            CheckScanChooseAccountActivity.newIntent(
                                                context,
                                                CheckScanSection.NEW_SCAN,
                                            )
                                        )
                                    }
                                    CheckEntryType.SCAN_BOX -> {
                                        context.startActivity(
                                            CheckScanChooseAccountActivity.newIntent(
                                                context,
                                                CheckScanSection.SCAN_BOX,
                                            )
                                        )
                                    }
                                    // This entry type opens the checkbooks order flow, which takes
                                    // no section argument.
                                    CheckEntryType.CHECKBOOKS_ORDER -> {
                                        context.startActivity(
                                            CheckbooksOrderActivity.newIntent(
                                                context,
                                            )
                                        )
                                    }
                                }
                            },
                        )
                    },
                )
            }
            // Nothing is emitted for Idle, so the screen shows no entries card until the state
            // changes.
            CheckEnabledEntryUiState.Idle -> { }
        }
        // The history title, spacers and card are added as a single lazy item, so they scroll as
        // one block.
        item {
            Spacer(modifier = Modifier.height(GYTheme.spacing.sectionGap.dp))
            Text(
                text = stringResource(id = R.string.payment_check_history),
                style = GYTheme.typography.sectionTitle,
            )
            Spacer(modifier = Modifier.height(GYTheme.spacing.titleGap))
            // The card's own onClick does nothing, and the two rows inside it handle navigation
            // themselves.
            CardsComponent.Default(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = GYTheme.spacing.sectionGap.dp),
                horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
                verticalPadding = VerticalPadding.VerticalPaddingSpacious,
                content = {
                    Column {
                        // Scanned check history reuses the account-choice Activity, opened on its
                        // DEPOSIT_HISTORY section.
                        NavigationComponent.Primary(
                            navigationItem = NavigationItem(
                                header = stringResource(id = R.string.payment_check_scanned),
                                navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right)
                            ),
                            onClick = {
                                context.startActivity(
                                    CheckScanChooseAccountActivity.newIntent(
                                        context,
                                        CheckScanSection.DEPOSIT_HISTORY,
                                    ),
                                )
                            },
                        )
                        // Ordered checkbooks history opens its own Activity through createIntent
                        // rather than newIntent.
                        NavigationComponent.Primary(
                            navigationItem = NavigationItem(
                                header = stringResource(id = R.string.payment_check_ordred),
                                navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right)
                            ),
                            onClick = {
                                context.startActivity(
                                    CheckbooksOrderHistoryActivity.createIntent(context)
                                )
                            },
                        )
                    }
                },
                onClick = { }
            )
        }
    }
}
