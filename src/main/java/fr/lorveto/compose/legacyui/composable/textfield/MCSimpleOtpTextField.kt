/*
 * Wraps a Material TextField as a numeric one-time-code input whose value the caller owns: text
 * comes in as a parameter, and each accepted edit is reported through onOtpModified along with
 * whether the code has reached maxLength. Reaching the full length clears focus, and focusing the
 * field again while it holds a complete code asks the caller to reset it to empty. The label draws
 * a row of dashes as placeholder slots.
 */
package fr.lorveto.compose.legacyui.composable.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.MCNumberTypography
import fr.lorveto.compose.legacyui.utils.focusedColor
import fr.lorveto.resources.common.CommonColors
import fr.lorveto.resources.mc.McColors

/**
 * To move focus into the field from outside, the caller must pass a FocusRequester it keeps, since
 * the default is a new instance that only this field holds.
 */
@Composable
internal fun MCSimpleOtpTextField(
    modifier: Modifier = Modifier,
    onOtpModified: (String, Boolean) -> Unit,
    maxLength: Int = 6,
    text: String,
    isError: Boolean = false,
    focusRequester: FocusRequester = FocusRequester(),
) {

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {

        val focusManager = LocalFocusManager.current

        TextField(
            value = text,
            onValueChange = {
                if (it.length <= maxLength) {
                    // Edits longer than maxLength are dropped with no callback, and since the
                    // shown value comes only from text, the field keeps its old content; with
                    // maxLength 6 a seventh digit leaves the six-digit code unchanged. The flag is
                    // true only at exactly maxLength: "123456" gives true, "12345" false.
                    onOtpModified(it, it.length == maxLength)
                }
                if (it.length == maxLength) {
                    // This runs after the callback, so the caller already holds the full code when
                    // focus leaves the field.
                    focusManager.clearFocus()
                }
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .onFocusChanged(
                    remember<(FocusState) -> Unit>(text, maxLength, onOtpModified) {
                        {
                            // A complete code is cleared when the field regains focus
                            if (it.hasFocus) {
                                // The listener is remembered with text, maxLength and
                                // onOtpModified as keys, so this check reads the current text
                                // rather than a stale captured one; regaining focus with a partial
                                // code leaves it as it is.
                                if (text.length == maxLength) {
                                    onOtpModified("", false)
                                }
                            }
                        }
                    }
                ),
            textStyle = MCNumberTypography.number,
            label = {
                Row {
                    // The number of dashes is fixed at six and does not follow maxLength; each
                    // dash is followed by a 15dp gap.
                    repeat(6) {
                        Text(text = "-")
                        Spacer(modifier = Modifier.width(15.dp))
                    }
                }
            },
            isError = isError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
            ),
            colors = TextFieldDefaults.textFieldColors(
                textColor = colorResource(
                    id = McColors.content_focused
                ),
                backgroundColor = colorResource(
                    id = CommonColors.field_background
                ),
                cursorColor = focusedColor(),
                focusedIndicatorColor = focusedColor(),
                focusedLabelColor = focusedColor(),
            ),
        )
    }

}
