/*
 * Wraps MCCircularProgressIndicator in a Compose Dialog that the user cannot dismiss.
 */
package fr.lorveto.compose.legacyui.composable.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator

/**
 * A modal spinner while a request runs: back press and outside taps do not close it.
 */
@Composable
fun LoadingAlertDialog() {
    // The dismiss callback is empty and both dismiss flags are false. The dialog closes only when
    // the caller stops composing LoadingAlertDialog.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // The 24dp padding gives the dialog space around the spinner.
        Box(modifier = Modifier.padding(24.dp), contentAlignment = Alignment.Center) {
            MCCircularProgressIndicator()
        }
    }
}
