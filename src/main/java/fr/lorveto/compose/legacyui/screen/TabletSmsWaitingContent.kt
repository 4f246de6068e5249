/*
 * Builds a tablet screen where the user types a code received by SMS at a given phone number, then
 * validates or cancels. The public composable owns two pieces of state, the typed code and whether
 * it is complete. It hands both to a private container that shows the explanation and the input
 * field and writes to that state. The validate button reads the same state on recomposition: it
 * receives the completeness flag and that flag combined with canValidate, and its click passes the
 * current code to the caller.
 */
package fr.lorveto.compose.legacyui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.Button
import fr.lorveto.compose.legacyui.composable.button.SecondaryButton
import fr.lorveto.compose.legacyui.resources.R
import fr.lorveto.compose.legacyui.theme.PortalFonts
import fr.lorveto.compose.legacyui.theme.PortalTextStyles
import fr.lorveto.compose.legacyui.utils.textFieldCursorColor
import fr.lorveto.resources.common.R as CommonResources
import fr.lorveto.resources.mc.R as McResources

/**
 * The caller decides through canValidate whether validation is allowed; it defaults to false, so
 * the caller must pass true for the button's second flag to become true. Cancel needs no state and
 * simply forwards to onCancelClicked.
 */
@Composable
fun TabletSmsWaitingContent(
    phoneNumber: String,
    canValidate: Boolean = false,
    onValidateClicked: (String) -> Unit,
    onCancelClicked: () -> Unit,
    content: (@Composable () -> Unit)? = null
) {
    // Plain remember, not rememberSaveable, so the typed code and the flag reset to empty and
    // false if the activity is recreated.
    val code = remember { mutableStateOf("") }
    val isCodeComplete = remember { mutableStateOf(false) }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        // logo
        Image(
            painter = painterResource(id = R.drawable.ic_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 28.dp)
                .align(Alignment.CenterHorizontally)
                .size(100.dp)
        )

        // title
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp),
            text = stringResource(id = R.string.tablet_text_sms_title),
            style = PortalFonts.h7.copy(color = colorResource(McResources.color.textColor)),
            textAlign = TextAlign.Center
        )

        // The container mutates these exact state instances, so its writes show up in the validate
        // button below without any callback.
        SmsCodeContainer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp),
            code = code,
            isCodeComplete = isCodeComplete,
            phoneNumber = phoneNumber
        )

        // warning
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            // Decorative icon: its null contentDescription keeps accessibility services from
            // announcing it.
            Image(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically),
                painter = painterResource(CommonResources.drawable.ic_info_outline_white_24dp),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = colorResource(McResources.color.colorGrey))
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.tablet_sms_forgot_code_text),
                style = PortalTextStyles.s3.copy(color = colorResource(McResources.color.colorGrey)),
                textAlign = TextAlign.Start
            )
        }

        // 'validate' button
        Button(
            modifier = Modifier
                .width(150.dp)
                .padding(top = 28.dp),
            text = stringResource(id = R.string.tablet_text_validate_code_button),
            isCodeComplete.value,
            isCodeComplete.value && canValidate,
            onClick = { onValidateClicked(code.value) }
        )

        // cancel button
        SecondaryButton.Content(
            modifier = Modifier
                .width(150.dp)
                .padding(top = 12.dp, bottom = 28.dp),
            text = stringResource(id = R.string.cancel_button_text),
            onClick = onCancelClicked
        )
    }

    // Invoked after the Column rather than inside it, so any extra content is not part of the
    // scrolling column; when content is null nothing more is emitted.
    content?.let { it() }
}

/**
 * Shows the SMS prompt, the code field and a hint inside one coloured box. It keeps no state of
 * its own: it writes the code and completeness into the MutableState objects it is given.
 */
@Composable
private fun SmsCodeContainer(
    modifier: Modifier,
    code: MutableState<String>,
    isCodeComplete: MutableState<Boolean>,
    phoneNumber: String) {
    // The background comes before the padding in the chain, so the coloured rounded box also
    // covers the 16 and 28 dp inner padding.
    Column(modifier = modifier
        .background(
            color = colorResource(McResources.color.colorPrimary),
            shape = RoundedCornerShape(4.dp)
        )
        .padding(horizontal = 16.dp, vertical = 28.dp)
    ) {
        // The phone number is passed as a format argument to the string resource.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.tablet_text_sms_waiting, phoneNumber),
            style = PortalFonts.b3.copy(color = colorResource(McResources.color.textColor)),
            textAlign = TextAlign.Center
        )

        // Used only to clear focus once five characters have been entered.
        val keyboardController = LocalFocusManager.current
        val focusRequester = FocusRequester()

        TextField(
            value = code.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp)
                .focusRequester(focusRequester = focusRequester)
                .onFocusChanged {
                    // Whenever the field gains focus, both the code and the flag reset. For
                    // example, after 12345 has dropped focus, tapping the field again empties it
                    // and sets the completeness flag back to false.
                    if (it.isFocused) {
                        isCodeComplete.value = false
                        code.value = ""
                    }
                },
            onValueChange = { textFieldNewValue ->
                if (textFieldNewValue.length == 5) {
                    // Typing the fifth character, as in 12345, clears focus. The lines below then
                    // set the flag to true and store the value. Length is not capped, so a pasted
                    // six-character value is stored with the flag false.
                    keyboardController.clearFocus()
                }
                isCodeComplete.value = textFieldNewValue.length == 5
                code.value = textFieldNewValue
            },
            placeholder = {},
            colors = TextFieldDefaults.textFieldColors(
                textColor = colorResource(id = McResources.color.textColor),
                backgroundColor = colorResource(id = CommonResources.color.secondaryBackgroundColor),
                cursorColor = textFieldCursorColor(),
                focusedIndicatorColor = androidx.compose.ui.graphics.Color.Transparent,
                unfocusedIndicatorColor = androidx.compose.ui.graphics.Color.Transparent
            ),
            shape = RoundedCornerShape(8.dp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )

        // Static hint under the field; it does not change with what has been typed.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, start = 16.dp),
            text = stringResource(id = R.string.enter_code),
            style = PortalTextStyles.b6.copy(color = colorResource(McResources.color.colorGrey)),
            textAlign = TextAlign.Start
        )
    }
}
