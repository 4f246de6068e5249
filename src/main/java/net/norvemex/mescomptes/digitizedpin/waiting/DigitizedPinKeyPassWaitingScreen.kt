/*
 * Draws the key-pass waiting content inside the shared screen scaffold with a back button. It
 * overlays an error dialog only when a message resource id is passed.
 */
package net.norvemex.mescomptes.digitizedpin.waiting

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog
import fr.lorveto.compose.legacyui.screen.KeyPassWaitingScreenContent
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
fun DigitizedPinKeyPassWaitingScreen(onClose: () -> Unit = {}, messageId: Int? = null) {
    ScreenContent(
        title = stringResource(R.string.digitized_pin_title),
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = onClose,
    ) {
        KeyPassWaitingScreenContent()
        // A null messageId shows only the waiting content. Otherwise the resolved string appears
        // in a dialog whose confirm runs the same onClose as the back button.
        messageId?.let { errorMessageId ->
            MCCommonGeneralErrorDialog(
                message = stringResource(errorMessageId),
                onConfirm = onClose,
            )
        }
    }
}
