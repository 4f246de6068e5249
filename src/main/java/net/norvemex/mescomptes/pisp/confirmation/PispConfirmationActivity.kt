/*
 * Shows a waiting screen while a payment confirmation runs, then either redirects to a URL or
 * opens an error screen. onCreate injects the controller, inflates the layout and starts
 * controller.confirm on a background context. The ConfirmationView callbacks switch to the main
 * context before touching the UI or starting activities. openRedirectUrl swaps the waiting widgets
 * for the confirmed ones, waits one second, then opens the URL. Pressing back or the close button
 * logs out through the controller before the activity finishes.
 */
package net.norvemex.mescomptes.pisp.confirmation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import fr.lorveto.pisp.confirmation.ConfirmationDataSourceProvider
import fr.lorveto.pisp.confirmation.infrastructure.ConfirmationController
import fr.lorveto.pisp.confirmation.infrastructure.ConfirmationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.App2appConfirmationBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.pisp.PispComponent
import net.norvemex.mescomptes.pisp.error.PispErrorActivity

class PispConfirmationActivity : GreenActivity(), ConfirmationView {

    @Inject
    lateinit var controller: ConfirmationController

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)
    private lateinit var binding: App2appConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller is assigned before the superclass's
        // onCreate runs.
        AppComponentHolder.component.scopeManager
            .get(PispComponent::class.java)
            .confirmationComponent(ConfirmationDataSourceProvider(this))
            .inject(this)

        super.onCreate(savedInstanceState)

        // binding is assigned before confirm is launched, because showConfirmationState reads it
        // later.
        binding = App2appConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // confirm runs on the background side of the switcher, so the main thread stays free to
        // draw the waiting screen.
        coroutineSwitcher.runOnBackground { controller.confirm() }

        bindClickListeners()
    }

    override fun onStart() {
        super.onStart()
        trackScreen("PISP", "PISP/validation paiement/en attente")
    }

    private fun showConfirmationState() {
        // Progress bars become invisible and keep their space, while the in-progress title is gone
        // and collapses.
        binding.app2appBgProgressBar.isInvisible = true
        binding.app2appProgressBar.isInvisible = true
        binding.app2appRequestInProgressTitle.isGone = true

        binding.app2appCloseImageView.isVisible = true
        binding.app2appRegisteredRequestTitle.isVisible = true
        binding.app2appRedirectionWarning.isVisible = true
    }

    private fun bindClickListeners() {
        // The close button goes through onBackPressed, so it also logs out before finishing.
        binding.app2appCloseImageView.setOnClickListener { onBackPressed() }
    }

    override fun openRedirectUrl(redirectUrl: String) {
        // UI changes and startActivity run on the main side of the switcher.
        coroutineSwitcher.runOnMain {

            showConfirmationState()

            trackScreen("PISP", "PISP/validation paiement/confirmation")
            executeAfter(1000) {
                // The URL that reaches the browser intent is the one handleUrl passes to its
                // callback, not redirectUrl itself.
                analyticsWrapper.handleUrl(Uri.parse(redirectUrl)) { urlWithVisitorId ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlWithVisitorId)))
                }
            }
        }
    }

    override fun showError() {
        coroutineSwitcher.runOnMain {
            // The error screen is opened on top, and this activity is not finished here.
            startActivity(PispErrorActivity.technicalIntent(this@PispConfirmationActivity))
        }
    }

    override fun onBackPressed() {
        // finish is called only after logout returns, and the default back handling is not
        // invoked.
        coroutineSwitcher.runOnBackground {
            controller.logout()
            finish()
        }
    }

    // Waits off the main thread, then runs the body on the main thread.
    private suspend fun executeAfter(timeMillis: Long, body: suspend () -> Unit) {
        // The caller stays suspended until body finishes, so with 1000 the body starts no sooner
        // than one second after the call.
        withContext(Dispatchers.Default) { delay(timeMillis); withContext(Dispatchers.Main) { body() } }
    }

    companion object {
        /**
         * The intent carries no extras, because the screen gets its data from injected
         * dependencies.
         */
        fun createIntent(context: Context): Intent = Intent(context, PispConfirmationActivity::class.java)
    }
}
