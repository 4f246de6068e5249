/*
 * Drives a transaction-validation screen from the state of a
 * KeypassRewriteRetrieveContextViewModel, turning each ContextState into a progress indicator, a
 * caller callback or the context screen. The context screen shows the profile name, the HTML
 * context inside an inflated WebView, accept and refuse buttons and fraud warnings. Refusing goes
 * through a confirmation dialog whose visibility is held in local remembered state. Button events
 * flow back to the outer composable, which records a tracking event on the view model before it
 * forwards an accept to the caller or calls decline on the view model.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.validate

import android.view.LayoutInflater
import android.webkit.WebView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import fr.lorveto.compose.legacyui.composable.button.LegacyButtons
import fr.lorveto.compose.legacyui.composable.progressbar.CircularProgressBar
import fr.lorveto.compose.legacyui.theme.LegacyBoldTypography
import fr.lorveto.compose.legacyui.theme.LegacyTypography
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.ContextState
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.KeypassRewriteRetrieveContextViewModel
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.KeypassRewriteTransactionValidationDisplayModel

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.components.KeypassAlertDialog

/**
 * Screen allowing to validate a transaction
 *
 * @param modifier Optional [Modifier]
 * @param retrieveContextViewModel view model retrieving the transaction context
 * @param onFallback Fallback callback (when failed)
 * @param onAcceptTransaction Callback to accept the transaction
 * @param onTimedOut Callback when timed out
 * @param onCompleted Callback when completed
 * @param onError Callback receiving the message of the retrieved context
 */
@Composable
fun KeypassRewriteValidateTransactionScreen(
    modifier: Modifier = Modifier,
    retrieveContextViewModel: KeypassRewriteRetrieveContextViewModel,
    onFallback: () -> Unit = {},
    onAcceptTransaction: (String, Boolean) -> Unit,
    onTimedOut: () -> Unit = {},
    onCompleted: () -> Unit = {},
    onError: (String) -> Unit = {},
){
    // collectAsState recomposes this function on every new state the view model emits, so each
    // branch below is re-entered whenever the state changes.
    val currentState by retrieveContextViewModel.state.collectAsState()
    // Binding the subject to a local val lets the TransactionContextRetrieved branch smart-cast
    // and read displayModel.
    when (val state = currentState) {
        // Nothing is drawn while idle.
        ContextState.Idle -> {

        }
        ContextState.Loading -> {
            CircularProgressBar()
        }
        ContextState.Completed -> {
            // Keyed on Unit, so onCompleted fires once when this branch enters composition, not on
            // each recomposition while the state stays Completed.
            LaunchedEffect(Unit) {
                onCompleted()
            }
        }
        is ContextState.TransactionContextRetrieved -> {
            // Keyed on Unit, the validation-requested event is tracked once per entry into this
            // branch; a new display model arriving while the state stays
            // TransactionContextRetrieved does not track it again.
            LaunchedEffect(Unit) {
                retrieveContextViewModel.trackValidationRequested(
                    operationTemplate = state.displayModel.operationTemplate
                )
            }
            onError(state.displayModel.operationTemplate)
            // The lambdas below add tracking around the inner screen's events: accept is forwarded
            // to the caller, while reject never reaches the caller and ends in decline on the view
            // model.
            TransactionContextScreen(
                modifier = modifier,
                displayModel = state.displayModel,
                onAccept = { contextId, emitResult ->
                    retrieveContextViewModel.trackConfirmTapped()
                    onAcceptTransaction(contextId, emitResult)
                },
                onReject = { contextId, emitResult ->
                    if(emitResult) {
                        // A true flag comes from the confirm button of the decline dialog, so this
                        // records the confirmed cancel before declining.
                        retrieveContextViewModel.trackCancelConfirmed()
                    }
                    else{
                        retrieveContextViewModel.trackDeclineTapped()
                    }
                    retrieveContextViewModel.decline(contextId)
                },
                onDeclinePopinShown = {
                    retrieveContextViewModel.trackCancelPopinShown()
                }
            )
        }
        ContextState.Failed -> {
            onFallback()
        }
        ContextState.TimedOut -> {
            onTimedOut()
        }
        else -> {

        }
    }
}

/**
 * Renders one display model as a scrollable page. The WebView's HTML is loaded in the AndroidView
 * factory, so it is loaded once, when the view is created. Accepting reports at once. Refusing
 * first sets showDeclineDialog, and only the dialog's confirm action calls onReject.
 */
@Composable
fun TransactionContextScreen(
    modifier: Modifier = Modifier,
    displayModel: KeypassRewriteTransactionValidationDisplayModel,
    onAccept: (String, Boolean) -> Unit = { _, _ -> },
    onReject: (String, Boolean) -> Unit = { _, _ -> },
    onDeclinePopinShown: () -> Unit = {},
) {
    // remember keeps the flag across recompositions but not across a configuration change, because
    // it is not rememberSaveable.
    var showDeclineDialog by remember { mutableStateOf(false) }
    // The composition's Context is captured here for the LayoutInflater used in the AndroidView
    // factory below.
    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.white)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 24.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The profile name is shown above the HTML context.
            Text(
                text = displayModel.profileNameText,
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(R.color.mineShaft),
                textAlign = TextAlign.Center,
                style = LegacyTypography.body
            )
            // The transaction context is provided as HTML and rendered in a WebView
            AndroidView(
                factory = {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.keypass_validate_context, null, false)
                    view.findViewById<WebView>(R.id.contextWebView)
                        .loadDataWithBaseURL(null, displayModel.htmlContext, "text/html", "utf-8", null)
                    view
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            )
            Spacer(Modifier.weight(1f))
            // Accept has no confirmation step and calls onAccept directly with the context id.
            LegacyButtons.PrimaryButton(Modifier.padding(top = 8.dp), displayModel.confirmationButtonLabel) {
                // Unlike reject, accept forwards whether the operation needs the PIN grid.
                onAccept(displayModel.contextId, displayModel.isPinNeeded)
            }
            // The refuse label comes from string resources, while the confirm label comes from the
            // display model.
            LegacyButtons.SecondaryButton(
                Modifier.padding(top = 10.dp),
                stringResource(R.string.keypass_button_refuse)
            ) {
                // Declining asks the user to confirm first (the display model carries no flag to skip it)
                if (true) {
                    // Changing the remembered flag recomposes the Box, and the dialog block at the
                    // end of it then appears.
                    showDeclineDialog = true
                } else {
                    onReject(displayModel.contextId, false)
                }
            }
            // The fraud warning title and message are shown under the buttons on every render.
            Text(
                text = stringResource(R.string.keypass_validate_transaction_fraud_warning_title),
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(R.color.light_black),
                textAlign = TextAlign.Center,
                style = LegacyBoldTypography.title
            )
            Text(
                text = stringResource(R.string.keypass_validate_transaction_fraud_warning_message),
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(R.color.light_black),
                textAlign = TextAlign.Center,
                style = LegacyTypography.body
            )
            // The disclaimer's 32dp bottom padding adds to the Column's own 24dp vertical padding
            // at the end of the scroll.
            Text(
                text = stringResource(R.string.keypass_validate_transaction_disclaimer),
                modifier = Modifier.padding(top = 40.dp, bottom = 32.dp),
                color = colorResource(R.color.mineShaft),
                textAlign = TextAlign.Center,
                style = LegacyTypography.body
            )
        }
        // The dialog is a sibling of the Column inside the Box, so it is drawn over the page
        // instead of scrolling with it.
        if (showDeclineDialog) {
            // Runs once each time the dialog enters composition.
            LaunchedEffect(Unit) {
                // In the outer screen this records that the cancel popin was shown.
                onDeclinePopinShown()
            }
            // These are positional arguments: the first lambda closes the dialog and rejects with
            // true, the second only closes it, and the third writes whatever Boolean the dialog
            // supplies into the flag.
            KeypassAlertDialog(
                stringResource(R.string.keypass_validate_transaction_decline_dialog_title),
                stringResource(R.string.keypass_validate_transaction_decline_dialog_message),
                stringResource(R.string.keypass_button_ok),
                stringResource(R.string.keypass_button_cancel),
                {
                    // Clearing the flag removes the dialog from composition, so opening it again
                    // relaunches the effect above and the popin-shown event is tracked again.
                    showDeclineDialog = false
                    // Passing true tells the outer onReject that the decline was confirmed through
                    // the dialog.
                    onReject(displayModel.contextId, true)
                },
                { showDeclineDialog = false },
                { showDeclineDialog = it }
            )
        }
    }
}
