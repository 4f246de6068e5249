/*
 * Shows a progress spinner while RedirectViewModel works out the Keypass enrolment state, then
 * opens the matching screen and closes itself. onCreate runs the component's visit before
 * super.onCreate and calls redirect() before setting the Compose content. The content collects the
 * view model's state. Each settled state starts a screen inside a LaunchedEffect and then
 * finishes: enrolled, enrolled on another device (passing its name), not enrolled, or the older
 * profile flow. Initial and loading states show the spinner, and any other state draws nothing.
 */
package net.norvemex.mescomptes.keypassrewrite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator
import fr.lorveto.keypass.rewrite.viewmodel.RedirectViewModel
import fr.lorveto.keypass.rewrite.viewmodel.RedirectionState
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.hub.enrolled.KeypassRewriteEnrolledActivity
import net.norvemex.mescomptes.keypassrewrite.hub.enrolledanotherphone.KeypassRewriteEnrolledAnotherPhoneActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.composable.ScreenContent

/**
 * Opens the Keypass screen that matches the current enrolment state.
 */
class KeypassRewriteRedirectActivity : BaseActivity() {

    /**
     * Must be assigned before redirect() is called in onCreate, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: RedirectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        KeypassRewriteRedirectComponent.newBuilder().setAppModule(AppComponentHolder.component).build().visit(this)
        super.onCreate(savedInstanceState)
        viewModel.redirect()

        setContent {
            // Each new value of state recomposes the when block below, which moves the screen from
            // the spinner to a redirect.
            val redirectionState by viewModel.state.collectAsState()
            ScreenContent(showToolbar = false) {
                when (redirectionState) {

                    is RedirectionState.InitialState -> {
                        MCCircularProgressIndicator()
                    }

                    is RedirectionState.ActivatedState -> {
                        // Runs as an effect keyed on the state, so a recomposition while still in
                        // this state does not start the screen again.
                        LaunchedEffect(redirectionState) {
                            startActivity(KeypassRewriteEnrolledActivity.createIntent(this@KeypassRewriteRedirectActivity))
                            // Finishing right after the start takes this screen off the back
                            // stack, so Back does not return to the spinner.
                            finish()
                        }

                    }

                    is RedirectionState.ActivatedOnOtherDeviceState -> {
                        LaunchedEffect(redirectionState) {
                            // A property read through a delegate cannot be smart-cast, so the cast
                            // below is needed to reach deviceName.
                            startActivity(
                                KeypassRewriteEnrolledAnotherPhoneActivity.createIntent(
                                    this@KeypassRewriteRedirectActivity,
                                    (redirectionState as RedirectionState.ActivatedOnOtherDeviceState).deviceName
                                )
                            )
                            finish()
                        }
                    }

                    is RedirectionState.NotActivatedState -> {
                        LaunchedEffect(redirectionState) {
                            // KeypassRewriteNotEnrolledActivity is opened with its buildIntent
                            // factory, not a createIntent one.
                            val intent = KeypassRewriteNotEnrolledActivity.buildIntent(this@KeypassRewriteRedirectActivity)
                            startActivity(intent)
                            finish()
                        }
                    }

                    is RedirectionState.LoadingState -> {
                        // Shows the same spinner as the initial state until the next state
                        // arrives.
                        MCCircularProgressIndicator()
                    }

                    // Matched by equality rather than by type, unlike the other branches.
                    RedirectionState.OldKeypassState -> {
                        LaunchedEffect(redirectionState) {
                            startActivity(KeyPassFragmentActivity.newProfileIntent(this@KeypassRewriteRedirectActivity))
                            finish()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The Intent has no extras because this activity reads none.
     */
    companion object {
        /**
         * Creates an Intent that can be used to start [KeypassRewriteRedirectActivity]
         */
        @JvmStatic
        fun newIntent(
            context: Context
        ) = Intent(context, KeypassRewriteRedirectActivity::class.java)

    }
}
