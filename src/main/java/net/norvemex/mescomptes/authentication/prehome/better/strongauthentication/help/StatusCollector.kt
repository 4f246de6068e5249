package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.help

import fr.lorveto.anr.presentation.AnrMailV2UiState
import kotlinx.coroutines.flow.FlowCollector
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.addphonenumber.StrongAuthenticationMailAddPhoneNumberActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2.StrongAuthenticationPhoneNumberNewActivity
import net.norvemex.mescomptes.phonenumber.anrv2.blockedwhenupdated.AnrStatusBlockedWhenUpdated

/**
 * Turns each ANR mail status into an action on the help activity. The when is exhaustive, so
 * adding a new state means adding a branch here.
 */
class StatusCollector(private val activity: StrongAuthenticationOtpSmsHelpActivity) : FlowCollector<AnrMailV2UiState> {
    override suspend fun emit(value: AnrMailV2UiState) {
        when(value){
            AnrMailV2UiState.NotEligibleUiState -> {
                // Both navigation branches use REQUEST_CONTACT_SUPPORT, so a RESULT_OK from either
                // one also closes the help activity.
                activity.startActivityForResult(
                    StrongAuthenticationMailAddPhoneNumberActivity.createIntent(activity),
                    StrongAuthenticationOtpSmsHelpActivity.REQUEST_CONTACT_SUPPORT
                )
            } is AnrMailV2UiState.ReadyUiState -> {
                activity.startActivityForResult(
                    StrongAuthenticationPhoneNumberNewActivity.createIntent(activity),
                    StrongAuthenticationOtpSmsHelpActivity.REQUEST_CONTACT_SUPPORT)
            } AnrMailV2UiState.ErrorUiState -> {
                // An error makes the activity show its dialog through handleAuthenticatedBack.
                activity.handleAuthenticatedBack()
            } AnrMailV2UiState.LoadingUiState -> {
                // Nothing to do while loading
            } AnrMailV2UiState.BlockedUiState -> {
                AnrStatusBlockedWhenUpdated.showDialog(activity)
            }
        }

    }
}
