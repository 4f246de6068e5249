/*
 * Shows a waiting screen while a consent is validated on another device, and reacts to the
 * outcome. onCreate wires its dependencies first, then fills two texts from intent extras and
 * starts polling through validationController on a background context. The activity is itself the
 * ValidationView and ConsentCancelView, so poll and cancel outcomes return through its show
 * methods. Each of these switches to the main context before starting the next screen. The close
 * button and the back key both run the same cancellation through cancellationController.
 */
package net.norvemex.mescomptes.app2app.aisp.validation.remotekeypass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.app2app.aisp.consent.cancel.ConsentCancelDataSourceProvider
import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.ConsentCancelController
import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.ConsentCancelView
import fr.lorveto.app2app.aisp.validation.ValidationModule
import fr.lorveto.app2app.aisp.validation.infrastructure.OtpInputHandler
import fr.lorveto.app2app.aisp.validation.infrastructure.ValidationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.app2app.aisp.App2AppAispComponent
import net.norvemex.mescomptes.app2app.aisp.confirmation.App2AppConfirmationActivity
import net.norvemex.mescomptes.app2app.aisp.error.App2AppErrorActivity
import net.norvemex.mescomptes.databinding.App2AppRemoteKeypassValidationBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class App2AppRemoteKeyPassValidationActivity : GreenActivity(), ValidationView, ConsentCancelView {

    /**
     * Nothing in this class assigns the two controllers; they are left for the component's attach
     * call to set.
     */
    lateinit var validationController: OtpInputHandler
    lateinit var cancellationController: ConsentCancelController
    private lateinit var binding: App2AppRemoteKeypassValidationBinding
    /**
     * Built at construction and tied to this activity, so both background and main work follow its
     * lifecycle.
     */
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so both controllers are in place before polling or any click
        // can use them.
        injectDependencies()

        super.onCreate(savedInstanceState)
        binding = App2AppRemoteKeypassValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupTexts()
        initListeners()
        // Polling runs off the main thread; its results come back through showLoading, showTimeout
        // or showInvalidCredential.
        lifecycleSwitcher.runOnBackground { validationController.startPolling() }
    }

    private fun injectDependencies() {
        AppComponentHolder.component.run {
            // This activity is passed as the view for ValidationModule and to
            // ConsentCancelDataSourceProvider, then handed to attach on the component this call
            // returns.
            scopeManager.get(App2AppAispComponent::class.java)
                .remoteKeyPassComponent(
                    ValidationModule(this@App2AppRemoteKeyPassValidationActivity),
                    ConsentCancelDataSourceProvider(this@App2AppRemoteKeyPassValidationActivity)
                )
                .attach(this@App2AppRemoteKeyPassValidationActivity)
        }
    }

    override fun onStart() {
        super.onStart()
        // Logged in onStart, so every return to this screen records it again.
        trackScreen("AISP", "AISP/validation paiement/cle digitale - en attente")
    }

    private fun setupTexts() {
        // Uses the extra under "param#04", which createIntent fills with tppName.
        binding.app2appSyncTitle.text =
            resources.getString(
                R.string.app2app_sync_account_with_tpp,
                intent.requireStringExtra("param#04")
            )

        // Uses the extra under "param#80", which createIntent fills with deviceName.
        binding.app2appSyncRemoteKeyPassLayout.app2appRemoteKeyPassSyncDescription.text =
            resources.getString(
                R.string.app2app_digital_key_validate_on_other_device,
                intent.requireStringExtra("param#80")
            )
    }

    private fun initListeners() {
        binding.app2AppCloseImageView.setOnClickListener(::onCancelClicked)
        binding.app2appSyncHelpLink.setOnClickListener(::onHelpClicked)
    }

    private fun onCancelClicked(view: View) {
        // The result is reported through showCancelSuccess or showCancelError.
        lifecycleSwitcher.runOnBackground {
            cancellationController.execute()
        }
    }

    private fun onHelpClicked(view: View) {
        trackButton("AISP - validation cle digitale - aide")
        startActivity(App2AppHelpRemoteKeyPassValidationActivity.createIntent(this@App2AppRemoteKeyPassValidationActivity))
    }

    // Going back cancels the pending consent instead of leaving the screen.
    override fun onBackPressed() {
        // super.onBackPressed is not called, so the screen stays until a cancel callback opens
        // another one.
        lifecycleSwitcher.runOnBackground {
            cancellationController.execute()
        }
    }

    override fun showInvalidCredential() {
        lifecycleSwitcher.runOnMain {
            // This activity is not finished, so it remains on the back stack under the error
            // screen.
            startActivity(App2AppErrorActivity.technicalIntent(this@App2AppRemoteKeyPassValidationActivity))
        }
    }

    override fun showLoading() {
        lifecycleSwitcher.runOnMain {
            startActivity(App2AppConfirmationActivity.intentFor(this@App2AppRemoteKeyPassValidationActivity))
            // Clears this activity and those below it with the same affinity, so back from
            // confirmation cannot return to the waiting screen.
            finishAffinity()
        }
    }

    override fun showTimeout() {
        lifecycleSwitcher.runOnMain {
            startActivity(App2AppErrorActivity.expiryIntent(this@App2AppRemoteKeyPassValidationActivity))
        }
    }

    override fun showCancelSuccess() {
        lifecycleSwitcher.runOnMain {
            // A successful cancel leads to the same technical error screen as a failed cancel or
            // an invalid credential.
            startActivity(App2AppErrorActivity.technicalIntent(this@App2AppRemoteKeyPassValidationActivity))
        }
    }

    override fun showCancelError() {
        lifecycleSwitcher.runOnMain {
            startActivity(App2AppErrorActivity.technicalIntent(this@App2AppRemoteKeyPassValidationActivity))
        }
    }

    companion object {

        /**
         * Argument order matters: swapping deviceName and tppName swaps the title and description
         * texts.
         */
        fun createIntent(
            context: Context, deviceName: String, tppName: String
        ): Intent = Intent(
                context, App2AppRemoteKeyPassValidationActivity::class.java
            ).putExtra("param#80", deviceName).putExtra("param#04", tppName)

    }


}
