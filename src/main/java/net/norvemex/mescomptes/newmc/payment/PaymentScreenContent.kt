/*
 * Builds the payment screen in Compose as one scrolling block: an account grid, a keypass card and
 * a card of payment entries loaded by PaymentViewModel. Clicking an entry either starts an
 * activity at once (PayPal) or asks the view model to run a check (Paylib, LyfPay, keypass). The
 * view model reports each outcome through its own state flow. PaymentScreenContent collects these
 * flows and passes them to three private composables, which turn each value into an activity
 * launch or an error dialog. Each launch is followed by a call to viewModel.reset().
 */
package net.norvemex.mescomptes.newmc.payment

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteRedirectActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.lyfpay.DiscoverLyfPayActivity
import net.norvemex.mescomptes.mobilepayments.paypal.paypalEligibility.PaypalEligibilityCheckActivity
import net.norvemex.mescomptes.paylib.activation.PaylibActivity

import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.components.lists.NavigationComponent
import fr.lorveto.designsystem.components.lists.NavigationItem
import fr.lorveto.designsystem.components.lists.NavigationItemIcon
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.utils.daggerViewModel
import fr.lorveto.payment.infrastructure.PaymentActionEvent
import fr.lorveto.payment.infrastructure.PaymentListUiState
import fr.lorveto.payment.infrastructure.PaymentMethod
import fr.lorveto.payment.infrastructure.PaymentViewModel
import fr.lorveto.payment.infrastructure.LyfPayAppState
import fr.lorveto.payment.infrastructure.PaylibAccessState

/**
 * Shows the keypass entry: a heading followed by a card that asks the view model to launch the keypass flow on click.
 */
@Composable
fun KeyPassEntry(
    viewModel: PaymentViewModel,
) {
    Text(
        text = stringResource(id = R.string.payment_check_screen_more_option),
        modifier = Modifier
            .padding(top = GYTheme.spacing.m.dp, bottom = GYTheme.spacing.xs.dp),
        style = GYTheme.typography.heading6,
    )
    // Default is called inside CardsComponent.apply, so it resolves against CardsComponent as
    // receiver; the click result comes back as a PaymentActionEvent, which UpdateKeyPass handles.
    CardsComponent.apply {
        Default(
            modifier = Modifier
                .fillMaxWidth(),
            verticalPadding = VerticalPadding.VerticalPaddingSpacious,
            horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
            content = {
                NavigationComponent.Primary(
                    navigationItem = NavigationItem(
                        illustrationIcon = NavigationItemIcon(
                            R.drawable.ic_payment_keypass,
                        ),
                        navigationIcon = NavigationItemIcon(
                            R.drawable.ic_chevron_right,
                        ),
                        header = stringResource(R.string.payment_keypass_title),
                        body = stringResource(R.string.payment_keypass_body),
                    ),
                    onClick = {
                        viewModel.checkKeyPassRedirection()
                    },
                )
            },
        )
    }
    // Separates the keypass block from the payment methods card that PaymentScreenContent places
    // below it.
    Spacer(modifier = Modifier.height(GYTheme.spacing.l.dp))
}

/**
 * Contains the main content of the payment screen. Allows to launch different payment applications.
 * @param modifier container modifier of the main payment screen layout
 * @param navController used to plug the navigation between elements from this screen
 */
@Composable
fun PaymentScreenContent(
    modifier: Modifier = Modifier,
    navController: NavHostController,
) {
    // The lambda builds a payment component from AppComponentHolder.component and returns its
    // PaymentViewModel, which is the one instance the whole screen and its helpers share.
    val viewModel: PaymentViewModel = daggerViewModel {
        PaymentComponentFactory.newBuilder()
            .setModule(AppComponentHolder.component)
            .build()
            .getPaymentInfrastructure()
    }
    // Read once here because the onClick lambdas below are not composable and cannot read
    // LocalContext themselves.
    val context = LocalContext.current
    // Runs once when this screen enters composition, not on every recomposition of the content.
    LaunchedEffect(viewModel) {
        // While paymentListUiState is Idle, the payment card below renders no rows.
        viewModel.loadPaymentEntries()
    }
    // Each collectAsState recomposes this function when its flow emits; only the first state
    // builds list rows, the other three drive the handlers at the end.
    val paymentsState by viewModel.paymentListUiState.collectAsState()
    val payLibState by viewModel.paylibAccessState.collectAsState()
    val lyfPayState by viewModel.lyfPayAppState.collectAsState()
    // An event is collected as state, so it stays current, and its handler runs on each
    // recomposition, until the flow emits another value.
    val keyPassState by viewModel.actionEvents.collectAsState()
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = GYTheme.spacing.s.dp,
                end = GYTheme.spacing.s.dp,
            ),
    ) {
        // All content sits in a single item, so the list scrolls it as one block rather than
        // composing entries lazily.
        item {
            Spacer(modifier = Modifier.height(32.dp))
            AccountManagementGrid(navController = navController, context = context)
            KeyPassEntry(viewModel = viewModel)
            CardsComponent.apply {
                Default(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = GYTheme.spacing.m.dp),
                    verticalPadding = VerticalPadding.VerticalPaddingSpacious,
                    horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
                    content = {
                        Column {
                            // Binding to a local val is what allows the smart cast to
                            // PaymentListUIState, since a delegated property cannot be smart cast.
                            when (val state = paymentsState) {
                                PaymentListUiState.Idle -> {}

                                is PaymentListUiState.PaymentListUIState -> {
                                    // One row per entry, in list order; an empty list leaves the
                                    // card empty.
                                    state.entries.forEach { entry ->
                                        NavigationComponent.Primary(
                                            navigationItem = NavigationItem(
                                                illustrationIcon = NavigationItemIcon(entry.icon),
                                                navigationIcon = NavigationItemIcon(
                                                    R.drawable.ic_chevron_right,
                                                ),
                                                header = stringResource(entry.title),
                                                body = stringResource(entry.description),
                                            ),
                                            onClick = {
                                                when (entry.type) {
                                                    // PayPal needs no check through the view model: its
                                                    // eligibility activity starts straight from the
                                                    // click.
                                                    PaymentMethod.PAYPAL -> {
                                                        context.startActivity(
                                                            PaypalEligibilityCheckActivity.createIntent(
                                                                context = context,
                                                            ),
                                                        )
                                                    }

                                                    // Paylib and LyfPay only start a check; the result
                                                    // arrives through paylibAccessState or
                                                    // lyfPayAppState and is acted on by UpdatePayLibUi
                                                    // or UpdateLyfPayUi. Any other PaymentMethod falls
                                                    // to else, so clicking it does nothing.
                                                    PaymentMethod.PAYLIB -> {
                                                        viewModel.checkPaylibAccess()
                                                    }

                                                    PaymentMethod.LYFPAY -> {
                                                        viewModel.detectLyfPay()
                                                    }

                                                    else -> {}
                                                }
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    },
                )
            }
        }
    }
    // Called outside the LazyColumn, so dialogs and launches happen whatever the scroll position
    // and run on every recomposition of this function.
    UpdatePayLibUi(payLibState, viewModel)
    UpdateLyfPayUi(lyfPayState, viewModel)
    UpdateKeyPass(keyPassState, viewModel)
}

/**
 * Granted starts PaylibActivity during composition and then calls reset(); Unavailable and Denied
 * show an error dialog instead, and any other state shows nothing.
 */
@Composable
private fun UpdatePayLibUi(payLibState: PaylibAccessState, viewModel: PaymentViewModel) {
    val context = LocalContext.current
    when (payLibState) {
        PaylibAccessState.Unavailable -> {
            // Unavailable uses the dialog's default message, while Denied passes the
            // keypass_not_accessible text. Neither branch calls reset, so the dialog stays
            // composed for as long as the state is unchanged.
            MCCommonGeneralErrorDialog()
        }

        PaylibAccessState.Denied -> {
            MCCommonGeneralErrorDialog(
                message = stringResource(R.string.keypass_not_accessible),
            )
        }

        PaylibAccessState.Granted -> {
            context.startActivity(
                PaylibActivity.createIntent(
                    context = context,
                ),
            )
            viewModel.reset()
        }

        else -> {}
    }
}

/**
 * Unavailable opens the LyfPay discovery screen, Installed and ToUpdate open a URL with
 * ACTION_VIEW, and Unknown shows a try-later dialog. Every branch that launches calls reset()
 * afterwards, and any other state shows nothing.
 */
@Composable
private fun UpdateLyfPayUi(lyfPayState: LyfPayAppState, viewModel: PaymentViewModel) {
    val context = LocalContext.current
    when (lyfPayState) {
        LyfPayAppState.Unavailable -> {
            context.startActivity(
                DiscoverLyfPayActivity.createIntent(
                    context,
                ),
            )
            viewModel.reset()
        }

        is LyfPayAppState.Installed -> {
            // lyfPayPackageUrl is a string parsed into a Uri; ACTION_VIEW lets the system choose
            // the app that handles the link.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(lyfPayState.lyfPayPackageUrl),
                ),
            )
            viewModel.reset()
        }

        is LyfPayAppState.ToUpdate -> {
            // downloadUrl goes straight into the action-plus-Uri Intent constructor, so unlike the
            // Installed branch it is not parsed first.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    lyfPayState.downloadUrl,
                ),
            )
            viewModel.reset()
        }

        // Unknown is the only LyfPay state here that shows a dialog rather than launching, and it
        // makes no reset call.
        LyfPayAppState.Unknown -> {
            MCCommonGeneralErrorDialog(
                message = stringResource(R.string.lypay_service_try_later),
            )
        }

        else -> {}
    }
}


/**
 * Cancel and Retry only call reset, Dismiss does nothing, and Confirm starts
 * KeypassRewriteRedirectActivity and then calls reset.
 */
@Composable
private fun UpdateKeyPass(event: PaymentActionEvent, viewModel: PaymentViewModel) {
    val context = LocalContext.current
    when (event) {
        PaymentActionEvent.Cancel -> {
            viewModel.reset()
        }

        // Dismiss leaves the current event as it is, with no reset call.
        PaymentActionEvent.Dismiss -> {}
        PaymentActionEvent.Retry -> {
            viewModel.reset()
        }

        // Confirm is the only keypass event that leaves this screen.
        PaymentActionEvent.Confirm -> {
            context.startActivity(
                KeypassRewriteRedirectActivity.newIntent(context),
            )
            viewModel.reset()
        }
    }
}
