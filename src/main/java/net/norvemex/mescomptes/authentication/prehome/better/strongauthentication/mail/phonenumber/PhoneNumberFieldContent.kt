/*
 * Draws the phone-number input for use as the content of a BoxWithConstraints: a single-line
 * outlined field, made wider than the box, with an optional error line below it. The field shows
 * the shared phoneNumber state. Typing goes to a PhoneNumberChangeHandler, and any keyboard action
 * goes to a PhoneNumberFieldKeyboardDoneAction. Both handlers receive the same phoneNumber,
 * phoneCode, isError and isEligibleState holders, plus the validation and message callbacks. The
 * caller owns these MutableState holders, so whatever the handlers write is read back on the next
 * recomposition: isError switches the field's error colours and decides whether the message is
 * drawn.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import net.norvemex.mescomptes.R

/**
 * Keeps no state of its own. Every value it shows or passes on lives in the caller's MutableState
 * holders or callbacks, and the object itself is the composable lambda handed to
 * BoxWithConstraints as content.
 */
class PhoneNumberFieldContent(
    private val phoneNumber: MutableState<String>,
    private val isError: MutableState<Boolean>,
    private val isEligibleState: MutableState<Boolean>,
    private val validatePhoneNumber: (String, String) -> Boolean,
    private val phoneCode: MutableState<String>,
    private val getErrorMessage: (String, String) -> String?,
    private val focusRequester: FocusRequester,
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // The column is 16dp wider than the box allows and is shifted 8dp left, so it sticks out
        // 8dp on both sides. With maxWidth 300dp it is 316dp wide and spans -8dp to 308dp.
        // wrapContentWidth with unbounded = true is what lets the width go past maxWidth; without
        // it the width would be clamped to the box.
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentWidth(align = Alignment.Start, unbounded = true)
                .width(scope.maxWidth + 16.dp)
                .offset(x = (-8).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // KeyboardActions onAny sends every IME action, not just Done, to the done-action
            // object. Unlike the change handler, that object is built anew on each recomposition,
            // and it is the only one that gets the focus requester.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = phoneNumber.value,
                onValueChange = remember(phoneNumber, isError, isEligibleState, validatePhoneNumber, phoneCode, getErrorMessage) {
                    // remember keeps one handler across recompositions and builds a new one only
                    // when one of the listed holders or callbacks changes identity.
                    PhoneNumberChangeHandler(getErrorMessage, phoneNumber, phoneCode, validatePhoneNumber, isError, isEligibleState)
                },
                textStyle = AppTheme.defaultTocTextTypo,
                label = {},
                isError = isError.value,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onAny = PhoneNumberFieldKeyboardDoneAction(getErrorMessage, focusRequester, phoneCode, phoneNumber, validatePhoneNumber, isError, isEligibleState)),
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = colorResource(R.color.textDark),
                    backgroundColor = colorResource(R.color.white),
                    errorCursorColor = colorResource(R.color.colorOpposed),
                    focusedBorderColor = colorResource(R.color.switchActivatedGreen),
                    unfocusedBorderColor = colorResource(R.color.lightGrey),
                    errorBorderColor = colorResource(R.color.colorOpposed)
                )
            )
            // The message is looked up again from the current code and number on each
            // recomposition. When getErrorMessage returns null, nothing is drawn here, although
            // the field still shows its error colours.
            if (isError.value) {
                getErrorMessage(phoneCode.value, phoneNumber.value)?.let { errorMessage ->
                    Text(
                        modifier = Modifier.padding(start = 16.dp),
                        text = errorMessage,
                        color = colorResource(id = R.color.colorOpposed),
                        style = AppTheme.errorTextStyle
                    )
                }
            }
        }
    }
}
