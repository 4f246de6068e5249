/*
 * Drives one keypass strong-authentication screen: on creation it injects an init presenter and a
 * validation controller, reads a LOCAL or REMOTE type from its launching Intent and starts the
 * init flow in a background coroutine. The presenter and controller answer through the KeypassView
 * and KeypassValidationView methods, which switch to the main thread to show a dialog, swap the
 * view flipper, open the error screen, launch the keypass confirmation activity or finish. Results
 * from the help and error screens return through request codes in onActivityResult. The
 * confirmation result returns through an ActivityResultLauncher registered in onCreate. Several
 * paths end in finishWithResult, which hands a result code back to the caller.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.keypass

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import fr.lorveto.authentication.infrastructure.strongauthentication.init.keypass.KeypassPresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.init.keypass.KeypassView
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.keypass.KeypassValidationController
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.keypass.KeypassValidationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.underlineText
import fr.lorveto.shared.android.util.requireSerializableExtra
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.error.StrongAuthenticationKeyPassErrorActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.help.StrongAuthenticationKeypassHelpActivity
import net.norvemex.mescomptes.databinding.StrongAuthentication90jKeypassBinding
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class StrongAuthenticationKeyPassActivity : GreenActivity(), KeypassView, KeypassValidationView {

    /**
     * Callers build intents here so that EXTRA_KEYPASS_TYPE holds a KeyPassType, which
     * launchStrongAuthenticationInit casts back.
     */
    companion object KeyPassIntents {

        private const val EXTRA_KEYPASS_TYPE = "extra_keypass_type"
        /**
         * onActivityResult matches these codes to choose the follow-up, and any other code falls
         * through to super.
         */
        private const val KEY_PASS_HELP_REQUEST_CODE = 1167
        private const val KEY_PASS_ERROR_REQUEST_CODE = 1168

        @JvmStatic
        fun createLocalIntent(context: Context): Intent =
            Intent(context, StrongAuthenticationKeyPassActivity::class.java)
                .putExtra(EXTRA_KEYPASS_TYPE, KeyPassType.LOCAL)

        @JvmStatic
        fun createRemoteIntent(context: Context): Intent =
            Intent(context, StrongAuthenticationKeyPassActivity::class.java)
                .putExtra(EXTRA_KEYPASS_TYPE, KeyPassType.REMOTE)
    }

    /**
     * An enum is Serializable, so it can travel as an Intent extra.
     */
    enum class KeyPassType{LOCAL, REMOTE}

    /**
     * Controller calls go through runOnBackground and every view callback goes through runOnMain.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    /**
     * These are set by bindActivity in onCreate and must not be read before that.
     */
    @Inject lateinit var initController: KeypassPresenter
    @Inject lateinit var validationController: KeypassValidationController

    private lateinit var binding: StrongAuthentication90jKeypassBinding

    private lateinit var keypassValidationLauncher: ActivityResultLauncher<Intent>

    /**
     * A help result of OK retries the init, and any other help result leaves the screen as it is.
     * On the error screen, RESULT_CANCELED finishes this activity with that code, and any other
     * code, such as RESULT_OK, retries.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            KEY_PASS_HELP_REQUEST_CODE ->                 if (resultCode == RESULT_OK) {
                coroutineContextSwitcher.runOnBackground {
                    initController.onRetry()
                }
            }
            KEY_PASS_ERROR_REQUEST_CODE ->
                when (resultCode) {
                    RESULT_CANCELED -> finishWithResult(resultCode)
                    else -> coroutineContextSwitcher.runOnBackground { initController.onRetry() }
                }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before launchStrongAuthenticationInit, so the
        // lateinit controllers are set before their first use. KeyPassViews receives this activity
        // for both view interfaces.
        KeyPassComponentFactory.builder()
            .setMainComponent(AppComponentHolder.getComponent())
            .setModule(KeyPassViews(this, this))
            .build()
            .bindActivity(this)
        super.onCreate(savedInstanceState)
        binding = StrongAuthentication90jKeypassBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        configureView()
        // savedInstanceState is not checked, so the init flow starts again on every onCreate,
        // including recreation.
        launchStrongAuthenticationInit()
    }

    private fun configureView() {
        // The flipper starts on child 1, and showMessage switches it to child 0.
        binding.contentFlipper.displayedChild = 1

        val tv = binding.keyPassHelpTextView
        tv.underlineText()
        tv.setOnClickListener { openHelp(it) }

        // registerForActivityResult must be called before the activity reaches STARTED, so it runs
        // from onCreate and not from confirmTransaction.
        keypassValidationLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onKeyPassResult(it)
            }
    }

    /**
     * Callback when the validation keypass ends.
     * @param result the result of the keypass validation.
     */
    private fun onKeyPassResult(result: ActivityResult) {
        // OK submits the keypass in the background. Any other code, including cancellation, is
        // passed unchanged to this activity's caller.
        if (result.resultCode == RESULT_OK) {
            coroutineContextSwitcher.runOnBackground {
                validationController.submitKeypass()
            }
        } else {
            finishWithResult(result.resultCode)
        }
    }

    private fun openHelp(view: View) {
        trackButton("Cle digitale - quitter")
        startActivityForResult(
            StrongAuthenticationKeypassHelpActivity.createIntent(this),
            KEY_PASS_HELP_REQUEST_CODE
        )
    }

    /**
     * The dialog cannot be cancelled, so its only exit is the OK button, which finishes with
     * RESULT_CANCELED.
     */
    private fun showErrorDialog(@StringRes messageRes: Int) {
        AlertDialog.Builder(this)
            .setTitle(R.string.strong_authentication_keypass_validation_on_other_device_error_popup_title)
            .setMessage(messageRes)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, which -> onErrorDialogOk(dialog, which) }
            .create()
            .show()
    }

    private fun openErrorScreen() {
        startActivityForResult(
            StrongAuthenticationKeyPassErrorActivity.createIntent(this),
            KEY_PASS_ERROR_REQUEST_CODE
        )
    }

    private fun launchStrongAuthenticationInit() {
        // The type is read on the main thread before the background block, so the block captures
        // only the enum. The cast throws a ClassCastException if the extra holds another type.
        val keyPassType = intent.requireSerializableExtra(EXTRA_KEYPASS_TYPE) as KeyPassType
        coroutineContextSwitcher.runOnBackground {
            when (keyPassType) {
                KeyPassType.LOCAL -> initController.onValidate()
                KeyPassType.REMOTE -> initController.onCancel()
            }
        }
    }

    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    /**
     * dialog and which are ignored.
     */
    private fun onErrorDialogOk(dialog: DialogInterface, which: Int) {
        finishWithResult(RESULT_CANCELED)
    }

    /**
     * These callbacks can arrive from background work, so each one posts its UI step through
     * runOnMain.
     */
    override fun showKeypassPrompt() {
        coroutineContextSwitcher.runOnMain {
            showErrorDialog(R.string.strong_authentication_keypass_validation_on_other_device_error_popup_expired_message)
        }
    }

    override fun showKeypassLocked() {
        coroutineContextSwitcher.runOnMain {
            showErrorDialog(R.string.strong_authentication_keypass_validation_on_other_device_error_popup_canceled_message)
        }
    }

    override fun showSuccess() {
        coroutineContextSwitcher.runOnMain {
            openErrorScreen()
        }
    }

    override fun showFailure() {
        coroutineContextSwitcher.runOnMain {
            // 198 is passed to setResult as it stands, so the caller must match that exact value.
            finishWithResult(198)
        }
    }

    override fun clearInput() {
        coroutineContextSwitcher.runOnMain {
            openErrorScreen()
        }
    }

    override fun showKeypassRetry() {
        coroutineContextSwitcher.runOnMain {
            finishWithResult(RESULT_OK)
        }
    }

    /**
     * The instructions are shown on flipper child 0, and then cancelKeypass starts in the
     * background from inside the main-thread block.
     */
    override fun showMessage(instructions: String) {
        coroutineContextSwitcher.runOnMain {
            trackScreen(
                "DSP2",
                "Connexion/identification/dsp2/cle digitale/autre device"
            )
            binding.keyPassSecondTextView.text = instructions
            binding.contentFlipper.displayedChild = 0
            coroutineContextSwitcher.runOnBackground {
                validationController.cancelKeypass()
            }
        }
    }

    /**
     * transactionId goes to KeypassRewriteBaseActivity, and that screen's result comes back to
     * onKeyPassResult.
     */
    override fun confirmTransaction(transactionId: String) {
        coroutineContextSwitcher.runOnMain {
            keypassValidationLauncher.launch(
                KeypassRewriteBaseActivity.createIntent(this@StrongAuthenticationKeyPassActivity, transactionId)
            )
        }
    }
}
