/*
 * Shows the Keypass screen for users who have no enrolment and routes the screen's actions into
 * the enrolment flow. onCreate first fills the view model fields through a Dagger component, then
 * makes a tracking call, then sets Compose content driven by the initialisation view model's
 * state. Screen actions either start enrolment initialisation, open activation step 1 with a mode,
 * or start an SMS activation. The activation composable reports success with RESULT_OK and the
 * confirmation screen, or finishes this activity when dismissed.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.notenrolled

import android.app.Activity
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
import fr.lorveto.keypass.rewrite.viewmodel.initialize.InitializeEnrolmentViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.enrolment.KeypassRewriteEnrolmentTunnelActivity
import net.norvemex.mescomptes.keypassrewrite.enrolment.component.KeypassActivationComposable
import net.norvemex.mescomptes.keypassrewrite.enrolment.confirmation.KeypassRewriteEnrolmentConfirmationActivity
import net.norvemex.mescomptes.keypassrewrite.enrolment.step1.KeypassRewriteActivationStep1Activity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class KeypassRewriteNotEnrolledActivity : KeypassRewriteEnrolmentTunnelActivity() {

    /**
     * The injector sets these in onCreate; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: InitializeEnrolmentViewModel
    lateinit var activationViewModel: KeypassRewriteActivationViewModel

    lateinit var analyticsViewModel: AnalyticsViewModel

    /**
     * The screen's phone-number callback supplies the mode, and the inherited
     * launchEnrolmentIntent opens step 1 with it.
     */
    fun startActivationStep(mode: String) {
        launchEnrolmentIntent(KeypassRewriteActivationStep1Activity.createIntent(this, mode))
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, isFromEnrollBoost: Boolean = false): Intent =
                Intent(context, KeypassRewriteNotEnrolledActivity::class.java).apply {
                    // Because the flag defaults to false, a call that omits it gives the same
                    // intent as buildIntent.
                    putExtra("#param1", isFromEnrollBoost)
                }

        /** The hub's intent as the other screens open it (not from the enrolment boost). */
        @JvmStatic
        fun buildIntent(context: Context): Intent = newIntent(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the view models before the activity is set up
        DaggerNotEnrolledComponent.builder().setParentComponent(AppComponentHolder.component).build().inject(this)

        super.onCreate(savedInstanceState)

        // Nothing checks savedInstanceState here, so this also runs again when the activity is
        // recreated.
        viewModel.trackNonHolderActivation()

        setContent {
            // collectAsState recomposes the screen each time the view model's state emits a new
            // value.
            val state by viewModel.state.collectAsState()
            ScreenContent(
                    title = stringResource(id = R.string.keypass_title),
                    navigationItem = NavigationItem.BackButton,
                    onNavigationClick = { onBackPressedDispatcher.onBackPressed() }) {
                KeypassRewriteNotEnrolledScreen(
                    state = state,
                    onActivateClicked = ::skipEnrolment,
                    onPhoneNumber = ::startActivationStep,
                    onKeyActivatedElsewhere = { activationViewModel.activate(EnrolmentMode.MODE_SMS) })
                KeypassActivationComposable(
                    activationViewModel = activationViewModel,
                    analyticsViewModel = analyticsViewModel,
                    onActivationDone = {
                        setResult(Activity.RESULT_OK)
                        startActivity(KeypassRewriteEnrolmentConfirmationActivity.createIntent(this))
                    },
                    onDismiss = { finish() })
            }
        }
    }

    fun skipEnrolment() {
        viewModel.initializeEnrolment(true)
    }
}
