/*
 * Validates a transaction through a local key pass screen and sends the user on to a confirmation
 * or error screen. On creation the activity gets its dependencies from a scoped component, shows a
 * loader and launches the key pass activity for the transaction id given to createIntent. The key
 * pass result either submits the validation through the injected OtpPresenter or cancels the
 * transaction, and each OtpView method opens another screen. UI work runs through contextSwitcher
 * on the main thread, and controller calls run on a background one.
 */
package net.norvemex.mescomptes.pisp.validation.localkeypass

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fr.lorveto.pisp.error.cancel.infrastructure.CancelRunner
import fr.lorveto.pisp.validation.ValidationViewModule
import fr.lorveto.pisp.validation.infrastructure.OtpPresenter
import fr.lorveto.pisp.validation.infrastructure.OtpView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.pisp.PispComponent
import net.norvemex.mescomptes.pisp.confirmation.PispConfirmationActivity
import net.norvemex.mescomptes.pisp.error.PispErrorActivity

class PispLocalKeyPassValidationActivity : GreenActivity(), OtpView {
    @Inject
    lateinit var validationController: OtpPresenter
    @Inject
    lateinit var cancellationController: CancelRunner

    private lateinit var keyPass: ActivityResultLauncher<Intent>
    private val contextSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so the injected fields are set before any lifecycle code
        // uses them; the activity reaches the component through ValidationViewModule and
        // onValidationRequested.
        AppComponentHolder.component.scopeManager.get(PispComponent::class.java)
                .localKeypassValidationComponent(ValidationViewModule(this))
                .onValidationRequested(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simple_loader_activity)
        // This must stay in onCreate, because the Activity Result API only allows registering
        // before the activity reaches STARTED, and keyPass has to exist before
        // displayKeyPassLocalTransaction launches it.
        initRegisterForActivityResults()

        // A missing transaction id fails here through requireStringExtra, before any key pass
        // screen opens. A recreated activity receives the pending key pass result instead.
        if (savedInstanceState == null) {
            displayKeyPassLocalTransaction(intent.requireStringExtra(INTENT_PARAM_TRANSACTION_ID))
        }
    }

    override fun onStart() {
        super.onStart()
        trackScreen("PISP", "Profil/cle digitale/menu/operations en attente/detail operation")
    }


    override fun showResendButton() {
        // This is handled like a user cancellation: the transaction is cancelled and the
        // cancellation screen opens.
        contextSwitcher.runOnMain { displayCancelled() }
    }

    override fun showLoading() {
        contextSwitcher.runOnMain {
            startActivity(PispErrorActivity.expiryIntent(this@PispLocalKeyPassValidationActivity))
        }
    }

    override fun onCancel() {
        contextSwitcher.runOnMain {
            startActivity(PispErrorActivity.technicalIntent(this@PispLocalKeyPassValidationActivity))
        }
    }

    override fun onResend() {
        contextSwitcher.runOnMain {
            startActivity(PispConfirmationActivity.createIntent(this@PispLocalKeyPassValidationActivity))
            // finishAffinity also closes the activities below this one in the task, so pressing
            // back cannot return to the validation flow.
            finishAffinity()
        }
    }


    private fun initRegisterForActivityResults() {
        keyPass = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            contextSwitcher.runOnBackground {
                // A successful key pass run validates the transaction, anything else cancels it
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // No code is passed, so the key pass result alone stands for the validation.
                    validationController.submitOtp(null)
                } else {
                    displayCancelled()
                }
            }
        }
    }

    private fun displayCancelled() {
        contextSwitcher.runOnMain {
            // The cancel call is started but not awaited, so the cancellation screen opens without
            // waiting for it to finish.
            contextSwitcher.runOnBackground { cancellationController.cancel() }
            startActivity(PispErrorActivity.cancellationIntent(this@PispLocalKeyPassValidationActivity))
        }
    }

    private fun displayKeyPassLocalTransaction(transactionId: String) {
        contextSwitcher.runOnMain {
            keyPass.launch(KeypassRewriteBaseActivity.buildIntent(this@PispLocalKeyPassValidationActivity, transactionId, false))
        }
    }

    companion object {

        private const val INTENT_PARAM_TRANSACTION_ID = "PARAM#7132"

        /**
         * This is the only shown way to attach the transaction id that onCreate requires.
         */
        fun createIntent(context: Context, transactionId: String): Intent {
            return Intent(context, PispLocalKeyPassValidationActivity::class.java).putExtra(INTENT_PARAM_TRANSACTION_ID, transactionId)
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never just closes the screen; it always cancels the
        // transaction.
        displayCancelled()
    }
}
