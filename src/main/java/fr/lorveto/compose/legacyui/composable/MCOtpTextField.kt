/*
 * Builds a numeric one-time-code input of length cells from the text held by the caller, which
 * owns the state. Each edit is sent back through onOtpModified with a flag that is true only when
 * the code is full. Entering the last digit clears focus. Focusing the field again while it is
 * full asks the caller to reset to an empty code. The typed characters are drawn only through a
 * row of DigitView cells, each showing one character over an underline.
 */
package fr.lorveto.compose.legacyui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.lorveto.compose.legacyui.resources.McStrings
import fr.lorveto.compose.legacyui.theme.AppColors
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.utils.colorAccent

/**
 * Displays an OTP section with a length of 6 by default
 */
@Composable
fun MCOtpTextField(
    modifier: Modifier = Modifier,
    onOtpModified: (String, Boolean) -> Unit,
    length: Int = 6,
    text: String,
) {

    Box(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {

        // The hint overlays the cells in the centred Box and disappears once the first digit is
        // typed.
        if(text.isEmpty()) {
            Text(
               text = stringResource(id = McStrings.populateYourActivationCode),
               color = AppColors.surfaceColor,
               textAlign = TextAlign.Center,
               style = AppTheme.typography.titleSmall
            )
        }

        val focusManager = LocalFocusManager.current
        val focusRequester = FocusRequester()

        BasicTextField(
            value = text,
            onValueChange = { newText ->
                if (newText.length <= length) {
                    // Edits longer than length are dropped. With length 6, typing the sixth digit
                    // sends ("123456", true), and a seventh keystroke sends nothing.
                    onOtpModified(newText, newText.length == length)
                }
                if (newText.length == length) {
                    // Once focus is cleared, tapping the field again fires onFocusChanged with a
                    // full text, which sends ("", false) so the user starts over.
                    focusManager.clearFocus()
                }
            },
            modifier = Modifier
                .padding(top = 16.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if(focusState.isFocused && text.length == length) onOtpModified("", false)
                },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            decorationBox = {
                Row(
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {

                    // The decoration ignores the inner text field it receives, so only these cells
                    // show the entered characters.
                    repeat(length) { index ->
                        
                        DigitView(index,text)
                        Spacer(Modifier.width(16.dp))

                    }

                }
            }

        )

    }

}


@Composable
fun DigitView(index: Int, text: String) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        val digit: String = when {
            // Cells past the end of the text stay blank. For example, with text "12", the cell at
            // index 3 gets "" and keeps the tertiary underline.
            index >= text.length -> ""
            else -> text[index].toString()
        }

        // 15.sp.value.dp reuses the number 15 as dp. Cell and underline widths therefore do not
        // grow with the user's font scale.
        Text(
            text = digit,
            color = AppColors.surfaceColor,
            style = AppTheme.typography.titleSmall,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .width(15.sp.value.dp)
        )

        // The 2 dp gap separates the digit from its 2 dp underline.
        Spacer(modifier = Modifier.height(2.dp))

        // Underline under each digit, highlighted once the digit is filled
        Box(
            modifier = Modifier
                .background(
                    if (digit.isEmpty()) AppColors.tertiaryColor
                    else colorAccent()
                )
                .height(2.dp)
                .width(15.sp.value.dp)
        )

    }

}
