/*
 * Turns each ANR mail status it receives into an action on the help activity: it opens one of two
 * phone-number screens, goes back, or shows the blocked dialog.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.help

import fr.lorveto.anr.presentation.AnrMailStatusUiState
import kotlinx.coroutines.flow.FlowCollector
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.addphonenumber.StrongAuthenticationMailAddPhoneNumberActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2.StrongAuthenticationPhoneNumberNewActivity
import net.norvemex.mescomptes.phonenumber.anrv2.blockedwhenupdated.AnrStatusBlockedWhenUpdated

class StatusCollector(private val activity: StrongAuthenticationOtpSmsHelpActivity) : FlowCollector<AnrMailStatusUiState> {
    /**
     * Runs once for each state the activity's uiState collection emits. The NotEligible and
     * AnrMailV2 branches both use REQUEST_CONTACT_SUPPORT, so a RESULT_OK from either screen
     * closes the help screen through its onActivityResult.
     */
    override suspend fun emit(value: AnrMailStatusUiState) {
        when(value){
            AnrMailStatusUiState.NotEligibleUiState -> {
                activity.startActivityForResult(
                    StrongAuthenticationMailAddPhoneNumberActivity.newIntent(activity),
                    StrongAuthenticationOtpSmsHelpActivity.REQUEST_CONTACT_SUPPORT
                )
            } is AnrMailStatusUiState.AnrMailV2UiState -> {
                activity.startActivityForResult(
                    StrongAuthenticationPhoneNumberNewActivity.createIntent(activity),
                    StrongAuthenticationOtpSmsHelpActivity.REQUEST_CONTACT_SUPPORT)
            } AnrMailStatusUiState.ErrorUiState -> {
                // An error opens no screen and sends the user back through the activity's back
                // dialog.
                activity.handleAuthenticatedBack()
            } AnrMailStatusUiState.LoadingUiState -> {
                // Nothing to do while loading
            } AnrMailStatusUiState.BlockedUiState -> {
                AnrStatusBlockedWhenUpdated.showDialog(activity)
            }
        }

    }
}
