package fr.lorveto.compose.legacyui.composable.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lorveto.resources.common.CommonStringIds

/**
 * The generic error dialog (written from its callers, the life insurance payment steps and its
 * advisor dialog): [message] defaults to the common error text, [onDismiss] runs when it is closed.
 */
@Composable
fun showGeneralErrorDialog(
    message: String = stringResource(CommonStringIds.firstStringId),
    onDismiss: () -> Unit = {},
) {
    MCCommonGeneralErrorDialog(message = message, onConfirm = onDismiss)
}
