/*
 * Shows a white, full-screen scrolling list of fallback options, with a block for requesting a new
 * SMS and, only when showDetails is true, a heading, a divider, a voice-call block and a
 * disclaimer. The SMS button does not call its callback directly: it sets local dialogVisible
 * state, and the confirmation dialog that state shows calls receiveSmsClick when confirmed. The
 * voice-call button calls receiveCallClick straight away. ItemBlock draws each option as an
 * icon-and-text row above a full-width primary button, with all text and images taken from
 * resources.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.smsnotreceived

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCButtons
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacySubtitleTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import net.norvemex.mescomptes.R

@Composable
fun KeypassRewriteSmsNotReceiveScreen(
    modifier: Modifier = Modifier,
    showDetails: Boolean,
    receiveSmsClick: () -> Unit,
    receiveCallClick: () -> Unit,
) {
    // Held with remember, not rememberSaveable, so it survives recomposition but resets to false
    // after a configuration change. It starts false, so the dialog appears only after the SMS
    // button is pressed.
    var dialogVisible by remember { mutableStateOf(value = false) }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.white)),
        contentAlignment = Alignment.Center,
    ) {
        // The list has exactly two items, the optional heading and the option blocks, so it
        // scrolls only when their content is taller than the screen.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                // When showDetails is false this item emits nothing, and the list starts directly
                // with the SMS block.
                if (showDetails) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        text = stringResource(id = R.string.keypass_sms_not_receive_methods),
                        style = LegacyTextStyles.sectionText(),
                        color = colorResource(id = R.color.standardGrey),
                        textAlign = TextAlign.Center,
                    )
                }
            }
            item {
                // This block is always shown. Its button only flips dialogVisible, so
                // receiveSmsClick waits for confirmation in the dialog below.
                ItemBlock(
                    iconRes = R.drawable.ic_keypass_receive_sms,
                    textRes = R.string.keypass_sms_not_receive_new_sms_text,
                    buttonTextRes = R.string.keypass_sms_not_receive_new_sms_button,
                    buttonClick = { dialogVisible = true },
                )
                // This single flag gates the divider, the voice-call option and both disclaimer
                // texts together.
                if (showDetails) {
                    Divider(
                        modifier = Modifier
                            .padding(top = 30.dp)
                            .padding(horizontal = 24.dp),
                        color = colorResource(id = R.color.altoGrey),
                    )
                    // Unlike the SMS option, this button forwards to receiveCallClick with no
                    // confirmation step.
                    ItemBlock(
                        iconRes = R.drawable.ic_keypass_receive_call,
                        textRes = R.string.keypass_sms_not_receive_vocal_text,
                        buttonTextRes = R.string.keypass_sms_not_receive_vocal_button,
                        buttonClick = { receiveCallClick() },
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 40.dp)
                            .padding(horizontal = 40.dp),
                        text = stringResource(id = R.string.keypass_sms_not_receive_disclaimer_title),
                        style = LegacySubtitleTheme.title(),
                        color = colorResource(id = R.color.darkerGrey),
                    )
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 40.dp),
                        text = stringResource(id = R.string.keypass_sms_not_receive_disclaimer_description),
                        style = AppTheme.description(),
                        color = colorResource(id = R.color.pureGrey),
                    )
                }
            }
        }
        // The dialog is declared inside the Box after the list. Here only onDismissRequest sets
        // dialogVisible back to false, while onConfirm just forwards to receiveSmsClick.
        if (dialogVisible) {
            MCAlertDialog(
                onDismissRequest = {
                    dialogVisible = false
                },
                confirmButtonText = stringResource(id = R.string.common_confirm_capitalized),
                onConfirm = { receiveSmsClick() },
                dismissButtonText = stringResource(id = R.string.common_cancel_camel_case),
                titleText = stringResource(id = R.string.keypass_sms_not_receive_confirm_pop_up_title),
                messageText = stringResource(id = R.string.keypass_sms_not_receive_confirm_pop_up_message)
            )
        }
    }
}

/**
 * Lays out one option block. The caller's modifier comes first, and then 40dp horizontal and 24dp
 * top padding are added, so every block keeps the same insets.
 */
@Composable
fun ItemBlock(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    @StringRes buttonTextRes: Int,
    buttonClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 40.dp)
            .padding(top = 24.dp),
    ) {
        Row {
            // Passing contentDescription as null marks the 75dp icon as decorative, so
            // accessibility services read only the text beside it.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(75.dp),
            )
            // Centred vertically against the icon. Its start padding keeps a 20dp gap after the
            // image.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 20.dp, end = 16.dp),
                text = stringResource(id = textRes),
                style = LegacyTextStyles.itemText(),
                color = colorResource(id = R.color.darkerGrey),
                textAlign = TextAlign.Center,
            )
        }
        // Fills the column width inside the 40dp insets and sits 20dp below the icon row. Each
        // press calls the buttonClick that the screen passes in.
        MCButtons.PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            text = stringResource(id = buttonTextRes),
            onClick = { buttonClick() },
        )
    }
}
