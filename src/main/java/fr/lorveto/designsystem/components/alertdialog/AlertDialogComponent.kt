/*
 * Builds Material 3 alert dialogs with a title, an optional message and two text buttons, styled
 * through GYTheme colors and ButtonsComponent. Default and Destructive only rename their
 * parameters and forward them to the private Base. They differ solely in the destructive flag
 * given to the confirm button's icon, while the dismiss button always gets AlertDialogIcon(false).
 * Dismissing by tapping outside or pressing back calls onDismissRequest, which falls back to
 * onDismissClick when callers omit it.
 */
package fr.lorveto.designsystem.components.alertdialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.foundation.GYTheme

object AlertDialogComponent {

    // Base component
    @Composable
    private fun Base(
        title: String,
        message: String?,
        confirmButtonText: String,
        dismissButtonText: String,
        onConfirmClick: () -> Unit,
        onDismissClick: () -> Unit,
        destructive: Boolean,
        onDismissRequest: () -> Unit,
    ) {
        // Both buttons are built with enabled = true, so callers cannot disable them; confirm and
        // dismiss differ only in callback, label and icon.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            title = {
                Text(
                    text = title,
                    color = GYTheme.colorAliases.important
                )
            },
            text = message?.let {
                {
                    // message?.let yields null when there is no message, so AlertDialog gets no
                    // text slot and shows no body instead of an empty Text.
                    Text(
                        text = it,
                        color = GYTheme.colorAliases.default
                    )
                }
            },
            confirmButton = {
                ButtonsComponent.Text.Primary(
                    text = confirmButtonText,
                    enabled = true,
                    textIcon = ButtonsComponent.Text.TextIcon.AlertDialogIcon(destructive),
                    onClick = onConfirmClick
                )
            },
            dismissButton = {
                ButtonsComponent.Text.Primary(
                    text = dismissButtonText,
                    enabled = true,
                    textIcon = ButtonsComponent.Text.TextIcon.AlertDialogIcon(false),
                    onClick = onDismissClick
                )
            }
        )
    }

    // Standard alert for any use case that doesn't involve destructive action
    @Composable
    fun Default(
        title: String,
        message: String? = null,
        defaultButtonText: String,
        dismissButtonText: String,
        onConfirmClick: () -> Unit,
        onDismissClick: () -> Unit,
        onDismissRequest: () -> Unit = onDismissClick
    ) {
        // With onDismissRequest left at its default, dismissing outside the dialog runs the same
        // callback as the dismiss button.
        Base(
            title = title,
            message = message,
            confirmButtonText = defaultButtonText,
            dismissButtonText = dismissButtonText,
            destructive = false,
            onConfirmClick = onConfirmClick,
            onDismissClick = onDismissClick,
            onDismissRequest = onDismissRequest
        )
    }

    // Special alert to inform user before a destructive action
    @Composable
    fun Destructive(
        title: String,
        message: String? = null,
        destructiveButtonText: String,
        dismissButtonText: String,
        onDestructiveClick: () -> Unit,
        onDismissClick: () -> Unit,
        onDismissRequest: () -> Unit = onDismissClick
    ) {
        // Here the destructive flag is true, which changes only the confirm button's icon; the
        // confirm callback is onDestructiveClick.
        Base(
            title = title,
            message = message,
            confirmButtonText = destructiveButtonText,
            dismissButtonText = dismissButtonText,
            destructive = true,
            onConfirmClick = onDestructiveClick,
            onDismissClick = onDismissClick,
            onDismissRequest = onDismissRequest
        )
    }

}
