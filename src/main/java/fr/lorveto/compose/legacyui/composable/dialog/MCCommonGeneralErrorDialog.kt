/*
 * Shows a general error dialog with only a confirm button. By default it uses common string
 * resources and its own remembered visibility state, which starts at true. Confirming hides the
 * dialog through that state.
 */
package fr.lorveto.compose.legacyui.composable.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import fr.lorveto.resources.common.CommonStringIds

@Composable
public fun MCCommonGeneralErrorDialog(
    title: String? = null,
    message: String = stringResource(CommonStringIds.firstStringId),
    confirmText: String = stringResource(CommonStringIds.secondStringId),
    visible: MutableState<Boolean> = remember { mutableStateOf(true) },
    onConfirm: () -> Unit = {},
) {
    if (visible.value) {
        // The no-op onDismissRequest means back presses and outside taps do not close it. Only
        // confirm clears `visible`, before calling onConfirm. A caller-supplied state can reopen
        // it.
        MCAlertDialog(
            onDismissRequest = {},
            confirmButtonText = confirmText,
            onConfirm = {
                visible.value = false
                onConfirm()
            },
            titleText = title,
            messageText = message,
        )
    }
}
