/*
 * Hosts the enrolment confirmation step: on creation it runs the confirmation component against
 * itself, records the CONFIRMATION analytics event and shows ConfirmationScreen, whose close
 * button ends the enrolment through finishEnrolment.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent

import fr.lorveto.keypass.rewrite.analytics.domain.enums.EnrollmentTag
import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel

import javax.inject.Inject

import net.norvemex.mescomptes.keypassrewrite.enrolment.KeypassRewriteEnrolmentTunnelActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent

/**
 * Activity displaying the confirmation step of the Keypass enrolment.
 */
class KeypassRewriteEnrolmentConfirmationActivity : KeypassRewriteEnrolmentTunnelActivity() {
    /**
     * Field-injected and lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsViewModel: AnalyticsViewModel

    companion object {
        /**
         * JvmStatic exposes createIntent to Java callers as a static method.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, KeypassRewriteEnrolmentConfirmationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call comes first, so it runs before super.onCreate and before the first read of
        // analyticsViewModel.
        EnrolmentConfirmationComponent.newBuilder().setAppModule(AppComponentHolder.getComponent()).build().onConfirmationFinished(this)
        super.onCreate(savedInstanceState)

        analyticsViewModel.trackEnrollment(EnrollmentTag.CONFIRMATION)

        setContent {
            ScreenContent(showToolbar = false) {
                ConfirmationScreen(
                    onClose = {
                        finishEnrolment()
                    },
                )
            }
        }
    }
}
