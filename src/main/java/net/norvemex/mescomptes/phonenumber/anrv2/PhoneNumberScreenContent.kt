/*
 * Renders the phone number form and chooses what to show from the UI state. A ready state shows a
 * title, a country code spinner, the number field, an explanation text and the bottom buttons. An
 * error state shows a general error dialog, and loading or any other state shows nothing. The
 * chosen code (default "33"), the typed number and two flags are kept in saveable state. Their
 * current values go to the spinner handler, the field and the buttons, together with a local
 * number builder and validator, so the spinner and the field share the same prefixing and checking
 * rules.
 */
package net.norvemex.mescomptes.phonenumber.anrv2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.o1
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.h
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.u
import fr.lorveto.anr.presentation.PhoneNumberInfoUiState
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.compose.legacyui.composable.dialog.showGeneralErrorDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import net.norvemex.mescomptes.R

/**
 * Callers must pass uiState, the navigation and sheet objects and onErrorDismiss.
 * onPhoneNumberSubmit defaults to a lambda that ignores both of its arguments.
 */
@Composable
private fun PhoneNumberScreenContent(
    modifier: Modifier = Modifier,
    uiState: PhoneNumberInfoUiState,
    navController: u,
    sheetState: o1,
    onPhoneNumberSubmit: (phoneCode: String, phoneNumber: String) -> Unit = { _, _ -> },
    onErrorDismiss: () -> Unit,
) {
    // The spinner will contain a default of 33.
    var phoneCodeState by rememberSaveable { mutableStateOf("33") }
    // rememberSaveable keeps these values across configuration changes and process recreation, so
    // the chosen code and the form flags survive a rotation.
    var isDropdownExpanded by rememberSaveable { mutableStateOf(false) }
    var isEligibleState by rememberSaveable { mutableStateOf(false) }
    // Unlike the values above, plain remember loses this on recreation, so it starts again at
    // MISSING. The saved-number header below appears only while it equals UPDATED.
    var phoneStatusState by remember { mutableStateOf(PhoneStatus.MISSING) }

    // Remembered so that one instance lasts across recompositions; it is passed to the number
    // field.
    val focusRequester = remember { h() }

    /**
     * Function to build phone number with country code and last part
     */
    val buildPhoneNumber: (countryCode: String, lastPartPhoneNumber: String) -> String =
        { countryCode, lastPartPhoneNumber ->
            if (lastPartPhoneNumber.startsWith("0") && !lastPartPhoneNumber.startsWith("+$countryCode")) {
                "+$countryCode${lastPartPhoneNumber.substring(1)}"
            } else if (!lastPartPhoneNumber.startsWith("+$countryCode")) {
                "+$countryCode$lastPartPhoneNumber"
            } else {
                // Input that already starts with "+" and the code is returned unchanged. For
                // example, with code "33", "+33612345678" stays as it is. The branches above turn
                // "0612345678" into "+33612345678" by dropping the leading zero, and "612345678"
                // into the same result by adding the prefix.
                lastPartPhoneNumber
            }
        }

    // Input field for the phone number
    var phoneNumberState by rememberSaveable { mutableStateOf("") }

    // Passed by reference to the spinner handler and the number field. Code "33" is checked by
    // PhoneNumberUtil. Any other code needs 9 to 15 characters, all of them digits. For example,
    // "123456789" passes, "12345678" is too short, and "+441234567890" fails on the plus sign. An
    // empty string fails on length, even though all() returns true for it.
    fun isPhoneNumberValid(phoneNumber: String, localPhoneCode: String): Boolean {
        if(localPhoneCode == "33") return PhoneNumberUtil.isValidNumberOnlyForCountryWithSpecificFormat(phoneNumber)
        else return (phoneNumber.length in 9..15 && (phoneNumber.all { it.isDigit() }))
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(colorResource(R.color.white))
    ) {
        when (uiState) {
            is PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = 16.dp, vertical = 20.dp)
                ) {
                    // Both conditions matter. A null or blank saved number falls through to the
                    // adding-number title, and this same check is what keeps the !! below from
                    // failing.
                    if (phoneStatusState == PhoneStatus.UPDATED && !uiState.phoneNumber.isNullOrBlank()) {
                        Text(
                            text = stringResource(id = R.string.phone_number_saved_number),
                            color = colorResource(id = R.color.doveGray),
                            style = AppTheme.typography
                        )
                        Text(
                            text = uiState.phoneNumber!!,
                            modifier = Modifier.padding(top = 8.dp),
                            color = colorResource(id = R.color.mineShaft),
                            style = LegacyTextStyles.body
                        )
                        Text(
                            text = stringResource(id = R.string.phone_number_form_title_modify_number),
                            modifier = Modifier.padding(top = 24.dp),
                            color = colorResource(id = R.color.black),
                            style = LegacyTextStyles.title
                        )
                    } else {
                        Text(
                            text = stringResource(id = R.string.phone_number_form_title_adding_number),
                            color = colorResource(id = R.color.black),
                            style = LegacyTextStyles.title
                        )
                    }

                    // A new PhoneCodeChangedHandler is built on every recomposition from the
                    // current code, number, dropdown and eligibility values, plus the shared
                    // builder and validator.
                    PhoneCodeSpinner(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth(),
                        codePhoneList = uiState.codePhoneList,
                        onPhoneCodeSelected = PhoneCodeChangedHandler(
                            buildPhoneNumber,
                            phoneCodeState,
                            phoneNumberState,
                            ::isPhoneNumberValid,
                            isDropdownExpanded,
                            isEligibleState
                        )
                    )

                    Column {
                        // clipToBounds is applied before padding, so the clip follows the box's
                        // outer edge, which includes the 24.dp top padding.
                        BoxWithConstraints(
                            modifier = Modifier
                                .clipToBounds()
                                .padding(top = 24.dp)
                        ) {
                            // The arguments are positional, so their order must follow the
                            // callee's parameters. The field gets the same builder and validator
                            // as the spinner.
                            PhoneNumberFieldContent(
                                phoneNumberState,
                                isDropdownExpanded,
                                isEligibleState,
                                ::isPhoneNumberValid,
                                phoneCodeState,
                                buildPhoneNumber,
                                focusRequester
                            )
                        }
                    }

                    // Code "33" selects the fr explanation, and any other code, such as "44",
                    // selects the international one; this is the same split the validator uses.
                    Text(
                        text = stringResource(
                            id = if (phoneCodeState == "33") {
                                R.string.phone_number_modification_fr_explanation
                            } else {
                                R.string.phone_number_modification_international_explanation
                            }
                        ),
                        modifier = Modifier.padding(top = 8.dp),
                        color = colorResource(id = R.color.doveGray),
                        style = AppTheme.explanationTextStyle)
                }

                // Placed after the inner column within the outer one. It receives the current
                // code, number and eligibility flag along with uiState, the sheet state and the
                // submit callback.
                showBottomButtons(
                    Modifier.padding(bottom = 32.dp).fillMaxSize(),
                    navController,
                    phoneCodeState,
                    phoneNumberState,
                    uiState,
                    sheetState,
                    isEligibleState,
                    onPhoneNumberSubmit,
                )
            }

            PhoneNumberInfoUiState.LoadingUiState -> {
                // TODO: add loading state if necessary
            }

            PhoneNumberInfoUiState.ErrorUiState -> {
                // onErrorDismiss becomes the dialog's refresh action, and the dialog stays in
                // composition for as long as uiState is ErrorUiState.
                showGeneralErrorDialog(
                    onRefresh = onErrorDismiss
                )
            }

            else -> {} // nothing to do
        }
    }
}
