/*
 * Hosts the vocal one-time-code step of Keypass enrolment. It injects three view models through a
 * component built on the app component, then composes the code-entry screen from the collected OTP
 * state. Typed codes go to the OTP view model. A resend re-runs activation in vocal mode, and a
 * successful activation opens the confirmation screen.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.smsnotreceived

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import fr.lorveto.keypass.rewrite.analytics.domain.enums.EnrollmentTag
import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.KeypassRewriteActivationViewModel
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.EnrolmentMode
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.smsnotreceived.KeypassRewriteVocalOtpViewModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.keypassrewrite.enrolment.component.KeypassActivationComposable
import net.norvemex.mescomptes.keypassrewrite.enrolment.confirmation.KeypassRewriteEnrolmentConfirmationActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class KeypassRewriteOtpActivity : GreenActivity() {

    lateinit var otpViewModel: KeypassRewriteVocalOtpViewModel
    lateinit var activationViewModel: KeypassRewriteActivationViewModel
    lateinit var analyticsViewModel: AnalyticsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit view models are assigned before
        // anything restored or composed reads them; otherwise access throws
        // UninitializedPropertyAccessException.
        OtpActivityComponent.builder()
                .setMainComponent(AppComponentHolder.getComponent())
                .build()
                .onOtpActivity(this)

        super.onCreate(savedInstanceState)

        setContent {

            // collectAsState recomposes the screen each time the OTP state flow emits.
            val otpState by otpViewModel.state.collectAsState()

            ScreenContent(
                title = stringResource(id = R.string.keypass_enr_common_title),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = { onBackPressedDispatcher.onBackPressed() }) {
                KeypassRewriteOtpScreen(
                    otpState = otpState,
                    onResend = { activationViewModel.activate(EnrolmentMode.MODE_VOCAL) },
                    onOtpChanged = { otpViewModel.pushOtp(it) },
                    onGetNewCode = {
                        analyticsViewModel.trackEnrollment(EnrollmentTag.VOCAL_OTP_ERROR_ACTION_SMS)
                        finish()
                    },
                    onClose = {
                        startActivity(
                                loginFactory.getHomeIntentForItem(
                                        this,
                                        DrawerMenuItem.PROFILE_AND_PARAMETER,
                                        null
                                )
                        )
                        finishAffinity()
                    })

                KeypassActivationComposable(activationViewModel = activationViewModel,
                        analyticsViewModel = analyticsViewModel,
                        onActivationDone = { startActivity(KeypassRewriteEnrolmentConfirmationActivity.createIntent(this)) },
                        onDismiss = { finish() })
            }
        }
    }

    companion object {

        /**
         * JvmStatic exposes createIntent to Java callers without going through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, KeypassRewriteOtpActivity::class.java)
        }

    }
}
