/*
 * Builds the phone number entry screen and the keypass flow that runs from it.
 * PhoneNumberStatefulScreen starts loading in PhoneNumberViewModel, collects its two state streams
 * and passes them with method references into PhoneNumberScreen. PhoneNumberScreen keeps the
 * chosen dialing code and the typed number and revalidates both through callbacks after every
 * edit. Once info is ready it shows a code picker, a number field and buttons picked by
 * eligibility flags. Those buttons either navigate to an email or postal status route, open a
 * bottom sheet offering both, or start the digital key flow. KeypassProcessingInformation reacts
 * to the keypass state with progress, a waiting view, dialogs or the keypass activity, and handles
 * that activity's result.
 */
package net.norvemex.mescomptes.phonenumber.verification

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.LayoutInflater

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.material3.ExposedDropdownMenuDefaults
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
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController

import fr.lorveto.anr.presentation.AnrUiState
import fr.lorveto.anr.presentation.EmptyUiState
import fr.lorveto.anr.presentation.ErrorUiState
import fr.lorveto.anr.presentation.LoadingMailUiState
import fr.lorveto.anr.presentation.NotEligibleUiState
import fr.lorveto.anr.presentation.BlockedUiState
import fr.lorveto.anr.presentation.SuccessUiState
import fr.lorveto.anr.presentation.PhoneNumberInfoUiState
import fr.lorveto.anr.presentation.PhoneNumberViewModel
import fr.lorveto.anr.presentation.status.PhoneNumberStatusRoute
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.button.MCTextButton
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.entity.phonenumber.PhoneCode
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason

import kotlinx.coroutines.launch

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.confirmation.KeypassRewriteTransactionConfirmationOkActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.KeypassRewriteTransactionKoActivity
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem
import net.norvemex.mescomptes.ui.composable.ScreenContent

/**
 * Lays out the action buttons under the number field. The digital key button appears only when
 * info.isEligibleDigitalKey is true. The postal and email flags then pick one of three helper
 * composables, or none when both are false. Every button rendered here or in the helpers is
 * enabled only while keypassButtonEnabled is true, which PhoneNumberScreen takes from the latest
 * validation result.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BottomButtons(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    phoneNumber: String,
    email: String,
    info: PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState,
    sheetState: ModalBottomSheetState,
    keypassButtonEnabled: Boolean,
    onKeypassClick: (String, String) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Show digital KEY action
        if (info.isEligibleDigitalKey) {
            // The click hands the current number and code straight to onKeypassClick, which
            // PhoneNumberStatefulScreen binds to handleKeypass; no navigation happens here.
            MCButtons.PrimaryButton(
                text = stringResource(R.string.phone_number_validate_digital_key_action),
                enabled = keypassButtonEnabled,
                onClick = { onKeypassClick(phoneNumber, email) }
            )
        }

        // Show appropriate button based on the email / mail eligibility
        if (info.isEligiblePostal) {
            // Example: postal true and email true gives the combined set with the bottom sheet,
            // while postal true and email false gives only the mail button.
            if (info.isEligibleEmail) {
                PostalEmailEligibleButtons(navController, phoneNumber, email, info, sheetState, keypassButtonEnabled)
            } else {
                PostalEligibleButtons(navController, phoneNumber, email, info, keypassButtonEnabled)
            }
        } else {
            // With neither postal nor email eligible, only the optional digital key button
            // remains, so the column can end up empty.
            if (info.isEligibleEmail) {
                EmailEligibleButtons(navController, phoneNumber, email, info, keypassButtonEnabled)
            }
        }
    }
}

/**
 * Content of the modal sheet opened from PostalEmailEligibleButtons, offering both delivery
 * routes. Its buttons carry no enabled flag; the only shown call that opens the sheet comes from a
 * button already gated by the validation result.
 */
@Composable
private fun BottomSheet(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    phoneNumber: String,
    email: String
) {
    Column(
        modifier = modifier
            .background(colorResource(R.color.white))
            .fillMaxWidth()
            .defaultMinSize(minHeight = 1.dp)
            .padding(horizontal = 20.dp, vertical = 20.dp)
    ) {
        Text(
            text = stringResource(R.string.phone_number_validate_email_or_mail_action),
            color = colorResource(R.color.black),
            style = LegacyTextStyles.titleStyle
        )
        Text(
            text = stringResource(R.string.phone_number_validate_email_or_mail_explanation),
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(R.color.doveGray),
            style = AppTheme.bodyStyle
        )

        // Both sheet buttons reuse the same navigation helpers as the inline buttons: the email
        // option goes to the email validation route and the mail option to the postal address
        // confirmation route.
        MCTextButton(
            modifier = Modifier.padding(top = 32.dp),
            text = stringResource(R.string.phone_number_reception_email_action),
            onClick = { openStatusDetail(navController, phoneNumber, email) }
        )

        MCTextButton(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(R.string.phone_number_reception_mail_action),
            onClick = { openStatusHelp(navController, phoneNumber, email) }
        )
    }
}

/**
 * Email-only case. When the digital key button is already shown above, the email choice becomes a
 * text button with the validate label. Otherwise it becomes the primary button with the reception
 * label, and both variants navigate with openStatusDetail.
 */
@Composable
private fun EmailEligibleButtons(
    navController: NavHostController,
    phoneNumber: String,
    email: String,
    info: PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState,
    keypassButtonEnabled: Boolean
) {
    // Check if digital key was displayed before
    val keypassShown = info.isEligibleDigitalKey
    if (keypassShown) {
        MCTextButton(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            text = stringResource(R.string.phone_number_validate_email_action),
            onClick = { openStatusDetail(navController, phoneNumber, email) },
            enabled = keypassButtonEnabled
        )
    } else {
        MCButtons.PrimaryButton(
            text = stringResource(R.string.phone_number_reception_email_action),
            enabled = keypassButtonEnabled,
            onClick = { openStatusDetail(navController, phoneNumber, email) }
        )
    }
}

/**
 * Drives the keypass transaction from anrState and draws only overlays. It keeps local flags for a
 * progress indicator, a waiting view, an OK confirmation and the error dialogs, and a
 * LaunchedEffect sets them whenever anrState changes. It also owns the launcher for the keypass
 * activity. From that activity's result code it decides whether to save for keypass mode, show the
 * refusal screen, or just finish.
 */
@Composable
private fun KeypassProcessingInformation(
    anrState: AnrUiState,
    phoneNumber: String,
    email: String,
    onKeypassClick: (String, String) -> Unit,
    onFinished: () -> Unit
) {
    val context = LocalContext.current
    // The launcher has to be registered during composition so the effect below can call launch on
    // it. Result codes other than the three handled ones are ignored.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            // On OK it calls onKeypassClick, which PhoneNumberScreen binds to saveForKeypassMode
            // rather than to the handler behind the keypass button, and the screen stays open.
            Activity.RESULT_OK -> onKeypassClick(phoneNumber, email)
            // On cancel it reads a TransactionKoReason from the returned intent and shows the
            // refusal activity with it before closing. Example: a null data intent, a missing
            // extra and an extra of another type all fall back to CANCELED.
            Activity.RESULT_CANCELED -> {
                val reason = result.data
                val koReason = if (reason != null) {
                    // API 33 added the typed getSerializableExtra overload. Older devices use the
                    // untyped call with a safe cast, so a value of the wrong type becomes null
                    // instead of throwing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        reason.getSerializableExtra(
                            "KEY_KO_REASON",
                            TransactionKoReason::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        (reason.getSerializableExtra("KEY_KO_REASON") as? TransactionKoReason)
                    }
                        ?: TransactionKoReason.CANCELED
                } else {
                    TransactionKoReason.CANCELED
                }
                // Started from the composable's context rather than through the launcher, so its
                // result is never observed.
                context.startActivity(KeypassRewriteTransactionKoActivity.createIntent(context, koReason))

                onFinished()
            }

            // RESULT_FIRST_USER closes the screen without showing anything else.
            Activity.RESULT_FIRST_USER -> {
                onFinished()
            }
        }
    }

    // These flags use remember rather than rememberSaveable, so they reset on a configuration
    // change. Only the effect below sets them.
    var progressVisible by remember { mutableStateOf(false) }
    if (progressVisible) {
        MCCircularProgressIndicator()
    }

    // LaunchedEffect(Unit) inside the branch runs once when the flag turns true, so the
    // confirmation activity starts a single time and onFinished follows right after.
    var confirmationOkVisible by remember { mutableStateOf(false) }
    if (confirmationOkVisible) {
        LaunchedEffect(Unit) {
            context.startActivity(
                KeypassRewriteTransactionConfirmationOkActivity.createIntent(
                    context
                )
            )
            onFinished()
        }
    }

    var keypassWaiting by remember { mutableStateOf(false) }
    if (keypassWaiting) {
        KeypassWaitingScreen()
    }

    // Both flags show the same dialog, and confirming it closes the screen through onFinished.
    // Neither flag is cleared here.
    var retryDialogVisible by remember { mutableStateOf(false) }
    var errorDialogVisible by remember { mutableStateOf(false) }
    if (retryDialogVisible || errorDialogVisible) {
        MCCommonGeneralErrorDialog(onConfirm = onFinished)
    }

    // Keyed on anrState, so each new state value restarts the block, while a value equal to the
    // previous one does not. Example trace: EmptyUiState shows the spinner, then SuccessUiState
    // hides it and launches the keypass activity with the transaction ID.
    LaunchedEffect(anrState) {
        when (anrState) {
            is SuccessUiState -> {
                progressVisible = false
                // Launching through the launcher is what routes the activity's outcome into the
                // result branch above.
                launcher.launch(KeypassRewriteBaseActivity.createIntent(context, anrState.transactionID, false))
            }

            EmptyUiState -> {
                progressVisible = true
            }

            ErrorUiState -> {
                progressVisible = false
                retryDialogVisible = true
            }

            // NotEligibleUiState is handled as a finished flow: it hides the waiting view and
            // triggers the OK confirmation screen.
            NotEligibleUiState -> {
                keypassWaiting = false
                confirmationOkVisible = true
            }

            // The waiting layout stays up until NotEligibleUiState or BlockedUiState clears the
            // flag; no other state clears it.
            LoadingMailUiState -> {
                keypassWaiting = true
            }

            // Blocked hides the waiting view and shows the general error dialog. States that fall
            // through to the else branch change nothing.
            BlockedUiState -> {
                keypassWaiting = false
                errorDialogVisible = true
            }

            else -> {
            }
        }
    }
}

/**
 * Hosts a View-based layout inside Compose. It is inflated once in the factory with a null parent,
 * which is why the InflateParams lint warning is suppressed. The empty update block means the view
 * never changes after creation.
 */
@SuppressLint("InflateParams")
@Composable
private fun KeypassWaitingScreen() {
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.keypass_waiting, null)
        },
        update = {
            // Nothing to do here
        }
    )
}

/**
 * Stateless screen: all data and actions arrive as parameters. It holds the code and number text,
 * recomputes validity through the two validation callbacks after each edit, and renders the
 * picker, field and buttons inside a modal sheet layout once phoneNumberInfoUiState is ready.
 * KeypassProcessingInformation is composed after ScreenContent and outside it, so it reacts to
 * anrKeypassUiState whether or not info has loaded.
 */
@OptIn(ExperimentalMaterialApi::class)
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
    // Holds the dialing code chosen in SpinnerPhoneCodes. This is the value passed on under the
    // email parameter name to the buttons, the sheet and the keypass handling, and
    // rememberSaveable keeps it across configuration changes.
    var firstText by rememberSaveable {
        mutableStateOf("")
    }
    // Holds the typed number, which is passed on as phoneNumber everywhere below.
    var secondText by rememberSaveable {
        mutableStateOf("")
    }

    // Example: UPDATED gives the modify title, TO_UPDATE and NOT_ACTIVE give the add title, and
    // any other status yields an empty title.
    val title = when (phoneNumberStatus) {
        PhoneStatus.UPDATED -> stringResource(R.string.anrv2_phone_number_modify_toolbar_title)
        PhoneStatus.TO_UPDATE,
        PhoneStatus.NOT_ACTIVE -> stringResource(R.string.anrv2_phone_number_add_toolbar_title)
        else -> ""
    }

    ScreenContent(
        title = title,
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = { onBackPressed() },
        content = {
            val currentStatus by remember { mutableStateOf(phoneNumberStatus) }
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true,
                confirmValueChange = { true }
            )
            var hasPhoneNumberError by rememberSaveable { mutableStateOf(false) }
            var isPhoneNumberValid by rememberSaveable { mutableStateOf(false) }
            val focusManager = LocalFocusManager.current

            // Refreshes the error flag and the validity of the typed number
            fun updateValidity() {
                // Both checks get the code first and the number second. They run after the new
                // text is stored, so they see the updated value.
                hasPhoneNumberError = onInvalidPhoneNumberError(firstText, secondText) != null
                // isPhoneNumberValid becomes keypassButtonEnabled, so every action button stays
                // disabled until this returns true. The error flag only uses whether a message
                // came back, and it only colors the field.
                isPhoneNumberValid = onValidPhoneNumber(firstText, secondText)
            }

            ModalBottomSheetLayout(
                sheetContent = {
                    BottomSheet(
                        navController = navController,
                        phoneNumber = secondText,
                        email = firstText
                    )
                },
                modifier = Modifier.fillMaxSize(),
                sheetState = sheetState
            ) {
                // The caller's modifier is applied here rather than to ScreenContent. A tap that
                // no child consumes clears focus, taking it away from the number field.
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = {
                                focusManager.clearFocus()
                            })
                        }
                ) {
                    // Until info is ready only a spinner shows. The code list and the eligibility
                    // flags come from the ready state, so no picker or button exists before
                    // loading ends.
                    if (phoneNumberInfoUiState is PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState) {
                        // The picker reports its first code on entry, so firstText is filled even
                        // if the user never opens the menu.
                        SpinnerPhoneCodes(
                            modifier = Modifier.fillMaxWidth(),
                            codes = phoneNumberInfoUiState.codePhoneList,
                            onCodeSelected = { code ->
                                firstText = code
                                updateValidity()
                            }
                        )
                        // Each keystroke stores the text first and then revalidates, so isError
                        // reflects the number just typed.
                        OutlinedTextField(
                            value = secondText,
                            onValueChange = { value ->
                                secondText = value
                                updateValidity()
                            },
                            isError = hasPhoneNumberError,
                            modifier = Modifier.fillMaxWidth()
                        )
                        // Both values are read at recomposition, so routes and keypass calls use
                        // what is on screen when the button is clicked.
                        BottomButtons(
                            navController = navController,
                            phoneNumber = secondText,
                            email = firstText,
                            info = phoneNumberInfoUiState,
                            sheetState = sheetState,
                            keypassButtonEnabled = isPhoneNumberValid,
                            onKeypassClick = onKeypassClick
                        )
                    } else {
                        MCCircularProgressIndicator()
                    }
                }
            }
        }
    )

    // Gets saveForKeypassMode, not onKeypassClick, as its OK callback, and onCloseClick as the
    // action for every path that finishes the flow.
    KeypassProcessingInformation(
        anrState = anrKeypassUiState,
        phoneNumber = secondText,
        email = firstText,
        onKeypassClick = saveForKeypassMode,
        onFinished = onCloseClick
    )
}

/**
 * Read-only exposed dropdown of country calling codes. The label and the reported value differ:
 * the label shows the country and the code with a plus sign, while onCodeSelected receives only
 * code.code.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SpinnerPhoneCodes(
    modifier: Modifier,
    codes: List<PhoneCode>,
    onCodeSelected: (code: String) -> Unit
) {
    // Toggled by onExpandedChange, which flips the current value and ignores the argument it is
    // given. Dismissing the menu or clicking an item sets it to false.
    var expanded by remember { mutableStateOf(false) }
    // Reads codes[0], so the list must not be empty or this throws. The label shows the first
    // code, and onCodeSelected is called once for it so the caller's code text matches the label.
    val initialCode = "${
        codes[0].country
    } (+${
        codes[0].code
    })"
    // Uses remember rather than rememberSaveable, so after a configuration change the label
    // returns to the first code and the effect below reports that code again.
    var selectedCode by remember {
        mutableStateOf(initialCode)
    }
    // Keyed on Unit, so it runs once per entry into composition and not when codes changes.
    LaunchedEffect(Unit) {
        onCodeSelected(codes[0].code)
    }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = modifier
    ) {

        // Text field that contains selected text from drop down menu
        Box(
            modifier = Modifier.clipToBounds()
        ) {
            // readOnly with an empty onValueChange means the text changes only through menu item
            // clicks. menuAnchor ties the menu's position to this field.
            OutlinedTextField(
                value = selectedCode,
                onValueChange = {},
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                modifier = Modifier.menuAnchor()
            )
        }

        // Drop down menu
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(Color.Transparent)
        ) {
            // Example: an entry with country "France" and code "33" shows "France (+33)". Clicking
            // it sets that label, closes the menu and reports "33".
            codes.forEach { code ->
                DropdownMenuItem(
                    text = { Text(text = "${code.country} (+${code.code})") },
                    onClick = {
                        selectedCode = "${code.country} (+${code.code})"
                        expanded = false
                        onCodeSelected(code.code)
                    }
                )
            }
        }
    }
}

/**
 * Connects PhoneNumberScreen to PhoneNumberViewModel. It starts loading once, collects two state
 * streams and passes view model method references as the screen's callbacks.
 */
@Composable
fun PhoneNumberStatefulScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    phoneNumberViewModel: PhoneNumberViewModel,
    phoneNumberStatus: PhoneStatus,
    onBackPressed: () -> Unit,
    onCloseClick: () -> Unit
) {

    // Keyed on Unit, so loading starts once when this enters composition and not on every
    // recomposition.
    LaunchedEffect(Unit) {
        phoneNumberViewModel.loadPhoneNumberInfo()
    }

    // uiState drives the info and the buttons, while actionResult drives the keypass processing.
    // collectAsState with no initial value needs a StateFlow, so both streams must be state flows.
    val uiState by phoneNumberViewModel.uiState.collectAsState()

    // Handle ANR keypass info
    val anrState by phoneNumberViewModel.actionResult.collectAsState()
    // handleKeypass backs the keypass button, while saveForKeypassMode runs only when the keypass
    // activity returns OK.
    PhoneNumberScreen(
        modifier = modifier,
        navController = navController,
        phoneNumberInfoUiState = uiState,
        phoneNumberStatus = phoneNumberStatus,
        anrKeypassUiState = anrState,
        onKeypassClick = phoneNumberViewModel::handleKeypass,
        saveForKeypassMode = phoneNumberViewModel::saveForKeypassMode,
        onValidPhoneNumber = phoneNumberViewModel::validatePhoneNumber,
        onInvalidPhoneNumberError = phoneNumberViewModel::validatePhoneNumberError,
        onBackPressed = onBackPressed,
        onCloseClick = onCloseClick
    )
}

/**
 * Postal-only case, laid out like EmailEligibleButtons. It shows a text button with the validate
 * mail label when the digital key button is shown, otherwise a primary button with the reception
 * mail label. Both navigate with openStatusHelp.
 */
@Composable
private fun PostalEligibleButtons(
    navController: NavHostController,
    phoneNumber: String,
    email: String,
    info: PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState,
    keypassButtonEnabled: Boolean
) {
    // Check if digital key was displayed before
    val keypassShown = info.isEligibleDigitalKey
    if (keypassShown) {
        MCTextButton(
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            text = stringResource(R.string.phone_number_validate_mail_action),
            onClick = { openStatusHelp(navController, phoneNumber, email) },
            enabled = keypassButtonEnabled
        )
    } else {
        MCButtons.PrimaryButton(
            text = stringResource(R.string.phone_number_reception_mail_action),
            enabled = keypassButtonEnabled,
            onClick = { openStatusHelp(navController, phoneNumber, email) }
        )
    }
}

/**
 * Case where both postal and email delivery are possible. When the digital key button is present,
 * a single text button opens the bottom sheet holding both options. Otherwise both options appear
 * inline, email as the primary button and mail as a text button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PostalEmailEligibleButtons(
    navController: NavHostController,
    phoneNumber: String,
    email: String,
    info: PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState,
    sheetState: ModalBottomSheetState,
    keypassButtonEnabled: Boolean
) {
    // sheetState.show suspends while the sheet animates, so it needs a coroutine scope tied to
    // this composition.
    val coroutineScope = rememberCoroutineScope()

    // Check if digital key was displayed before
    if (info.isEligibleDigitalKey) {
        MCTextButton(
            Modifier
                .padding(top = 16.dp),
            text = stringResource(R.string.phone_number_validate_email_mail_action),
            onClick = {
                coroutineScope.launch { sheetState.show() }
            },
            enabled = keypassButtonEnabled
        )
    } else {
        MCButtons.PrimaryButton(
            text = stringResource(R.string.phone_number_reception_email_action),
            enabled = keypassButtonEnabled,
            onClick = { openStatusDetail(navController, phoneNumber, email) }
        )
        MCTextButton(
            Modifier
                .padding(top = 16.dp),
            text = stringResource(R.string.phone_number_validate_mail_action),
            onClick = { openStatusHelp(navController, phoneNumber, email) },
            enabled = keypassButtonEnabled
        )
    }
}

/**
 * Builds the route by appending both values as path segments to the email validation route.
 * Example: number "0612345678" and code "33" append "/0612345678/33".
 */
private fun openStatusDetail(navController: NavHostController, phoneNumber: String, email: String) {
    navController.navigate(
        PhoneNumberStatusRoute.EmailValidation.route
            .plus("/$phoneNumber/$email")
    )
}

/**
 * Same path layout as openStatusDetail, but on the postal address confirmation route, with the
 * number appended before the code.
 */
private fun openStatusHelp(navController: NavHostController, phoneNumber: String, email: String) {
    navController.navigate(
        PhoneNumberStatusRoute.PostalAddressConfirmation.route
            .plus("/$phoneNumber/$email")
    )
}
