/*
 * Drives the SMS step of a consent. It shows the TPP name and phone number, sends an incoming OTP
 * link to the validation handler, and cancels the consent from the close image or the back key.
 * The controllers are injected through the AISP component's SMS subcomponent. Controller calls run
 * with runOnBackground. The controllers answer through the ValidationResultView and
 * ConsentCancelView callbacks, and each of those switches back with runOnMain to open an error or
 * confirmation screen or to show a dialog.
 */
package net.norvemex.mescomptes.app2app.aisp.validation.sms

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.app2app.aisp.consent.cancel.ConsentCancelDataSourceProvider
import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.ConsentCancelController
import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.ConsentCancelView
import fr.lorveto.app2app.aisp.validation.ValidationViewModule
import fr.lorveto.app2app.aisp.validation.infrastructure.OtpInputHandler
import fr.lorveto.app2app.aisp.validation.infrastructure.ValidationResultView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.app2app.aisp.App2AppAispComponent
import net.norvemex.mescomptes.app2app.aisp.confirmation.App2AppConfirmationActivity
import net.norvemex.mescomptes.app2app.aisp.error.App2AppErrorActivity
import net.norvemex.mescomptes.databinding.App2AppSmsValidationBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class App2AppSmsValidationActivity : GreenActivity(), ValidationResultView, ConsentCancelView {

    /**
     * Assigned by the SMS component's bind in onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var validationController: OtpInputHandler
    internal lateinit var cancellationController: ConsentCancelController

    private lateinit var binding: App2AppSmsValidationBinding
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both controllers already exist when any
        // lifecycle code, including restoration inside super, reaches them.
        AppComponentHolder.component.scopeManager.get(App2AppAispComponent::class.java)
                .smsComponent(ValidationViewModule(this), ConsentCancelDataSourceProvider(this))
                .bind(this)

        super.onCreate(savedInstanceState)
        binding = App2AppSmsValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setTexts reads the TPP name and phone extras that createValidationIntent puts on the
        // launch intent.
        setTexts()
        initListeners()
    }

    /**
     * Runs when createCredentialIntent targets an instance already on top, because CLEAR_TOP with
     * SINGLE_TOP delivers the intent here instead of recreating the activity. The link is read
     * from the new intent, since getIntent still returns the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        coroutineSwitcher.runOnBackground {
            validationController.handleOtpLink(intent.requireStringExtra("param#0789"))
        }
    }

    override fun onStart() {
        super.onStart()
        trackScreen("AISP", "AISP/validation paiement/sms")
    }

    private fun onValidateClicked(view: View) {
        // The close image starts consent cancellation, and the result comes back through
        // showCancelSuccess or showCancelError.
        coroutineSwitcher.runOnBackground { cancellationController.execute() }
    }

    /**
     * showRejected and showCancelSuccess open the same cancellation error screen.
     */
    override fun showRejected() {
        coroutineSwitcher.runOnMain {
            startActivity(App2AppErrorActivity.cancellationIntent(this@App2AppSmsValidationActivity))
        }
    }

    override fun showCancelSuccess() {
        coroutineSwitcher.runOnMain {
            startActivity(App2AppErrorActivity.cancellationIntent(this@App2AppSmsValidationActivity))
        }
    }

    override fun showValidated() {
        coroutineSwitcher.runOnMain {
            // The dialog cannot be cancelled and OK has no listener, so OK only dismisses it and
            // the activity stays in place.
            AlertDialog.Builder(this@App2AppSmsValidationActivity).setMessage(getString(R.string.app2app_error_wrong_code_and_retry))
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, null)
                    .show()
        }
    }

    override fun showTimeout() {
        coroutineSwitcher.runOnMain {
            startActivity(App2AppErrorActivity.expiryIntent(this@App2AppSmsValidationActivity))
        }
    }

    override fun showCancelError() {
        coroutineSwitcher.runOnMain {
            startActivity(App2AppErrorActivity.technicalIntent(this@App2AppSmsValidationActivity))
        }
    }

    override fun showInvalidCredential() {
        coroutineSwitcher.runOnMain {
            startActivity(App2AppErrorActivity.wrongCodeIntent(this@App2AppSmsValidationActivity))
        }
    }

    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            startActivity(App2AppConfirmationActivity.intentFor(this@App2AppSmsValidationActivity))
            // finishAffinity also closes the activities below this one in the task that share its
            // affinity, so back from the confirmation cannot return to this step.
            finishAffinity()
        }
    }

    // Back cancels the consent instead of simply closing the screen.
    override fun onBackPressed() {
        // super is not called, so the activity stays open until a cancellation callback starts the
        // next screen.
        coroutineSwitcher.runOnBackground { cancellationController.execute() }
    }

    private fun onHelpClicked(view: View) {
        trackButton("AISP - validation sms - aide")
        // Sends the phone number extra from the launch intent on to the help screen.
        startActivity(App2AppHelpSmsValidationActivity.createIntent(this, intent.requireStringExtra("param#0812")))
    }

    private fun initListeners() {
        binding.app2AppCloseImage.setOnClickListener(::onValidateClicked)
        binding.app2appSyncHelpLink.setOnClickListener(::onHelpClicked)
    }

    private fun setTexts() {
        binding.app2appSyncTitle.text = resources.getString(R.string.app2app_sync_account_with_tpp, intent.requireStringExtra("param#0785"))
        binding.app2appSyncSmsLayout.app2appSmsSyncDescription.text = resources.getString(R.string.app2app_sms_sent, intent.requireStringExtra("param#0812"))
    }

    companion object {

        /**
         * Builds the launch intent for a fresh SMS step; its two extras are the ones setTexts and
         * onHelpClicked read.
         */
        fun createValidationIntent(context: Context, phoneNumber: String, tppName: String): Intent {
            return Intent(context, App2AppSmsValidationActivity::class.java)
                    .putExtra("param#0812", phoneNumber)
                    .putExtra("param#0785", tppName)
        }

        /**
         * Carries an OTP link under the key onNewIntent reads, and the flags send it to the
         * existing instance when that instance is on top.
         */
        fun createCredentialIntent(context: Context, credentialUrl: String) = Intent(context,
                                                                                     App2AppSmsValidationActivity::class.java)
                .putExtra("param#0789", credentialUrl)
                .addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(FLAG_ACTIVITY_SINGLE_TOP)
    }
}
