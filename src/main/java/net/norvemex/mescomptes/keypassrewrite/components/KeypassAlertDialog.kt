package net.norvemex.mescomptes.keypassrewrite.components

import androidx.compose.runtime.Composable
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog

/**
 * The key pass screens' two-button alert: confirm and dismiss run their callbacks; closing it by an outside tap or
 * back press reports visibility false through onVisibilityChange.
 */
@Composable
fun KeypassAlertDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onVisibilityChange: (Boolean) -> Unit,
) {
    MCAlertDialog(
        onDismissRequest = { onVisibilityChange(false) },
        confirmButtonText = confirmText,
        onConfirm = onConfirm,
        dismissButtonText = dismissText,
        titleText = title,
        messageText = message,
        onDismiss = onDismiss,
    )
}
