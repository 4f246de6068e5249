/*
 * Shows the tablet layout of the SMS step for the digitized PIN. It wraps the phone number and OTP
 * entry in a titled screen with a back button. The system back gesture, the toolbar back button
 * and cancel all route to onBackClick, and a validated code goes to onOtpValidate.
 */
package net.norvemex.mescomptes.digitizedpin.sms

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.screen.TabletSmsWaitingContent
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

@Composable
fun DigitizedPinSmsTabletWaitingScreen(
    phoneNumber: String,
    onBackClick: () -> Unit = {},
    onOtpValidate: (String) -> Unit,
    subComposable: (@Composable () -> Unit)? = null
) {
    // Enabled unconditionally, so system back is always intercepted instead of popping the screen
    // directly.
    BackHandler(true, onBackClick)

    ScreenContent(
        title = stringResource(R.string.digitized_pin_title),
        navigationItem = NavigationItem.BackButton,
        onNavigationClick = onBackClick,
    ) {
        // subComposable is optional and, when given, is passed through as extra content.
        TabletSmsWaitingContent(
            phoneNumber = phoneNumber,
            onValidateClicked = onOtpValidate,
            onCancelClicked = onBackClick,
            content = subComposable,
        )
    }
}
