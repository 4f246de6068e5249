/*
 * Wraps the Material AlertDialog with accent-colored text buttons and dialog-styled title and
 * message text. Each button click runs its own callback first and then onDismissRequest, so the
 * caller can close the dialog in one place. A null title or message is passed on as a null slot,
 * so AlertDialog omits that area rather than showing empty text.
 */
package fr.lorveto.compose.legacyui.composable.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import fr.lorveto.compose.legacyui.theme.LegacyTypography
import fr.lorveto.compose.legacyui.utils.colorAccent
import fr.lorveto.resources.mc.McColorIds

@Composable
fun MCAlertDialog(
    onDismissRequest: () -> Unit,
    confirmButtonText: String,
    onConfirm: () -> Unit,
    dismissButtonText: String? = null,
    titleText: String? = null,
    messageText: String? = null,
    onDismiss: () -> Unit = {},
) {
    // AlertDialog also calls this when the user presses back or taps outside, so it fires without
    // any button callback.
    AlertDialog(
        onDismissRequest = {
            onDismissRequest()
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm()
                    onDismissRequest()
                },
                colors = ButtonDefaults.textButtonColors(contentColor = colorAccent()),
            ) {
                Text(text = confirmButtonText)
            }
        },
        // The dismiss slot is always set; the button only shows when a text is given
        dismissButton = {
            if (dismissButtonText != null) {
                // The order matches the confirm button: onDismiss runs first, then
                // onDismissRequest.
                TextButton(
                    onClick = {
                        onDismiss()
                        onDismissRequest()
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = colorAccent()),
                ) {
                    Text(text = dismissButtonText)
                }
            }
        },
        title = when (titleText != null) {
            true -> {
                {
                    // Testing the nullable text in the `when` subject lets the smart cast give
                    // Text a non-null String inside this lambda.
                    Text(
                        text = titleText,
                        color = colorResource(McColorIds.dialogTextColor),
                        style = LegacyTypography.dialogTextStyle,
                    )
                }
            }

            false -> {
                // Returning null here rather than an empty lambda is what removes the title area
                // from the dialog.
                null
            }
        },
        text = when (messageText != null) {
            true -> {
                {
                    Text(
                        text = messageText,
                        color = colorResource(McColorIds.dialogTextColor),
                        style = LegacyTypography.dialogTextStyle,
                    )
                }
            }

            false -> {
                // The message follows the same rule, so a null message leaves the dialog without a
                // body.
                null
            }
        },
    )
}
