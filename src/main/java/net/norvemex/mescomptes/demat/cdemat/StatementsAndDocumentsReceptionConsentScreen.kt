/*
 * Renders a Compose settings screen where a holder turns electronic reception of statements and
 * documents on or off, for one contract or for several. The public screen builds a Dagger
 * component, gets its view model, collects five state flows and passes them, with callbacks, into
 * the content composable. The content copies each incoming state into remembered local flags
 * through LaunchedEffect blocks keyed on that state. Those flags decide which switch layout,
 * texts, alert dialogs and snackbar appear. User actions go back to the view model through the
 * callbacks, and most dialogs end by calling the reset callback.
 */
package net.norvemex.mescomptes.demat.cdemat

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.TextWithClickableSpan
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppColors
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.theme.LegacyTypography
import fr.lorveto.compose.legacyui.utils.daggerViewModel
import fr.lorveto.compose.legacyui.utils.headerBackgroundColor
import fr.lorveto.demat.cdemat.displaymodel.CdematContractDisplayModel
import fr.lorveto.demat.cdemat.displaymodel.CdematDisplayStatus
import fr.lorveto.demat.cdemat.displaymodel.CdematDocumentsListState
import fr.lorveto.demat.cdemat.displaymodel.ContractActivationState
import fr.lorveto.demat.cdemat.presentation.StatementsAndDocumentsReceptionConsentViewModel
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.util.PdfUtils
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Chooses what a tap on the more-information link does, based on the documents-list state: an
 * empty state does nothing, a ready state opens its PDF URL through PdfUtils with a fallback
 * string resource, and the loading state sets the caller's flag so its error dialog becomes
 * visible.
 */
private fun handleDisplayModelEffect(displayModel: CdematDocumentsListState, context: Context, opened: MutableState<Boolean>) {
    when (displayModel) {
        CdematDocumentsListState.CdematDocumentsListEmpty -> Unit
        is CdematDocumentsListState.CdematDocumentsListPdfUrlReady -> PdfUtils.openPdfInViewer(displayModel.pdfUrl, context, R.string.legal_notice_no_pdf_reader)
        CdematDocumentsListState.CdematDocumentsListLoading -> opened.value = true
    }
}

/**
 * Labelled toggle row used for the single-contract switch and for every entry of the
 * multi-contract list. It holds no state: `value` alone sets the checked position, so the switch
 * only moves once the caller supplies a new value after `onSwitchClicked`.
 */
@Composable
fun CdematSwitch(
    modifier: Modifier,
    value: Boolean,
    onSwitchClicked: (Boolean) -> Unit,
    switchText: String,
    textStyle: TextStyle = LegacyTypography.body.copy(color = colorResource(R.color.mineShaft))
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The weight gives the label all width the switch leaves free, so long labels wrap instead
        // of pushing the switch off the row.
        Text(
            text = switchText,
            modifier = Modifier.weight(1f),
            style = textStyle
        )
        Switch(
            checked = value,
            onCheckedChange = { onSwitchClicked(it) },
            modifier = Modifier.padding(start = 32.dp),
            enabled = true
        )
    }
}

/**
 * Hint box with an icon, a title and a text whose link span calls handleDisplayModelEffect with
 * the documents-list state current at the time of the tap.
 */
@Composable
private fun MoreInformationFrame(modifier: Modifier, displayModel: CdematDocumentsListState) {
    val context = LocalContext.current
    // Owned here and passed as a state holder both to handleDisplayModelEffect, which sets it to
    // true, and to the error dialog, which reads it as its visibility.
    val openDialog = remember { mutableStateOf(false) }

    Row(modifier) {
        Image(
            painter = painterResource(R.drawable.ic_idea_hints),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp).size(24.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.blueGreen))
        )
        Column(Modifier.padding(16.dp)) {
            Text(
                text = stringResource(R.string.cdemat_more_info_title),
                modifier = Modifier.padding(bottom = 8.dp),
                style = LegacyTextStyles.subtitle.copy(color = AppColors.primaryText)
            )
            TextWithClickableSpan(
                text = stringResource(R.string.cdemat_more_info_description),
                textStyle = LegacyTextStyles.subtitle.copy(color = colorResource(R.color.mineShaft)),
                linkTextColor = colorResource(R.color.mineShaft),
                onTextSpanClicked = { handleDisplayModelEffect(displayModel, context, openDialog) }
            )
        }

        MCCommonGeneralErrorDialog(
            visible = openDialog
        )
    }
}

/**
 * Draws one switch per pair, where `first` is the holder label shown beside the switch and passed
 * back to the callback, and `second` is the checked state. Its children are emitted without a
 * container, so they stack inside the caller's Column. An empty list draws only the title.
 */
@Composable
private fun MultipleContractsList(contracts: List<Pair<String, Boolean>>, onContractSelected: (Boolean, String) -> Unit) {
    Text(
        text = stringResource(R.string.cdemat_multiple_contracts_title),
        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp, bottom = 16.dp),
        style = LegacyTextStyles.subtitle.copy(color = colorResource(R.color.mineShaft))
    )
    // With three contracts, indexes 0 and 1 get 8dp bottom padding and a divider, while index 2,
    // the lastIndex, gets 16dp and no divider.
    contracts.forEachIndexed { index, contract ->
        CdematSwitch(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = if (index < contracts.lastIndex) 8.dp else 16.dp),
            value = contract.second,
            onSwitchClicked = { onContractSelected(it, contract.first) },
            switchText = contract.first
        )
        // Dividers go only between entries, never after the last one.
        if (index < contracts.lastIndex) {
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp),
                color = colorResource(R.color.veryLightGrey),
                thickness = 1.dp
            )
        }
    }
}

/**
 * Takes all view-model state as plain values plus callbacks and turns state changes into
 * remembered flags. Each LaunchedEffect reruns only when its key changes, so a dialog raised by a
 * state can open again only after that state has moved to a different value.
 */
@Composable
private fun StatementsAndDocumentsReceptionConsentContent(
    scaffoldState: ScaffoldState,
    displayModel: CdematContractDisplayModel,
    canActivate: Boolean,
    documentsListState: CdematDocumentsListState,
    consentRequestState: CdematDisplayStatus,
    activationState: ContractActivationState,
    onOppositionChange: () -> Unit,
    onSwitchClick: (Boolean, String) -> Unit,
    onConfirmDeactivationChild: () -> Unit,
    onDismissErrorMessage: () -> Unit,
    analyticsTracker: AnalyticsTracker2? = null
) {
    // Starts false, so until a single-contract model arrives the page shows the plain header text
    // and the multi-contract list, which is empty at first.
    var isSingleContract by remember { mutableStateOf(false) }
    val contracts = remember { mutableStateOf(emptyList<Pair<String, Boolean>>()) }
    // Holds (holder label, checked) for the single-contract case and is read only while
    // isSingleContract is true.
    val singleContract = remember { mutableStateOf(Pair("", false)) }
    var isOppositionDialogOpen by remember { mutableStateOf(false) }
    // Flags handed to MCCommonGeneralErrorDialog stay as MutableState objects rather than
    // delegated vars, because that dialog takes the state holder itself as its `visible` argument.
    val isFeatureDisabledDialogOpen = remember { mutableStateOf(false) }
    var isAlreadyDeactivatedDialogOpen by remember { mutableStateOf(false) }
    // Unlike the dialog flags, this one changes the page: once true, the opposition link is
    // replaced by a static already-deactivated text, and nothing in this composable sets it back
    // to false.
    var isAlreadyDeactivated by remember { mutableStateOf(false) }
    val isChildActivationNotPossibleDialogOpen = remember { mutableStateOf(false) }
    var isDeactivationWarningDialogOpen by remember { mutableStateOf(false) }
    // Read together with showActivationMessage to pick the activated or deactivated snackbar text.
    var isActivated by remember { mutableStateOf(false) }
    var showActivationMessage by remember { mutableStateOf(false) }
    val isChildActivationErrorDialogOpen = remember { mutableStateOf(false) }

    // Keyed on Unit, so the screen view is tracked once when this content enters composition, not
    // on each recomposition.
    LaunchedEffect(Unit) {
        analyticsTracker?.trackScreen(
            "Parametres",
            "Parametres/reception releves et documents"
        )
    }

    LaunchedEffect(consentRequestState) {
        // Loading changes nothing; each other value raises a different flag.
        when (consentRequestState) {
            CdematDisplayStatus.CdematLoading -> Unit
            // The already-deactivated dialog it opens is only composed while canActivate is true.
            CdematDisplayStatus.CdematEmpty -> isAlreadyDeactivatedDialogOpen = true
            CdematDisplayStatus.CdematFailure -> isAlreadyDeactivated = true
            // The feature-disabled dialog opened here resets the view model state when confirmed.
            CdematDisplayStatus.CdematReady -> isFeatureDisabledDialogOpen.value = true
        }
    }

    // CdematNoContract stores nothing, so contracts copied from an earlier model stay on screen.
    LaunchedEffect(displayModel) {
        when (displayModel) {
            CdematContractDisplayModel.CdematNoContract -> Unit
            is CdematContractDisplayModel.CdematSingleContract -> {
                isSingleContract = true
                singleContract.value = displayModel.singleContract
            }
            is CdematContractDisplayModel.CdematMultipleContracts -> {
                isSingleContract = false
                contracts.value = displayModel.contracts
            }
        }
    }

    // Reacts to the result of a switch change reported by the view model.
    LaunchedEffect(activationState) {
        when (activationState) {
            ContractActivationState.ContractInitial -> Unit
            is ContractActivationState.ContractActivatedOrDeactivated -> {
                // Uses the same event keys as the single-switch tap but a different button name,
                // so this event records the change once the view model reports it, not the tap
                // itself.
                val eventKey = if (activationState.isActivated) "Activation.demat" else "Desactivation.demat"
                analyticsTracker?.trackButton(
                    "Modification reception releves et documents par titulaire",
                    mapOf(eventKey to "1")
                )
                isActivated = activationState.isActivated
                // Starts the snackbar block further down; it stays true until that snackbar is
                // dismissed.
                showActivationMessage = true
            }
            // The three remaining states each open one dialog: ContractLoading the
            // child-activation-not-possible one, ContractError the child deactivation warning,
            // ContractReset the child activation error.
            ContractActivationState.ContractLoading -> isChildActivationNotPossibleDialogOpen.value = true
            ContractActivationState.ContractError -> isDeactivationWarningDialogOpen = true
            ContractActivationState.ContractReset -> isChildActivationErrorDialogOpen.value = true
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(colorResource(R.color.white))
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().background(headerBackgroundColor()),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_statements_reception),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp),
                colorFilter = null
            )
        }

        // With one contract the main label is itself the switch; otherwise the same text is shown
        // without a control and the per-contract switches follow below the description.
        if (isSingleContract) {
            // A tap tracks the intended change and forwards it with the holder label; the switch
            // keeps showing singleContract's stored value until a new display model arrives.
            CdematSwitch(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                value = singleContract.value.second,
                onSwitchClicked = { checked ->
                    val eventKey = if (checked) "Activation.demat" else "Desactivation.demat"
                    analyticsTracker?.trackButton(
                        "Modification reception releves et documents",
                        mapOf(eventKey to "1")
                    )
                    onSwitchClick(checked, singleContract.value.first)
                },
                switchText = stringResource(R.string.cdemat_main_consent_switch_text)
            )
        } else {
            Text(
                text = stringResource(R.string.cdemat_main_consent_switch_text),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                style = LegacyTypography.body.copy(color = colorResource(R.color.mineShaft))
            )
        }
        Text(
            text = stringResource(R.string.cdemat_consent_description),
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
            style = LegacyTextStyles.body().copy(color = AppColors.secondaryText)
        )
        if (!isSingleContract) {
            // Switch taps here go straight to onSwitchClick without the tracking done for the
            // single switch.
            MultipleContractsList(
                contracts = contracts.value,
                onContractSelected = onSwitchClick
            )
        }
        // Receives documentsListState rather than the contract model, since its link reacts to the
        // documents-list state.
        MoreInformationFrame(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp)
                .background(colorResource(R.color.swansDown), RoundedCornerShape(4.dp)),
            displayModel = documentsListState
        )

        // The opposition text, its popin and the already-deactivated dialog exist only while
        // canActivate is true; if it turns false while one of these flags is set, the dialog
        // leaves the screen but the flag stays true.
        if (canActivate) {
            if (isAlreadyDeactivated) {
                Text(
                    text = stringResource(R.string.cdemat_already_deactivated_text),
                    modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 40.dp),
                    style = LegacyTextStyles.body().copy(color = AppColors.secondaryText)
                )
            } else {
                // Tapping the link tracks the click and opens the opposition popin.
                TextWithClickableSpan(
                    modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 40.dp),
                    text = stringResource(R.string.cdemat_opposition_description),
                    textStyle = LegacyTextStyles.body().copy(color = AppColors.secondaryText),
                    linkTextColor = AppColors.secondaryText,
                    onTextSpanClicked = {
                        analyticsTracker?.trackButton("Reception des releves et documents - opposition cliquer ici")
                        isOppositionDialogOpen = true
                    }
                )
            }

            if (isOppositionDialogOpen) {
                // Keyed on Unit so the screen is tracked once per opening of the popin.
                LaunchedEffect(Unit) {
                    analyticsTracker?.trackScreen(
                        "Parametres",
                        "Parametres/reception releves et documents/popin opposition"
                    )
                }
                // Confirming tracks the choice and calls onOppositionChange, which the screen
                // wires to viewModel.checkCdematDeactivated.
                MCAlertDialog(
                    onDismissRequest = { isOppositionDialogOpen = false },
                    confirmButtonText = stringResource(R.string.cdemat_opposition_dialog_refuse_evolution),
                    onConfirm = {
                        analyticsTracker?.trackButton("Reception des releves et documents popin - confirmer opposition")
                        onOppositionChange()
                    },
                    dismissButtonText = stringResource(R.string.demat_deactivation_cancel),
                    titleText = stringResource(R.string.cdemat_opposition_dialog_title),
                    onDismiss = {
                        analyticsTracker?.trackButton("Reception des releves et documents popin - annuler opposition")
                    }
                )
            }

            // Both the confirm button and a dismiss request just close this dialog; no reset
            // reaches the view model.
            if (isAlreadyDeactivatedDialogOpen) {
                MCAlertDialog(
                    onDismissRequest = { isAlreadyDeactivatedDialogOpen = false },
                    confirmButtonText = stringResource(R.string.demat_ok),
                    onConfirm = { isAlreadyDeactivatedDialogOpen = false },
                    titleText = stringResource(R.string.cdemat_already_deactivated_dialog_title),
                    messageText = stringResource(R.string.cdemat_already_deactivated_dialog_message)
                )
            }
        }

        // All three error dialogs use onConfirmDeactivationChild, which the screen wires to
        // viewModel.resetState, so confirming any of them asks the view model to reset.
        MCCommonGeneralErrorDialog(
            message = stringResource(R.string.shared_feature_disabled_message),
            visible = isFeatureDisabledDialogOpen,
            onConfirm = onConfirmDeactivationChild
        )
        MCCommonGeneralErrorDialog(
            message = stringResource(R.string.cdemat_child_contract_activation_not_possible),
            confirmText = stringResource(R.string.common_close),
            visible = isChildActivationNotPossibleDialogOpen,
            onConfirm = onConfirmDeactivationChild
        )
        MCCommonGeneralErrorDialog(
            message = stringResource(R.string.cdemat_child_contract_activation_error),
            visible = isChildActivationErrorDialogOpen,
            onConfirm = onConfirmDeactivationChild
        )

        // Dismissing the warning closes it and resets the view model state; the continue button
        // calls onDismissErrorMessage, wired to confirmChildContractDeactivation.
        if (isDeactivationWarningDialogOpen) {
            MCAlertDialog(
                onDismissRequest = {
                    isDeactivationWarningDialogOpen = false
                    onConfirmDeactivationChild()
                },
                confirmButtonText = stringResource(R.string.demat_deactivation_continue),
                onConfirm = { onDismissErrorMessage() },
                dismissButtonText = stringResource(R.string.demat_deactivation_cancel),
                titleText = stringResource(R.string.cdemat_child_contract_deactivation_warning_title),
                messageText = stringResource(R.string.cdemat_child_contract_deactivation_warning_message)
            )
        }

        if (showActivationMessage) {
            // Resolved on each composition, so it follows the latest isActivated value.
            val message = stringResource(
                if (isActivated) R.string.cdemat_contract_activated_message
                else R.string.cdemat_contract_deactivated_message
            )
            // Keyed on the host state, which stays the same between messages, so the snackbar is
            // launched when showActivationMessage turns true and not again when only the text
            // changes.
            LaunchedEffect(scaffoldState.snackbarHostState) {
                // showSnackbar suspends until the snackbar leaves the screen; no action label is
                // passed, so there is no action button to tap.
                val result = scaffoldState.snackbarHostState.showSnackbar(message)
                // Once the message has been dismissed, the state is reset
                if (result == SnackbarResult.Dismissed) {
                    showActivationMessage = false
                    // Clearing the flag first removes this block from composition; the reset then
                    // lets the view model emit a new activation state for the next change.
                    onConfirmDeactivationChild()
                }
            }
        }
    }
}

/**
 * Entry point that connects a Dagger-provided view model to the content composable.
 */
@Composable
fun StatementsAndDocumentsReceptionConsentScreen(
    scaffoldState: ScaffoldState,
    analytics: AnalyticsTracker2
) {
    // Built from the app-wide component held in AppComponentHolder each time this function
    // composes; daggerViewModel receives a lambda calling its getPresenter().
    val component = CdematComponentFactory.builder()
        .setMainComponent(AppComponentHolder.component)
        .build()
    val viewModel: StatementsAndDocumentsReceptionConsentViewModel = daggerViewModel { component.getPresenter() }

    // Each flow is collected as Compose state, so every emission recomposes the content:
    // documentsStateFlow feeds the contract model, receptionConsentFlow canActivate,
    // cdematStatusFlow the documents-list state, cdematDeactivationFlow the consent request state
    // and switchStateFlow the activation state.
    val contractDisplayModel by viewModel.documentsStateFlow.collectAsState()
    val canActivate by viewModel.receptionConsentFlow.collectAsState()
    val documentsListState by viewModel.cdematStatusFlow.collectAsState()
    val consentRequestState by viewModel.cdematDeactivationFlow.collectAsState()
    val activationState by viewModel.switchStateFlow.collectAsState()

    // Callback wiring: opposition confirm goes to checkCdematDeactivated, switch taps to
    // onSwitchClicked with the holder label, every reset path to resetState, and continuing the
    // child deactivation warning to confirmChildContractDeactivation.
    StatementsAndDocumentsReceptionConsentContent(
        scaffoldState = scaffoldState,
        displayModel = contractDisplayModel,
        canActivate = canActivate,
        documentsListState = documentsListState,
        consentRequestState = consentRequestState,
        activationState = activationState,
        onOppositionChange = { viewModel.checkCdematDeactivated() },
        onSwitchClick = { value, clickedHolderName -> viewModel.onSwitchClicked(value, clickedHolderName) },
        onConfirmDeactivationChild = { viewModel.resetState() },
        onDismissErrorMessage = { viewModel.confirmChildContractDeactivation() },
        analyticsTracker = analytics
    )
}
