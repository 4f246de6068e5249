/*
 * Builds the phone number entry screen: a country code picker and a number field, checked on every
 * change, then buttons that open the email or postal confirmation routes or start the Keypass
 * digital key flow. PhoneNumberStatefulScreen loads info from the view model, collects its two
 * state flows and passes them to PhoneNumberScreen as plain values and forwarding lambdas.
 * PhoneNumberScreen keeps the saved code and number, recomputes error and validity after each
 * edit, and hands both values to BottomButtons, which picks a button set from the email and postal
 * eligibility flags. KeypassProcessingInformation runs beside the form and turns each new
 * AnrUiState into local flags that show a spinner, a waiting view or an error dialog, or that
 * launch Keypass activities. openEmailStatus and openMailStatus navigate by adding the code and
 * number as path segments.
 */
@file:OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)

package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import fr.lorveto.anr.presentation.AnrUiState
import fr.lorveto.anr.presentation.BlockedUiState
import fr.lorveto.anr.presentation.EmptyUiState
import fr.lorveto.anr.presentation.ErrorUiState
import fr.lorveto.anr.presentation.LoadingMailUiState
import fr.lorveto.anr.presentation.NotEligibleUiState
import fr.lorveto.anr.presentation.PhoneNumberInfoUiState
import fr.lorveto.anr.presentation.PhoneNumberViewModel
import fr.lorveto.anr.presentation.SuccessUiState
import fr.lorveto.anr.presentation.status.PhoneNumberStatusRoute
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.button.MCLoadingButton
import fr.lorveto.compose.legacyui.composable.button.MCTextButton
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason
import fr.lorveto.shared.entity.phonenumber.PhoneCode
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.confirmation.KeypassRewriteTransactionConfirmationOkActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.KeypassRewriteTransactionKoActivity
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.phonenumber.verification.KeypassWaitingViewFactory

/**
 * Affiche les boutons en bas de l'écran
 */
@Composable
private fun BottomButtons(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    phoneCode: String,
    phoneNumber: String,
    phoneNumberInfo: PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState,
    buttonState: ModalBottomSheetState,
    isLoading: Boolean,
    onKeypassClick: (String, String) -> Unit
) {
    // The three eligibility flags below never hold together, so at most one branch of the when
    // runs. With email and postal both false, no branch matches and only the digital key button
    // can appear, for example isEligibleDigitalKey true and both others false.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val isEligibleEmailAndPostal: Boolean =
            phoneNumberInfo.isEligibleEmail && phoneNumberInfo.isEligiblePostal

        val isEligibleOnlyPostal =
            phoneNumberInfo.isEligibleEmail.not() && phoneNumberInfo.isEligiblePostal

        val isEligibleOnlyEmail =
            phoneNumberInfo.isEligibleEmail && phoneNumberInfo.isEligiblePostal.not()

        if (phoneNumberInfo.isEligibleDigitalKey) {
            // The spinner shows whenever the caller passes isLoading true; PhoneNumberScreen
            // passes !isValid, so it shows until the typed number passes validation. A click hands
            // the current code and number to onKeypassClick.
            MCLoadingButton(
                text = stringResource(R.string.phone_number_validate_digital_key_action),
                spinnerVisible = isLoading,
                onClick = {
                    onKeypassClick(phoneCode, phoneNumber)
                },
            )
        }

        when {
            isEligibleEmailAndPostal -> {
                // Only this branch receives the sheet state, because it is the only button set
                // that can open the bottom sheet.
                PostalEmailEligibleButtons(
                    navController = navController,
                    phoneCode = phoneCode,
                    phoneNumber = phoneNumber,
                    phoneNumberInfo = phoneNumberInfo,
                    buttonState = buttonState,
                    isLoading = isLoading
                )
            }

            isEligibleOnlyPostal -> {
                PostalEligibleButtons(
                    navController = navController,
                    phoneCode = phoneCode,
                    phoneNumber = phoneNumber,
                    phoneNumberInfo = phoneNumberInfo,
                    isLoading = isLoading
                )
            }

            isEligibleOnlyEmail -> {
                EmailEligibleButtons(
                    navController = navController,
                    phoneCode = phoneCode,
                    phoneNumber = phoneNumber,
                    phoneNumberInfo = phoneNumberInfo,
                    isLoading = isLoading
                )
            }
        }
    }
}

/**
 * Affiche le contenu du [ModalBottomSheetLayout]
 */
@Composable
private fun BottomSheet(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    phoneCode: String,
    phoneNumber: String,
) {
    // The code and number come from the latest recomposition of PhoneNumberScreen, so each sheet
    // button navigates with the values typed at that moment.
    Column(
        modifier = modifier
            .background(colorResource(id = R.color.white))
            .fillMaxWidth()
            .defaultMinSize(minHeight = 1.dp)
            .padding(horizontal = 20.dp, vertical = 20.dp),
    ) {
        Text(
            text = stringResource(id = R.string.phone_number_validate_email_or_mail_action),
            color = colorResource(id = R.color.black),
            style = LegacyTextStyles.titleStyle
        )

        Text(
            text = stringResource(id = R.string.phone_number_validate_email_or_mail_explanation),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(id = R.color.doveGray),
            style = AppTheme.bodyStyle
        )
        MCTextButton(
            text = stringResource(id = R.string.phone_number_reception_email_action),
            modifier = Modifier.padding(top = 32.dp),
            onClick = { openEmailStatus(navController, phoneCode, phoneNumber) },
        )
        MCTextButton(
            text = stringResource(id = R.string.phone_number_reception_mail_action),
            modifier = Modifier.padding(top = 24.dp),
            onClick = { openMailStatus(navController, phoneCode, phoneNumber) },
        )
    }
}

/**
 * Affiche les boutons quand seule la réception par e-mail est possible.
 */
@Composable
private fun EmailEligibleButtons(
    navController: NavHostController,
    phoneCode: String,
    phoneNumber: String,
    phoneNumberInfo: PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState,
    isLoading: Boolean
) {
    // With the digital key offered, email becomes a full-width secondary text button under the
    // Keypass button. Otherwise it is the primary button. Both forms are disabled while isLoading
    // is true.
    if (phoneNumberInfo.isEligibleDigitalKey) {
        MCTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            text = stringResource(id = R.string.phone_number_validate_email_action),
            onClick = { openEmailStatus(navController, phoneCode, phoneNumber) },
            enabled = !isLoading
        )
    } else {
        MCButtons.PrimaryButton(
            text = stringResource(id = R.string.phone_number_reception_email_action),
            enabled = !isLoading,
            onClick = { openEmailStatus(navController, phoneCode, phoneNumber) },
        )
    }
}

/**
 * Gère le traitement Keypass : chargement, attente, erreur et résultat de la transaction
 */
@Composable
private fun KeypassProcessingInformation(
    anrKeypassUiState: AnrUiState,
    phoneCode: String,
    phoneNumber: String,
    saveForKeypassMode: (String, String) -> Unit,
    onBackPressed: () -> Unit
) {
    val context = LocalContext.current
    // Receives the result of the Keypass activity that is launched on SuccessUiState further down.
    // Result codes other than the three handled here are ignored.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) {
        when (it.resultCode) {
            // Saves the code and number this composable received on its last composition, which
            // are the values on screen when the result arrives.
            Activity.RESULT_OK -> saveForKeypassMode(phoneCode, phoneNumber)
            Activity.RESULT_CANCELED -> {
                // The refusal reason comes from the "KEY_KO_REASON" extra. From API 33 the typed
                // overload is used; below it, the as? cast turns a value of another type into
                // null. Missing data or a missing extra falls back to CANCELED.
                val transactionKoReason = it.data?.let { intent ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra("KEY_KO_REASON", TransactionKoReason::class.java)
                    } else {
                        intent.getSerializableExtra("KEY_KO_REASON") as? TransactionKoReason
                    }
                } ?: TransactionKoReason.CANCELED
                // Opens the refusal screen with that reason, then closes this flow through
                // onBackPressed.
                context.startActivity(
                    KeypassRewriteTransactionKoActivity.createIntent(
                        context,
                        transactionKoReason,
                    )
                )
                onBackPressed()
            }

            Activity.RESULT_FIRST_USER -> {
                // This result closes the flow without opening any extra screen.
                onBackPressed()
            }
        }
    }
    // This is a local spinner flag, separate from the isLoading that BottomButtons receives. It is
    // set on EmptyUiState and cleared only on ErrorUiState and SuccessUiState.
    var isLoading by remember { mutableStateOf(false) }
    if (isLoading) {
        MCCircularProgressIndicator()
    }

    var isConfirmed by remember { mutableStateOf(false) }
    // isConfirmed is reset once the confirmation screen is started, so this runs a single time
    // per confirmation.
    if (isConfirmed) {
        LaunchedEffect(Unit) {
            isConfirmed = false
            context.startActivity(KeypassRewriteTransactionConfirmationOkActivity.createIntent(context))
            // onBackPressed here is the onCloseClick passed in by PhoneNumberScreen, so the
            // confirmation screen opens and the current flow closes.
            onBackPressed()
        }
    }

    // Set only on NotEligibleUiState and cleared by LoadingMailUiState or BlockedUiState; while it
    // is true the waiting view is composed.
    var isKo by remember { mutableStateOf(false) }
    if (isKo) {
        KeypassWaitingScreen()
    }

    // Both flags lead to the same general error dialog. BlockedUiState sets isSuccess and
    // ErrorUiState sets isRedirect. No branch here resets either flag, so the dialog stays until
    // its confirm action closes the flow.
    var isRedirect by remember { mutableStateOf(false) }
    var isSuccess by remember { mutableStateOf(false) }
    if (isRedirect || isSuccess) {
        MCCommonGeneralErrorDialog(
            onConfirm = onBackPressed
        )
    }

    // The effect restarts only when the state key changes by equality, so each distinct state is
    // handled once. For example, EmptyUiState sets the spinner, then SuccessUiState clears it and
    // launches the Keypass activity.
    LaunchedEffect(key1 = anrKeypassUiState) {
        when (anrKeypassUiState) {
            // The plain loading state leaves every flag as it is.
            AnrUiState.LoadingUiState -> Unit
            EmptyUiState -> isLoading = true
            LoadingMailUiState -> {
                isKo = false
                isConfirmed = true
            }

            BlockedUiState -> {
                isKo = false
                isSuccess = true
            }

            NotEligibleUiState -> isKo = true
            ErrorUiState -> {
                isLoading = false
                isRedirect = true
            }

            is SuccessUiState -> {
                isLoading = false
                // The transaction ID from the success state is passed to the Keypass activity, and
                // its result comes back to the launcher above.
                launcher.launch(KeypassRewriteBaseActivity.createIntent(context, anrKeypassUiState.transactionID, false))
            }
        }
    }
}

/**
 * Affiche les boutons quand seule la réception par courrier est possible.
 */
@Composable
private fun PostalEligibleButtons(
    navController: NavHostController,
    phoneCode: String,
    phoneNumber: String,
    phoneNumberInfo: PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState,
    isLoading: Boolean
) {
    // Mirrors EmailEligibleButtons: a secondary text button when the digital key is offered, the
    // primary button otherwise, and both send the user to the postal confirmation route.
    if (phoneNumberInfo.isEligibleDigitalKey) {
        MCTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            text = stringResource(id = R.string.phone_number_validate_mail_action),
            onClick = { openMailStatus(navController, phoneCode, phoneNumber) },
            enabled = !isLoading
        )
    } else {
        MCButtons.PrimaryButton(
            text = stringResource(id = R.string.phone_number_reception_mail_action),
            enabled = !isLoading,
            onClick = { openMailStatus(navController, phoneCode, phoneNumber) },
        )
    }
}

/**
 * Affiche les boutons quand la réception par courrier et par e-mail sont possibles.
 */
@Composable
private fun PostalEmailEligibleButtons(
    navController: NavHostController,
    phoneCode: String,
    phoneNumber: String,
    phoneNumberInfo: PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState,
    buttonState: ModalBottomSheetState,
    isLoading: Boolean
) {
    // show() on the sheet state is a suspend call, so the click launches it in a scope tied to
    // this composable.
    val coroutineScope = rememberCoroutineScope()

    // With the digital key offered, one text button opens the sheet that offers both channels.
    // Without it, email is the primary button and postal sits under it as a text button.
    if (phoneNumberInfo.isEligibleDigitalKey) {
        MCTextButton(
            modifier = Modifier
                .padding(top = 16.dp),
            text = stringResource(id = R.string.phone_number_validate_email_mail_action),
            onClick = { coroutineScope.launch { buttonState.show() } },
            enabled = !isLoading
        )
    } else {
        MCButtons.PrimaryButton(
            text = stringResource(id = R.string.phone_number_reception_email_action),
            enabled = !isLoading,
            onClick = { openEmailStatus(navController, phoneCode, phoneNumber) },
        )

        MCTextButton(
            modifier = Modifier
                .padding(top = 16.dp),
            text = stringResource(id = R.string.phone_number_validate_mail_action),
            onClick = { openMailStatus(navController, phoneCode, phoneNumber) },
            enabled = !isLoading
        )
    }
}

/**
 * Affiche les indicatifs pays
 */
@Composable
private fun SpinnerPhoneCodes(
    modifier: Modifier,
    phoneCodes: List<PhoneCode>,
    onPhoneCodeSelected: (String) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    // phoneCodes must hold at least one entry, because the first one is read directly as the
    // default label and passed once to onPhoneCodeSelected; an empty list throws. The remembered
    // selection ignores later changes to phoneCodes, since remember has no key.
    val defaultSelection = "${phoneCodes[0].country} (+${phoneCodes[0].code})"
    var selection: String by remember {
        mutableStateOf(defaultSelection)
    }
    // Runs when the spinner first enters composition and reports the default code, so the parent's
    // code is no longer empty. After a configuration change the label resets through remember and
    // this effect runs again, so the saved code is set back to the first entry and stays in step
    // with the label.
    LaunchedEffect(Unit) {
        onPhoneCodeSelected(phoneCodes[0].code)
    }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = expanded.not() },
        modifier = modifier
    ) {
        Box(modifier = Modifier.clipToBounds()) {
            Text(text = selection)
        }

        // The menu lists every code in the same "country (+code)" format as the default label.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(Color.White)
        ) {
            phoneCodes.forEach { phoneCode ->
                val label = "${phoneCode.country} (+${phoneCode.code})"
                // A pick updates the shown label, reports the raw code upward and closes the menu.
                DropdownMenuItem(
                    text = { Text(text = label) },
                    onClick = {
                        selection = label
                        onPhoneCodeSelected(phoneCode.code)
                        expanded = false
                    },
                )
            }
        }
    }
}

/**
 * Keeps the waiting view in the Compose tree.
 */
@SuppressLint("InflateParams")
@Composable
private fun KeypassWaitingScreen() {
    // The factory builds the view once with the composition's context; the update block is empty,
    // so no later state is pushed into it.
    AndroidView(factory = { KeypassWaitingViewFactory(it) }, update = {})
}

/**
 * Affiche l'écran de téléphone
 */
@Suppress("LongMethod")
@Composable
fun PhoneNumberScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    phoneNumberInfoUiState: PhoneNumberInfoUiState,
    phoneNumberStatus: PhoneStatus,
    anrKeypassUiState: AnrUiState,
    onKeypassClick: (String, String) -> Unit,
    saveForKeypassMode: (String, String) -> Unit,
    onValidPhoneNumber: (String, String) -> Boolean,
    onInvalidPhoneNumberError: (String, String) -> String?,
    onBackPressed: () -> Unit,
    onCloseClick: () -> Unit
) {
    // Any status other than these three gives an empty toolbar title.
    val title = when (phoneNumberStatus) {
        PhoneStatus.UPDATED -> stringResource(id = R.string.anrv2_phone_number_modify_toolbar_title)
        PhoneStatus.TO_UPDATE, PhoneStatus.NOT_ACTIVE -> stringResource(id = R.string.anrv2_phone_number_add_toolbar_title)
        else -> ""
    }
    // Both values survive configuration changes and start empty; the code is set to the first
    // entry when the spinner appears, then to the user's pick.
    val phoneCode = rememberSaveable { mutableStateOf("") }
    // Typed text is stored as entered, without trimming or filtering.
    val phoneNumber = rememberSaveable { mutableStateOf("") }

    ScreenContent(
        title = title,
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = onBackPressed
    ) {
        val phoneStatus by remember {
            mutableStateOf(phoneNumberStatus)
        }
        // Half expansion is both skipped and rejected by confirmValueChange, so the sheet is only
        // ever hidden or fully expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
            confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
        )
        // isError and isValid both start false, so the buttons start disabled until the first
        // check runs after the spinner reports its default code.
        var isError by rememberSaveable {
            mutableStateOf(false)
        }
        var isValid by rememberSaveable {
            mutableStateOf(false)
        }
        val focusManager = LocalFocusManager.current

        // Met à jour l'état d'erreur et la validité du numéro saisi
        fun checkPhoneNumber(errorMessage: String?) {
            // Both results are computed from the current saved values, which the callers have
            // already updated. For example, typing "6" stores "6" first, then the error callback
            // and the validity callback both see "6".
            isError = errorMessage != null
            isValid = onValidPhoneNumber(phoneCode.value, phoneNumber.value)
        }

        ModalBottomSheetLayout(
            sheetContent = {
                BottomSheet(
                    navController = navController,
                    phoneCode = phoneCode.value,
                    phoneNumber = phoneNumber.value
                )
            },
            modifier = Modifier.fillMaxSize(),
            sheetState = sheetState,
        ) {
            // Content shows only once the info is ready; in any other state the sheet layout holds
            // no form.
            if (phoneNumberInfoUiState is PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState) {
                Column(modifier = modifier.padding(16.dp)) {
                    // Picking a code clears focus from the number field and checks the number
                    // again with the new code.
                    SpinnerPhoneCodes(
                        modifier = Modifier.fillMaxWidth(),
                        phoneCodes = phoneNumberInfoUiState.codePhoneList,
                        onPhoneCodeSelected = { code ->
                            phoneCode.value = code
                            focusManager.clearFocus()
                            checkPhoneNumber(onInvalidPhoneNumberError(phoneCode.value, phoneNumber.value))
                        },
                    )
                    OutlinedTextField(
                        value = phoneNumber.value,
                        onValueChange = { value ->
                            phoneNumber.value = value
                            checkPhoneNumber(onInvalidPhoneNumberError(phoneCode.value, phoneNumber.value))
                        },
                        modifier = Modifier.fillMaxWidth(),
                        isError = isError,
                    )
                    // Passing !isValid disables the email and postal buttons and shows the Keypass
                    // spinner until the number validates.
                    BottomButtons(
                        navController = navController,
                        phoneCode = phoneCode.value,
                        phoneNumber = phoneNumber.value,
                        phoneNumberInfo = phoneNumberInfoUiState,
                        buttonState = sheetState,
                        isLoading = !isValid,
                        onKeypassClick = onKeypassClick,
                    )
                }
            }
        }
    }

    // Placed outside ScreenContent so its spinner, dialog and waiting view are composed after the
    // form. It gets onCloseClick as its back action, not onBackPressed.
    KeypassProcessingInformation(
        anrKeypassUiState = anrKeypassUiState,
        phoneCode = phoneCode.value,
        phoneNumber = phoneNumber.value,
        saveForKeypassMode = saveForKeypassMode,
        onBackPressed = onCloseClick
    )
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun PhoneNumberStatefulScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    phoneNumberViewModel: PhoneNumberViewModel,
    phoneNumberStatus: PhoneStatus,
    onBackPressed: () -> Unit,
    onCloseClick: () -> Unit
) {
    // Runs once each time this screen enters composition, including after a configuration change.
    LaunchedEffect(key1 = Unit) {
        phoneNumberViewModel.loadPhoneNumberInfo()
    }

    // collectAsState without an initial value reads the flow's current value first, so the screen
    // has a state from its first frame.
    val phoneNumberInfo: PhoneNumberInfoUiState by
        phoneNumberViewModel.uiState.collectAsState()

    val anrKeypassUiState: AnrUiState by phoneNumberViewModel.actionResult.collectAsState()

    // Each lambda only forwards its arguments to the view model, which keeps PhoneNumberScreen
    // free of any view model reference.
    PhoneNumberScreen(
        modifier = modifier,
        navController = navController,
        phoneNumberInfoUiState = phoneNumberInfo,
        phoneNumberStatus = phoneNumberStatus,
        anrKeypassUiState = anrKeypassUiState,
        onKeypassClick = { phoneCode, phoneNumber ->
            phoneNumberViewModel.handleKeypass(phoneCode, phoneNumber)
        },
        saveForKeypassMode = { phoneCode, phoneNumber ->
            phoneNumberViewModel.saveForKeypassMode(phoneCode, phoneNumber)
        },
        onValidPhoneNumber = { phoneCode, phoneNumber ->
            phoneNumberViewModel.validatePhoneNumber(phoneCode, phoneNumber)
        },
        onInvalidPhoneNumberError = { phoneCode, phoneNumber ->
            phoneNumberViewModel.validatePhoneNumberError(phoneCode, phoneNumber)
        },
        onBackPressed = onBackPressed,
        onCloseClick = onCloseClick,
    )
}

/**
 * The code and number are added raw as two path segments after the email validation route. For
 * code "33" and number "612345678" the route ends in "/33/612345678".
 */
private fun openEmailStatus(navController: NavHostController, phoneCode: String, phoneNumber: String) {
    navController.navigate(route = "${PhoneNumberStatusRoute.EmailValidation.route}/${phoneCode}/${phoneNumber}")
}

/**
 * Builds the same two-segment route after the postal confirmation route.
 */
private fun openMailStatus(navController: NavHostController, phoneCode: String, phoneNumber: String) {
    navController.navigate(route = "${PhoneNumberStatusRoute.PostalAddressConfirmation.route}/${phoneCode}/${phoneNumber}")
}
