/*
 * Lays out the phone-number screen from a PhoneNumberInfoUiState inside a scrollable white column.
 * In the ready state it shows a title (preceded by the saved number when the status is UPDATED), a
 * country-code spinner, the field from PhoneNumberFieldContent, an explanation line and the bottom
 * buttons. The error state opens a general error dialog, and the loading state and any other state
 * draw nothing. The spinner's PhoneCodeChangeHandler, the field's handlers and the bottom buttons
 * share the caller's phoneCode, phoneNumber, isError and isEligibleState holders, so an edit in
 * one input is seen by the others on the next recomposition.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.lorveto.anr.presentation.PhoneNumberInfoUiState
import fr.lorveto.anr.presentation.PhoneNumberInfoUiState.ErrorUiState
import fr.lorveto.anr.presentation.PhoneNumberInfoUiState.LoadingUiState
import fr.lorveto.anr.presentation.PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import net.norvemex.mescomptes.R

/**
 * Like PhoneNumberFieldContent, this is a composable lambda with no state of its own. Creating it
 * composes nothing; it renders only when invoked, reading uiState as fixed at construction and the
 * holders' current values.
 */
@OptIn(ExperimentalMaterialApi::class)
class PhoneNumberScreenContent(
    private val modifier: Modifier,
    private val uiState: PhoneNumberInfoUiState,
    private val navController: NavController,
    private val sheetState: ModalBottomSheetState,
    private val onConfirm: (String, String) -> Unit,
    private val onDismissDialog: () -> Unit,
    private val phoneCode: MutableState<String>,
    private val isError: MutableState<Boolean>,
    private val isEligibleState: MutableState<Boolean>,
    private val validatePhoneNumber: (String, String) -> Boolean,
    private val phoneNumber: MutableState<String>,
    private val getErrorMessage: (String, String) -> String?,
    private val phoneStatus: MutableState<PhoneStatus?>,
    private val focusRequester: FocusRequester,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The outer column fills the available space, scrolls vertically when its content is
        // taller, and paints the white background behind every state, including loading.
        Column(
            modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(colorResource(R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only two cases render something specific: the ready state builds the form and
            // ErrorUiState opens the dialog. LoadingUiState and any other subtype leave the column
            // empty.
            when (uiState) {
                is PhoneNumberInfoReadyUiState -> {
                    // Groups the title, spinner, field and explanation under 16dp horizontal and
                    // 20dp vertical padding, apart from the bottom buttons that follow.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(horizontal = 16.dp, vertical = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The saved-number header appears only when phoneStatus is UPDATED and the
                        // loaded number is neither null nor blank. A null status, any other status
                        // or a blank number falls through to the adding-number title. The !! below
                        // relies on this non-blank check.
                        if (phoneStatus.value == PhoneStatus.UPDATED && !uiState.phoneNumber.isNullOrBlank()) {
                            Text(
                                text = stringResource(id = R.string.phone_number_saved_number),
                                color = colorResource(R.color.doveGray),
                                style = AppTheme.smallLabel
                            )
                            Text(
                                modifier = Modifier
                                    .padding(top = 8.dp),
                                text = uiState.phoneNumber!!,
                                color = colorResource(R.color.mineShaft),
                                style = LegacyTextStyles.getMSHeaderSemiboldTextStyle()
                            )
                            Text(
                                modifier = Modifier
                                    .padding(top = 24.dp),
                                text = stringResource(id = R.string.phone_number_form_title_modify_number),
                                color = colorResource(id = R.color.black),
                                style = LegacyTextStyles.getMSTitleSemiboldTextStyle()
                            )
                        } else {
                            Text(
                                text = stringResource(id = R.string.phone_number_form_title_adding_number),
                                color = colorResource(R.color.black),
                                style = LegacyTextStyles.getMSTitleSemiboldTextStyle()
                            )
                        }
                        // onSelect is remembered the same way as the field's change handler and
                        // gets the same holders and callbacks. A code picked here and a number
                        // typed in the field therefore act on one shared set of values.
                        // focusRequester is not passed to it.
                        showSpinnerPhoneCodes(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .fillMaxWidth(),
                            codePhoneList = uiState.codePhoneList,
                            onSelect = remember(phoneCode, isError, isEligibleState, validatePhoneNumber, phoneNumber, getErrorMessage) {
                                PhoneCodeChangeHandler(
                                    getErrorMessage,
                                    phoneCode,
                                    phoneNumber,
                                    validatePhoneNumber,
                                    isError,
                                    isEligibleState
                                )
                            }
                        )
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // BoxWithConstraints hands its constraints to PhoneNumberFieldContent,
                            // which needs maxWidth to size the widened field. The content object
                            // is built afresh on each recomposition.
                            BoxWithConstraints(
                                Modifier
                                    .clipToBounds()
                                    .padding(top = 24.dp),
                                content = PhoneNumberFieldContent(
                                    phoneNumber = phoneNumber,
                                    isError = isError,
                                    isEligibleState = isEligibleState,
                                    validatePhoneNumber = validatePhoneNumber,
                                    phoneCode = phoneCode,
                                    getErrorMessage = getErrorMessage,
                                    focusRequester = focusRequester
                                )
                            )
                        }
                        // "33" is the French dialling code
                        Text(
                            modifier = Modifier
                                .padding(top = 8.dp),
                            text = stringResource(id = if (phoneCode.value == "33") R.string.phone_number_modification_fr_explanation else R.string.phone_number_modification_international_explanation),
                            color = colorResource(R.color.doveGray),
                            style = AppTheme.errorTextStyle
                        )
                    }
                    // Reading phoneCode.value, phoneNumber.value and isEligibleState.value here
                    // subscribes this composable to those states. After each edit, the buttons are
                    // recomposed with the current code, number and eligibility. onConfirm is
                    // passed through for the buttons to call.
                    showBottomButtons(
                        Modifier
                            .padding(bottom = 32.dp)
                            .fillMaxSize(),
                        navController,
                        phoneCode.value,
                        phoneNumber.value,
                        uiState,
                        sheetState = sheetState,
                        isEligibleState.value,
                        onConfirm
                    )
                }

                // The dialog stays on screen as long as uiState remains ErrorUiState; closing it
                // is left to onDismissDialog.
                ErrorUiState -> MCCommonGeneralErrorDialog(onDismiss = onDismissDialog)
                // Loading draws nothing inside the column, so only the white background shows.
                LoadingUiState -> {
                }

                else -> {}
            }
        }
    }
}
