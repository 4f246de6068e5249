/*
 * Runs the second step of an SMS enrolment, where the user's one-time code is checked before
 * activation. Dependencies are injected from a component built at the start of onCreate. A code
 * can arrive by deep link, either in the launching intent or in a later one, and is then passed to
 * the step-2 view model. The Compose tree renders that view model's state. Its success callback
 * asks the activation view model to activate in SMS mode, and the activation composable then opens
 * the confirmation screen or finishes the activity.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.step2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.KeypassRewriteActivationViewModel
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.EnrolmentMode
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.step2.ActivationStep2ViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.enrolment.KeypassRewriteEnrolmentTunnelActivity
import net.norvemex.mescomptes.keypassrewrite.enrolment.component.KeypassActivationComposable
import net.norvemex.mescomptes.keypassrewrite.enrolment.confirmation.KeypassRewriteEnrolmentConfirmationActivity
import net.norvemex.mescomptes.keypassrewrite.enrolment.smsnotreceived.KeypassRewriteSmsNotReceiveActivity
import net.norvemex.mescomptes.keypassrewrite.enrolment.step1.KeypassRewriteActivationStep1Component
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class KeypassRewriteActivationStep2Activity : KeypassRewriteEnrolmentTunnelActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) =
            Intent(context, KeypassRewriteActivationStep2Activity::class.java)

        /**
         * Builds an intent that carries the code link. With CLEAR_TOP and SINGLE_TOP, an instance
         * already in the task has the activities above it removed and gets the intent through
         * onNewIntent instead of being recreated.
         */
        @JvmStatic
        fun createDeepLinkIntent(context: Context, deepLink: String): Intent {
            return createIntent(context).apply {
                putExtra(EXTRA_OTP_DEEP_LINK, deepLink)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
        private const val EXTRA_OTP_DEEP_LINK = "EXTRA_OTP_DEEP_LINK"
    }

    /**
     * This is lazy, so it reads the intent the activity was created with when onCreate first
     * touches it. Later intents are read directly in onNewIntent.
     */
    private val otpDeepLink: String? by lazy {
        intent.getStringExtra(EXTRA_OTP_DEEP_LINK)
    }

    @Inject
    lateinit var viewModel: ActivationStep2ViewModel

    @Inject
    lateinit var activationViewModel: KeypassRewriteActivationViewModel

    @Inject
    lateinit var analyticsViewModel: AnalyticsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any view model is used, because reading
        // a lateinit field before it is set throws.
        KeypassRewriteActivationStep1Component.builder().appComponent(AppComponentHolder.component).build().onStep2Activity(this)
        super.onCreate(savedInstanceState)

        // When the extra is missing, this is a normal launch and no code check starts.
        otpDeepLink?.let {
            viewModel.checkOtp(it)
        }

        setContent {
            val step2State by viewModel.state.collectAsState()

            ScreenContent(
                title = stringResource(R.string.keypass_enr_common_title),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = { onBackPressedDispatcher.onBackPressed() },
            ) {
                KeypassRewriteActivationStep2Screen(
                    state = step2State,
                    onSuccess = {
                        activationViewModel.activate(EnrolmentMode.MODE_SMS)
                    },
                    onNotReceive = {
                        startActivity(KeypassRewriteSmsNotReceiveActivity.createIntent(this@KeypassRewriteActivationStep2Activity))
                    }
                )

                KeypassActivationComposable(
                    activationViewModel = activationViewModel,
                    analyticsViewModel = analyticsViewModel,
                    onActivationDone = {
                        launchEnrolmentIntent(KeypassRewriteEnrolmentConfirmationActivity.createIntent(this@KeypassRewriteActivationStep2Activity))
                    },
                    onDismiss = { finish() }
                )
            }
        }
    }

    // A deep link received while the activity is already on top carries a new OTP to check
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getStringExtra(EXTRA_OTP_DEEP_LINK)?.let {
            viewModel.checkOtp(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back from the not-received screen records the screen
        // view again.
        viewModel.trackScreen()
    }
}
