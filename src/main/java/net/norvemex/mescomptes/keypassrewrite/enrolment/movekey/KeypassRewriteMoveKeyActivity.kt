/*
 * Displays the key-moving screen in Compose and connects its callbacks to two injected view models
 * and to navigation. onCreate injects the fields through the Dagger component, records an
 * analytics event and then renders the screen together with the activation composable. Both of
 * these read viewModel.state or activationViewModel. Tapping next starts enrolment initialisation,
 * and a phone number opens step 1. A key activated elsewhere starts SMS-mode activation, and the
 * activation composable can open the confirmation screen or finish this activity.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.movekey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import fr.lorveto.keypass.rewrite.analytics.domain.enums.EnrollmentTag
import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.KeypassRewriteActivationViewModel
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.EnrolmentMode
import fr.lorveto.keypass.rewrite.viewmodel.initialize.InitializeEnrolmentViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.keypassrewrite.enrolment.component.KeypassActivationComposable
import net.norvemex.mescomptes.keypassrewrite.enrolment.confirmation.KeypassRewriteEnrolmentConfirmationActivity
import net.norvemex.mescomptes.keypassrewrite.enrolment.step1.KeypassRewriteActivationStep1Activity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent

class KeypassRewriteMoveKeyActivity : GreenActivity() {

    @Inject
    lateinit var viewModel : InitializeEnrolmentViewModel


    @Inject
    lateinit var activationViewModel : KeypassRewriteActivationViewModel

    @Inject
    lateinit var analyticsViewModel : AnalyticsViewModel

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, KeypassRewriteMoveKeyActivity::class.java)
        }
    }

    private fun openActivationStep1(isAvailableForPlateforme: String) {
        startActivity(KeypassRewriteActivationStep1Activity.createIntent(this, isAvailableForPlateforme))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before any @Inject field is read below, because reading a lateinit
        // var before it is assigned throws UninitializedPropertyAccessException.
        DaggerMoveKeyComponent.builder()
            .appComponent(AppComponentHolder.getComponent())
            .build().handle(this)
        super.onCreate(savedInstanceState)

        analyticsViewModel.trackNotApplicable(EnrollmentTag.MOVING_CD_SCREEN)

        setContent {
            // Collecting the flow as Compose state makes the screen recompose with each new value
            // the view model emits.
            val state by viewModel.state.collectAsState()

            ScreenContent {
                KeypassRewriteMoveKeyScreen(state = state, onNextClick = ::onActivateClicked,
                    onPhoneNumber = {openActivationStep1(it)}, onKeyActivatedElsewhere = { activationViewModel.activate(EnrolmentMode.MODE_SMS) }, onCancelClick = onBackPressedDispatcher::onBackPressed)
                // When each lambda runs, whether it opens the confirmation screen or finishes the
                // activity, is decided inside KeypassActivationComposable.
                KeypassActivationComposable(activationViewModel, analyticsViewModel, {startActivity(KeypassRewriteEnrolmentConfirmationActivity.createIntent(this))}, {finish()})
            }
        }
    }


    fun onActivateClicked()
    {
        // The result is not returned here; it reaches the UI through viewModel.state, which is
        // collected in setContent.
        viewModel.initializeEnrolment(false)
    }
}
