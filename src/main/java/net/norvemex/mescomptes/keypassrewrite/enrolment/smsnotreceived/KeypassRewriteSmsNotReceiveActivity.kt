/*
 * Shows the enrolment screen for when the SMS code did not arrive, offering a new SMS or a voice
 * call instead. onCreate injects both view models, records the screen view, then sets Compose
 * content that observes call availability and SMS state from the view model. Button taps go to
 * notifyGenerateOtp or handleState, and each SMS state leads to a loading dialog, an error dialog,
 * closing this screen, or opening the OTP activity. Injection has to come first in onCreate
 * because every later step reads the injected fields.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.smsnotreceived

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog

import fr.lorveto.keypass.rewrite.analytics.domain.enums.EnrollmentTag
import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.smsnotreceived.CallAvailabilityState
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.smsnotreceived.KeypassRewriteSmsNotReceivedViewModel
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.smsnotreceived.SmsNotReceivedState
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class KeypassRewriteSmsNotReceiveActivity : GreenActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras, so callers pass nothing but a context.
         */
        @JvmStatic
        fun createIntent(context: Context) =
            Intent(context, KeypassRewriteSmsNotReceiveActivity::class.java)
    }

    /**
     * Filled by the component built in onCreate; as a lateinit field, any read before that throws.
     */
    @Inject
    lateinit var viewModel: KeypassRewriteSmsNotReceivedViewModel

    @Inject
    lateinit var analyticsViewModel: AnalyticsViewModel

    /**
     * The dismiss callback does nothing, so the user cannot close this dialog; it disappears only
     * when recomposition stops calling this function.
     */
    @Composable
    fun DisplayLoading() {
        Dialog(
            onDismissRequest = {},
            content = {
                SmsNotReceivedComposables.composableLambda()
            }
        )
    }

    @Composable
    private fun DisplayScreen(enableCall: Boolean, callAvailabilityState: CallAvailabilityState) {
        KeypassRewriteSmsNotReceiveScreen(
            showDetails = enableCall,
            receiveSmsClick = { viewModel.notifyGenerateOtp() },
            receiveCallClick = { handleState(callAvailabilityState) }
        )
    }

    /**
     * Runs only from the call button; the analytics event is sent before the vocal OTP request.
     */
    private fun handleState(callAvailabilityState: CallAvailabilityState) {
        // Being in the CallVisible state is not enough: its own available flag must also be true,
        // otherwise the feature-disabled dialog is shown instead of requesting a vocal OTP.
        if (callAvailabilityState is CallAvailabilityState.CallVisible && callAvailabilityState.available) {
            // Enrolment continues with a vocal OTP
            analyticsViewModel.trackEnrollment(EnrollmentTag.VOCAL_OTP_SCREEN)
            viewModel.notifyGenerateVocal()
        } else {
            // Vocal OTP is not available, so the feature is shown as disabled
            val message = getString(R.string.shared_feature_disabled_message)
            showErrorDialog(ErrorDisplayModel(message))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both view model fields are set before the
        // tracking call below and before the content reads them.
        SmsNotReceiveActivityComponent.builder()
            .setMainComponent(AppComponentHolder.getComponent())
            .build()
            .onSmsNotReceiveActivity(this)
        super.onCreate(savedInstanceState)
        // Sent on each onCreate, so it is sent again when the activity is recreated.
        analyticsViewModel.trackEnrollment(EnrollmentTag.SMS_NOT_RECEIVED_SCREEN)

        setContent {

            // Each new value from either flow triggers recomposition, which re-runs both when
            // blocks below.
            val smsState by viewModel.smsStateFlow.collectAsState()
            val callAvailabilityState by viewModel.callAvailabilityFlow.collectAsState()
            viewModel.loadCallAvailability()

            ScreenContent(
                title = stringResource(id = R.string.keypass_sms_not_receive_title),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = { onBackPressedDispatcher.onBackPressed() },
            ) {
                // Unknown shows only the loading dialog; the call button is enabled only for
                // CallVisible, and the tap is still checked again in handleState.
                when (callAvailabilityState) {
                    is CallAvailabilityState.Unknown -> DisplayLoading()
                    is CallAvailabilityState.Unavailable -> DisplayScreen(false, callAvailabilityState)
                    is CallAvailabilityState.CallVisible -> DisplayScreen(true, callAvailabilityState)
                }
                // Both when blocks render into the same content, so an SMS dialog can appear on
                // top of the call availability screen.
                when (smsState) {
                    is SmsNotReceivedState.ErrorWithMessage -> {
                        // Keyed on the state, so the dialog is requested once while the error
                        // state lasts, not on each recomposition.
                        val message = (smsState as SmsNotReceivedState.ErrorWithMessage).message
                        LaunchedEffect(key1 = smsState) {
                            showErrorDialog(ErrorDisplayModel(message))
                        }
                    }

                    SmsNotReceivedState.Idle -> {
                    }

                    // Shown while the SMS state is Loading; neither this dialog nor the inner one
                    // from DisplayLoading can be dismissed by the user.
                    SmsNotReceivedState.Loading -> {
                        Dialog(
                            onDismissRequest = {},
                            content = {
                                DisplayLoading()
                            }
                        )
                    }

                    // The tracking event is launched in an effect, while finish() is called
                    // directly during composition, which closes this activity and returns to the
                    // previous one.
                    SmsNotReceivedState.OtpSent -> {
                        LaunchedEffect(key1 = Unit) {
                            analyticsViewModel.trackEnrollment(EnrollmentTag.SMS_NOT_RECEIVED_ACTION_SMS)
                        }
                        finish()
                    }

                    SmsNotReceivedState.VocalSent -> {
                        // Keying on Unit tracks and starts the OTP activity once per time this branch
                        // enters composition, not on every recomposition.
                        LaunchedEffect(key1 = Unit) {
                            analyticsViewModel.trackEnrollment(EnrollmentTag.SMS_NOT_RECEIVED_ACTION_CALL)
                            // This activity is not finished here, so it stays on the back stack
                            // under the OTP screen.
                            startActivity(KeypassRewriteOtpActivity.createIntent(this@KeypassRewriteSmsNotReceiveActivity))
                        }
                    }
                }
            }
        }
    }
}
