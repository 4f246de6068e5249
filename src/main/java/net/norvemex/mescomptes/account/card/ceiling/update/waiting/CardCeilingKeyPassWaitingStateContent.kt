/*
 * Shows the waiting screen while a card ceiling update waits for KeyPass confirmation, using a
 * view model taken from the feature's dependency graph. The composable collects the view model's
 * status flow and picks what to show. While Loading, the waiting content is shown and polling
 * starts; Pending hands off to onPending; Failed, Rejected, Expired and Approved each show an
 * error dialog. Every exit path (system back, toolbar back or dialog confirm) calls retry() before
 * onDismiss().
 */
package net.norvemex.mescomptes.account.card.ceiling.update.waiting

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.screen.KeyPassWaitingScreenContent
import fr.lorveto.bellaren.card.ceilings.update.waiting.presentation.CardCeilingWaitingStatusWithSessionViewModel
import fr.lorveto.bellaren.card.ceilings.update.waiting.presentation.WaitingUiState
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.card.ceiling.update.CardCeilingUpdateDependencies
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Suppress("TestFunctionName")
@Composable
fun CardCeilingKeyPassWaitingStateContent(
    onDismiss: () -> Unit = {},
    onPending: () -> Unit = {}
) {
    // The factory ignores modelClass and returns the instance held by
    // CardCeilingUpdateDependencies, so this screen and the dependency graph share one view model;
    // the cast to T is unchecked.
    val viewModel = viewModel(
        modelClass = CardCeilingWaitingStatusWithSessionViewModel::class.java,
        key = null,
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The view model is provided by the feature's dependency graph
                val waitingViewModel = AppComponentHolder.component.scopeManager
                    .get(CardCeilingUpdateDependencies::class.java).cardCeilingWaitingScreen.viewModel
                return waitingViewModel as T
            }
        })
    // Intercepts system back so that it follows the same retry-then-dismiss order as the toolbar
    // button and the dialogs.
    BackHandler {
        viewModel.retry()
        onDismiss()
    }
    ScreenContent(
        navigationItem = NavigationItem.BackButton,
        title = stringResource(R.string.card_ceilings_update_window_title),
        onNavigationClick = {
            viewModel.retry()
            onDismiss()
        },
        content = {
            val value by viewModel.status.collectAsState()
            when (value) {
                // Nothing is drawn for Pending; the call runs during composition, not in an
                // effect, so it runs again whenever this branch recomposes.
                WaitingUiState.Pending -> onPending()
                is WaitingUiState.Failed -> MCCommonGeneralErrorDialog(
                    message = stringResource(R.string.ceiling_card_keypass_failed_message),
                    onConfirm = {
                        viewModel.retry()
                        onDismiss()
                    }
                )
                // Rejected passes no message, so the dialog shows its default text, unlike the
                // other error states.
                WaitingUiState.Rejected -> MCCommonGeneralErrorDialog(
                    onConfirm = {
                        viewModel.retry()
                        onDismiss()
                    }
                )
                is WaitingUiState.Expired -> MCCommonGeneralErrorDialog(
                    message = stringResource(R.string.ceiling_card_waiting_screen_keypass_canceled_popup_message),
                    onConfirm = {
                        viewModel.retry()
                        onDismiss()
                    }
                )
                is WaitingUiState.Approved -> MCCommonGeneralErrorDialog(
                    message = stringResource(R.string.ceiling_card_waiting_screen_keypass_timeout_popup_message),
                    onConfirm = {
                        viewModel.retry()
                        onDismiss()
                    }
                )
                WaitingUiState.Loading -> {
                    KeyPassWaitingScreenContent()
                    // Keyed on Unit, so polling starts once when Loading enters composition and is
                    // cancelled when the state leaves Loading; entering Loading again restarts it.
                    LaunchedEffect(Unit) {
                        viewModel.pollGetStatus()
                    }
                }
                else -> {}
            }
        }
    )

}
