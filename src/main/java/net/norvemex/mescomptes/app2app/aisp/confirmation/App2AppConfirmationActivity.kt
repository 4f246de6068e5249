/*
 * Screen that runs an account-access confirmation and then hands the user off to a redirect URL or
 * to an error screen. In onCreate it looks up the confirmation component in the app-level scope
 * manager and binds itself to it. It then inflates the view binding and starts controller.confirm
 * on a background context. As a ConfirmationView it implements openRedirect and close, and both
 * switch to the main thread before touching views or starting activities. The shared
 * coroutineSwitcher is tied to this activity's lifecycle.
 */
package net.norvemex.mescomptes.app2app.aisp.confirmation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import fr.lorveto.app2app.aisp.confirmation.ConfirmationDataSourceProvider
import fr.lorveto.app2app.aisp.confirmation.infrastructure.ConfirmationActions
import fr.lorveto.app2app.aisp.confirmation.infrastructure.ConfirmationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.app2app.aisp.App2AppAispComponent
import net.norvemex.mescomptes.app2app.aisp.error.App2AppErrorActivity
import net.norvemex.mescomptes.databinding.App2appConfirmationBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class App2AppConfirmationActivity : GreenActivity(), ConfirmationView {

    private val coroutineSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    internal lateinit var controller: ConfirmationActions
    internal lateinit var binding: App2appConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component binding comes before super.onCreate, and controller is read a few lines
        // later. Reading an unassigned lateinit property throws, so controller must already be set
        // when confirm is launched.
        AppComponentHolder.component
            .scopeManager
            .get(App2AppAispComponent::class.java)
            .confirmationComponent(ConfirmationDataSourceProvider(this))
            .bindTo(this)

        super.onCreate(savedInstanceState)

        binding = App2appConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupListeners reads binding, so it must run after the inflate above.
        coroutineSwitcher.runOnBackground { controller.confirm() }
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        trackScreen("AISP", "AISP/validation paiement/en attente")
    }

    // Waits off the main thread, then runs the body on the main thread.
    private suspend fun executeAfter(
        timeMillis: Long, body: suspend () -> Unit
    ) = withContext(Dispatchers.Default) {
        // delay suspends rather than blocking, so no thread is held during the wait.
        delay(timeMillis)
        withContext(Dispatchers.Main) { body() }
    }

    private fun setupListeners() {
        binding.app2appCloseImageView.setOnClickListener { onBackPressed() }
    }

    override fun openRedirect(redirectUrl: String) {
        // The progress views are swapped for the result views first. After 1000 ms the redirect
        // URL is opened with an ACTION_VIEW intent.
        coroutineSwitcher.runOnMain {
            showResultViews()
            trackScreen("AISP", "AISP/validation paiement/confirmation")
            executeAfter(1000L) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)))
            }
        }
    }

    override fun onBackPressed() {
        // logout runs on a background context and finish follows it. The close icon's click
        // listener also ends up here.
        coroutineSwitcher.runOnBackground {
            controller.logout()
            finish()
        }
    }

    override fun close() {
        coroutineSwitcher.runOnMain {
            // The technical error screen is started, but this activity is not finished here.
            startActivity(App2AppErrorActivity.technicalIntent(this@App2AppConfirmationActivity))
        }
    }

    private fun showResultViews() {
        // INVISIBLE keeps each progress bar's layout space, while GONE takes the pending title out
        // of the layout.
        binding.app2appBgProgressBar.visibility = View.INVISIBLE
        binding.app2appProgressBar.visibility = View.INVISIBLE
        binding.app2appRequestInProgressTitle.visibility = View.GONE
        binding.app2appCloseImageView.visibility = View.VISIBLE
        binding.app2appRegisteredRequestTitle.visibility = View.VISIBLE
        binding.app2appRedirectionWarning.visibility = View.VISIBLE
    }

    companion object {

        /**
         * The intent carries no extras, so the screen depends only on its injected dependencies.
         */
        fun intentFor(context: Context) = Intent(context, App2AppConfirmationActivity::class.java)
    }
}
