package net.norvemex.mescomptes.digitizedpin.waiting

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.composable.dialog.showGeneralErrorDialog
import fr.lorveto.compose.legacyui.screen.KeyPassWaitingScreenContent
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.TitleBar

@Composable
fun DigitizedPinKeyPassWaitingScreen(onClose: () -> Unit = {}, messageId: Int? = null) {
    ScreenContent(
        title = stringResource(R.string.digitized_pin_title),
        titleNavigation = TitleBar.NavigationItem.BackButton,
        onTitleNavigationButtonClicked = onClose,
    ) {
        KeyPassWaitingScreenContent()
        // The error dialog is drawn over the waiting content, not in place of it.
        messageId?.let { errorMessageId ->
            showGeneralErrorDialog(
                customMessageInDialog = stringResource(errorMessageId),
                onRetry = onClose,
            )
        }
    }
}
