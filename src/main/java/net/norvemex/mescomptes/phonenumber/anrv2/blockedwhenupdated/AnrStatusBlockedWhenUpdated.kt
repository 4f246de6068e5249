/*
 * Shows one message about a status that is blocked while an update is pending, either as a Compose
 * dialog or as a classic Android AlertDialog. The Compose version tracks its own visibility.
 * Confirming hides it and calls onBackPressed. Dismissing only calls onBackPressed.
 */
package net.norvemex.mescomptes.phonenumber.anrv2.blockedwhenupdated

import android.app.AlertDialog
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.composable.dialog.MCAlertDialog
import net.norvemex.mescomptes.R

object AnrStatusBlockedWhenUpdated {

    @Composable
    fun AnrStatusBlockedWhenUpdatedDialog(onBackPressed: () -> Unit) {
        // remember keeps the flag across recompositions. Only the confirm button sets it false, so
        // after a dismiss the dialog stays shown unless the caller stops composing it.
        var visible by remember { mutableStateOf(true) }

        if (visible) {
            MCAlertDialog(
                onDismissRequest = { onBackPressed() },
                confirmButtonText = stringResource(id = android.R.string.ok),
                onConfirm = {
                    visible = false
                    onBackPressed()
                },
                messageText = stringResource(id = R.string.anr_status_blocked_when_updated_dialog_msg),
            )
        }
    }

    /**
     * For non-Compose callers. The positive button's listener is null, so tapping OK just closes
     * the dialog and runs nothing.
     */
    fun showDialog(context: Context?) {
        AlertDialog.Builder(context)
            .setMessage(R.string.anr_status_blocked_when_updated_dialog_msg)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
