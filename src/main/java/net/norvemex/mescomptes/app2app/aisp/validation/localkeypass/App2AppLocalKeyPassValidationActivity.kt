/*
 * Runs the local key pass step of an account-access consent: on first creation it launches the key
 * pass screen for the transaction ID carried in its intent. That screen's result code then either
 * triggers OTP validation or cancels the consent. Both run on a background context. Dependencies
 * are injected from the App2AppAispComponent scope before super.onCreate, and the result launcher
 * is registered during onCreate, before displayKeyPassLocalTransaction uses it. The ValidationView
 * and ConsentCancelView callbacks each switch to the main context and open either the confirmation
 * screen or an error screen.
 */
package net.norvemex.mescomptes.app2app.aisp.validation.localkeypass

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fr.lorveto.app2app.aisp.consent.cancel.ConsentCancelDataSourceProvider
import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.ConsentCancelController
import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.ConsentCancelView
import fr.lorveto.app2app.aisp.validation.ValidationModule
import fr.lorveto.app2app.aisp.validation.infrastructure.OtpInputHandler
import fr.lorveto.app2app.aisp.validation.infrastructure.ValidationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.app2app.aisp.App2AppAispComponent
import net.norvemex.mescomptes.app2app.aisp.confirmation.App2AppConfirmationActivity
import net.norvemex.mescomptes.app2app.aisp.error.App2AppErrorActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class App2AppLocalKeyPassValidationActivity : GreenActivity(), ValidationView,
    ConsentCancelView {

    @Inject
    lateinit var validationController: OtpInputHandler

    @Inject
    lateinit var cancellationController: ConsentCancelController

    /**
     * Set only by initRegisterForActivityResults; using it before then throws because it is
     * lateinit.
     */
    private lateinit var keyPass: ActivityResultLauncher<Intent>

    private val coroutineSwitcher =
        LifecycleCoroutineContextSwitcher.createForActivity(this)

    /**
     * The Activity Result API requires registration before the activity is started, so this must
     * be called from onCreate.
     */
    fun initRegisterForActivityResults() {
        keyPass = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleActivityResult(result)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before super.onCreate
        AppComponentHolder.component.scopeManager
            .get(App2AppAispComponent::class.java)
            .localKeyPassComponent(ValidationModule(this), ConsentCancelDataSourceProvider(this))
            .handle(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simple_loader_activity)
        // Registered on every creation, including recreation, so a key pass launched before
        // recreation still delivers its result to handleActivityResult.
        initRegisterForActivityResults()

        // Only the first creation launches key pass; a recreated activity receives its result.
        if (savedInstanceState == null) {
            displayKeyPassLocalTransaction(intent.requireStringExtra(PARAM_TRANSACTION_ID))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the key pass screen records the screen again.
        trackScreen("AISP", "Profil/cle digitale/menu/operations en attente/detail operation")
    }

    private fun handleActivityResult(result: ActivityResult) {
        coroutineSwitcher.runOnBackground {
            // Only the result code decides the branch; the result's data intent is never read, and
            // any code other than RESULT_OK, such as RESULT_CANCELED, cancels the consent.
            if (result.resultCode == Activity.RESULT_OK) {
                validationController.handleOtpLink(null)
            } else {
                cancellationController.execute()
            }
        }
    }

    fun displayKeyPassLocalTransaction(transactionId: String) {
        // Switching to main lets callers on any thread launch the key pass screen; keyPass must
        // already be registered.
        coroutineSwitcher.runOnMain {
            val keyPassIntent = KeypassRewriteBaseActivity.buildIntent(
                this@App2AppLocalKeyPassValidationActivity,
                transactionId,
                false
            )
            keyPass.launch(keyPassIntent)
        }
    }

    override fun showInvalidCredential() {
        coroutineSwitcher.runOnMain {
            // An invalid credential leads to the same cancellation screen as a successful cancel.
            startActivity(App2AppErrorActivity.cancellationIntent(this@App2AppLocalKeyPassValidationActivity))
        }
    }

    override fun showCancelSuccess() {
        coroutineSwitcher.runOnMain {
            startActivity(App2AppErrorActivity.cancellationIntent(this@App2AppLocalKeyPassValidationActivity))
        }
    }

    /**
     * super is not called, so back opens the cancellation screen instead of finishing this
     * activity.
     */
    override fun onBackPressed() {
        showCancelSuccess()
    }


    override fun showTimeout() {
        coroutineSwitcher.runOnMain {
            // An expired operation opens the expiry error screen.
            startActivity(App2AppErrorActivity.expiryIntent(this@App2AppLocalKeyPassValidationActivity))
        }
    }

    override fun showCancelError() {
        coroutineSwitcher.runOnMain {
            // A failed cancellation opens the technical error screen.
            startActivity(App2AppErrorActivity.technicalIntent(this@App2AppLocalKeyPassValidationActivity))
        }
    }

    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            startActivity(App2AppConfirmationActivity.intentFor(this@App2AppLocalKeyPassValidationActivity))
            // After opening confirmation, this activity and those below it in the task with the
            // same affinity are finished, so back cannot return into the flow.
            finishAffinity()
        }
    }

    companion object {
        /**
         * Extra key written by newIntent and read in onCreate on first creation.
         */
        private const val PARAM_TRANSACTION_ID = "PARAM#7142"
        fun newIntent(context: Context, transactionId: String): Intent =
            Intent(
                context,
                App2AppLocalKeyPassValidationActivity::class.java
            )
                .putExtra(PARAM_TRANSACTION_ID, transactionId)
    }
}
