/*
 * Collects a four-digit card code and submits it, together with the phone number, phone code and
 * email address, through a save callback. The stateful wrapper collects the ViewModel's state flow
 * and passes each value to the stateless screen, which it also hands the ViewModel's save method
 * as the callback. The screen remembers the digit list, focus requesters and focus flags and
 * shares them with InputCreditCardNumberView and DigitField: the single text field rewrites the
 * list on every edit, and each digit box reads its own slot. Progress and dialog flags are set by
 * an effect keyed on the save state and cleared by the dialog buttons.
 */
package net.norvemex.mescomptes.phonenumber.anrv2.creditcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import fr.lorveto.anr.presentation.creditcard.EnterCreditCardCodeViewModel
import fr.lorveto.anr.presentation.savephonenumber.SavePhoneNumberState
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.SubtitleTypography
import fr.lorveto.shared.entity.phonenumber.PhoneNumberCreditCard
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
internal fun EnterCreditCardCodeScreen(
    modifier: Modifier = Modifier,
    phoneNumber: String?,
    phoneCode: String?,
    emailAddress: String?,
    savePhoneNumberUiState: SavePhoneNumberState,
    savePhoneNumber: (PhoneNumberCreditCard) -> Unit,
    onConfirmationClick: () -> Unit,
    onRetryClick: () -> Unit,
    onBackPressed: () -> Unit
) {

    ScreenContent(
        title = stringResource(id = R.string.anrv2_credit_card_toolbar_title),
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = { onBackPressed() }
    ) {
        // The length must match the four entries seeded into digits below, because the input view
        // indexes the list from 0 until length.
        val length = 4
        // A snapshot state list, so each slot written in onValueChange recomposes the digit boxes
        // and re-evaluates the Continue button's enabled check.
        val digits = remember { mutableStateListOf("", "", "", "") }
        // Remembered so that each box keeps the same FocusRequester across recompositions; the
        // text field and the boxes request focus by index into this list.
        val focusRequesters = remember { List(length) { FocusRequester() } }
        // One flag per box, written by DigitField's onFocusChanged.
        val focusStates = remember { List(length) { mutableStateOf(false) } }
        var showProgressbar by remember { mutableStateOf(false) }
        var showAlertDialogOptions by remember { mutableStateOf(false) }
        var showAlertDialogPinCodeCheckHasError by remember { mutableStateOf(false) }
        var showAlertDialogErrorMaxAttempt by remember { mutableStateOf(false) }

        if (showProgressbar) {
            MCCircularProgressIndicator()
        }

        if (showAlertDialogOptions) {
            MCCommonGeneralErrorDialog(onConfirm = {
                showAlertDialogOptions = false
            })
        }

        if (showAlertDialogPinCodeCheckHasError) {
            // The dismiss handler does nothing, so the flag stays set until the confirm button
            // clears it.
            MCAlertDialog(
                onDismissRequest = { },
                confirmButtonText = stringResource(id = R.string.mc_general_error_confirm),
                onConfirm = { showAlertDialogPinCodeCheckHasError = false },
                messageText = stringResource(id = R.string.anr_credit_card_code_error_label)
            )
        }

        if (showAlertDialogErrorMaxAttempt) {
            // Confirming both hides this dialog and runs onRetryClick; clearing the flag first
            // keeps the dialog from being drawn again on the next recomposition.
            MCAlertDialog(
                onDismissRequest = { },
                confirmButtonText = stringResource(id = R.string.retry),
                onConfirm = {
                    showAlertDialogErrorMaxAttempt = false
                    onRetryClick()
                },
                messageText = stringResource(id = R.string.anr_credit_card_attempts_limit_reached_error_label)
            )
        }

        Column(modifier = modifier.fillMaxSize().background(colorResource(R.color.white))) {
            Column(modifier = modifier.fillMaxWidth().padding(start = 24.dp, top = 34.dp, end = 24.dp)) {
                Text(
                    stringResource(id = R.string.anr_credit_card_title_label),
                    style = SubtitleTypography.subtitle1.copy(color = colorResource(R.color.mineShaft))
                )
                Text(
                    stringResource(id = R.string.anr_credit_card_info_label),
                    modifier = Modifier.padding(top = 10.dp),
                    color = colorResource(R.color.mineShaft), style = AppTheme.bodyTextStyle
                )
                Text(
                    stringResource(id = R.string.anr_credit_card_info_label2),
                    modifier = Modifier.padding(top = 10.dp),
                    color = colorResource(R.color.doveGray), style = AppTheme.bodyTextStyle
                )
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        stringResource(id = R.string.anr_credit_card_code_description_label),
                        modifier = Modifier.padding(top = 40.dp, bottom = 10.dp),
                        color = colorResource(R.color.doveGray), style = AppTheme.bodyTextStyle
                    )

                    InputCreditCardNumberView(digits, focusRequesters, focusStates, length)
                    Image(
                        painter = painterResource(id = R.drawable.credi_card),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 30.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.lightGrey))
                    .padding(40.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Enabled only when every slot holds a character; for example ["1","2","3",""]
                // keeps it disabled.
                MCButtons.PrimaryButton(
                    text = stringResource(id = R.string.anr_continue_label_button),
                    enabled = digits.all { it.isNotEmpty() },
                    onClick = {
                        savePhoneNumber(
                            PhoneNumberCreditCard(
                                phoneNumber,
                                phoneCode,
                                "06",
                                "",
                                digits.joinToString(""),
                                emailAddress
                            )
                        )
                    }
                )
            }
        }

        // The effect restarts each time the collected state changes to a different value. The
        // progress indicator shows only while the state is Saving, and each branch either raises
        // one dialog flag or calls onConfirmationClick.
        LaunchedEffect(savePhoneNumberUiState) {
            showProgressbar = savePhoneNumberUiState == SavePhoneNumberState.Saving
            when(savePhoneNumberUiState) {
                SavePhoneNumberState.Failed -> { onConfirmationClick() }
                SavePhoneNumberState.Idle -> {
                    showAlertDialogErrorMaxAttempt = true
                }
                SavePhoneNumberState.Invalid -> { showAlertDialogPinCodeCheckHasError = true }
                SavePhoneNumberState.Saved -> { showAlertDialogOptions = true }
                SavePhoneNumberState.Saving -> Unit
                SavePhoneNumberState.Initial -> Unit
            }
        }
    }
}

@Composable
internal fun EnterCreditCardCodeStatefulScreen(
    enterCreditCardCodeViewModel: EnterCreditCardCodeViewModel,
    phoneNumber: String?,
    phoneCode: String?,
    emailAddress: String?,
    onConfirmationClick: () -> Unit,
    onRetryClick: () -> Unit,
    onBackPressed: () -> Unit
) {
    // Each emission of the ViewModel's state recomposes this function and passes the new value
    // down, which restarts the screen's LaunchedEffect.
    val savePhoneNumberUiState by enterCreditCardCodeViewModel.state.collectAsState()
    return EnterCreditCardCodeScreen(
        phoneNumber = phoneNumber,
        phoneCode = phoneCode,
        emailAddress = emailAddress,
        savePhoneNumberUiState = savePhoneNumberUiState,
        savePhoneNumber = enterCreditCardCodeViewModel::savePhoneNumberCreditCard,
        onConfirmationClick = onConfirmationClick,
        onRetryClick = onRetryClick,
        onBackPressed = onBackPressed
    )
}

@Composable
private fun InputCreditCardNumberView(values: MutableList<String>, focusRequesters: List<FocusRequester>, focusStates: List<MutableState<Boolean>>, length: Int) {
    // The field's value is rebuilt from the digit slots on each recomposition, so it never holds
    // more characters than there are slots.
    BasicTextField(
        value = values.joinToString(""),
        onValueChange = { newValue ->
            if (newValue.length <= length) {
                // Every slot is rewritten, not only the one that changed. Deleting from "123" to
                // "12" gives ["1","2","",""], and an empty value clears all four slots.
                for (i in 0 until length) {
                    values[i] = if (i < newValue.length) newValue[i].toString() else ""
                }
                // Focus moves to the slot after the last entered character, clamped to the final
                // box: "123" focuses index min(3,3)=3, and "1234" also focuses index 3. An empty
                // value requests no focus.
                if (newValue.isNotEmpty()) focusRequesters[minOf(newValue.length, length - 1)].requestFocus()
            }},
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        decorationBox = { Row(horizontalArrangement = Arrangement.Start) { repeat(length) { index -> DigitField(focusRequesters, index, length, values, focusStates) } } })
}

@Composable
private fun DigitField(
    focusRequesters: List<FocusRequester>,
    index: Int,
    length: Int,
    values: List<String>,
    focusStates: List<MutableState<Boolean>>
) {
    // The 8 dp end padding sits inside the 40 dp size, so the gap between boxes comes out of each
    // box's own width.
    Box(modifier = Modifier
        .size(40.dp)
        .padding(end = 8.dp)
        .focusProperties {
            // Focus order wraps around: with length 4, next from index 3 is (3+1)%4 = 0, and
            // previous from index 0 is (0+4-1)%4 = 3.
            next = focusRequesters[(index + 1) % length]
            previous = focusRequesters[(index + length - 1) % length]
        }
        .focusRequester(focusRequesters[index])
        .onPreviewKeyEvent {
            // Backspace on an empty digit moves focus back to the previous digit
            if (it.key == Key.Backspace && values[index].isEmpty()) {
                // Adding length before subtracting keeps the index non-negative; at index 0 this
                // focuses box 3. Returning true consumes the key event, so the text field does not
                // also handle this Backspace.
                focusRequesters[(index + length - 1) % length].requestFocus()
                true
            } else false }
        .onFocusChanged { focusState -> focusStates[index].value = (focusState.isFocused || focusState.hasFocus) },
        contentAlignment = Alignment.BottomCenter
    ) {
        // Shows only this box's slot. An empty slot shows blank text above the divider, so the
        // divider alone marks the box.
        Text(text = values[index], color = colorResource(R.color.black), style = AppTheme.fieldTextStyle())
        Divider(color = Color.LightGray)
    }
}
