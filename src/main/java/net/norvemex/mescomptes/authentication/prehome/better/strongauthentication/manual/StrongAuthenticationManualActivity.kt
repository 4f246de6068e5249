/*
 * Lets the user type a five-character SMS code by hand, submits it off the main thread and reacts
 * to the outcome through its OtpErrorView callbacks. onCreate wires a component around this
 * activity before inflating the layout, and configureView installs the listeners. A view flipper
 * switches between the input (child 0) and the child shown while a submission runs (child 1). The
 * callbacks either restore the input with an error, open an error screen or finish with RESULT_OK,
 * and onActivityResult turns the help and error screens' outcomes into this activity's own result.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.manual

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpCodeExtractor
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpErrorView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.underlineText
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.error.StrongAuthenticationOtpErrorActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.help.StrongAuthenticationOtpSmsHelpActivity
import net.norvemex.mescomptes.databinding.OtpSmsManualInputBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class StrongAuthenticationManualActivity : GreenActivity(), OtpErrorView {
    companion object {
        private const val REQUEST_CODE_HELP = 665

        private const val REQUEST_CODE_ERROR = 666

        /**
         * This is returned to the caller when the error screen is cancelled, and it differs from
         * RESULT_OK (-1) and RESULT_CANCELED (0).
         */
        private const val ERROR_RESULT_CODE = 667

        @JvmStatic
        fun createIntent(context: Context) = Intent(context, StrongAuthenticationManualActivity::class.java)
    }

    /**
     * It is created from this activity and used for every thread switch below: submitCode goes to
     * the background and all view changes come back to the main thread.
     */
    private val lifecycleContextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    @Inject
    lateinit var controller: OtpCodeExtractor

    private lateinit var binding: OtpSmsManualInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built before super.onCreate so controller is set before any listener
        // can reach it, because reading an unset lateinit throws
        // UninitializedPropertyAccessException. ValidationViewHolder hands this activity to the
        // component as its OtpErrorView.
        StrongAuthenticationManualComponents.createBuilder()
            .setMainComponent(AppComponentHolder.component)
            .setAppComponent(ValidationViewHolder(this))
            .build()
            .onAttach(this)

        super.onCreate(savedInstanceState)

        binding = OtpSmsManualInputBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbarInclude.toolbar)

        configureView()

        trackScreen("DSP2", "Connexion/identification/dsp2/otp sms/saisie manuelle")
    }

    private fun configureView() {
        // Child 0 is the input, and child 1 replaces it while a code is being submitted.
        binding.strongAuthenticationManualViewFlipper.displayedChild = 0

        with(binding.otpSmsManualInputEditText) {
            focusFirstEmpty()
            addChangeListener {
                binding.otpSmsclearInputImageView.isVisible = it.isNotEmpty()
                // Submit the code once all five characters are entered
                if (it.length == 5) {
                    // For example, typing the fifth character makes the length 5, which flips to
                    // child 1 and submits once. Deleting one character and typing again submits
                    // again.
                    binding.strongAuthenticationManualViewFlipper.displayedChild = 1
                    lifecycleContextSwitcher.runOnBackground {
                        controller.submitCode(it)
                    }
                }
            }
        }

        // The clear icon is visible only while text is present, and it empties the field and hides
        // the error title.
        binding.otpSmsclearInputImageView.setOnClickListener { onHintClicked() }

        binding.otpSmsManualInputHelpTextView.run {
            underlineText()
            setOnClickListener { onHelpClicked() }
        }
    }

    private fun onHintClicked() = with(binding) {
        otpSmsManualInputEditText.clear2()
        otpSmsManualInputErrorTextView.isVisible = false
    }

    /**
     * A result other than cancel from the help screen finishes this activity with that same code,
     * as handled in onActivityResult.
     */
    private fun onHelpClicked() = startActivityForResult(StrongAuthenticationOtpSmsHelpActivity.createIntent(this), REQUEST_CODE_HELP)

    /**
     * Runs on the background thread that submitted the code, so every view change goes through
     * runOnMain.
     */
    // OtpErrorMessagePresenter: the SMS service is stopped (ValidationFailure.Unavailable)
    override fun showBlocked() {
        lifecycleContextSwitcher.runOnMain {
            with(binding) {
                otpSmsManualInputHelpTextView.isVisible = true
                otpSmsManualInputErrorTextView.isVisible = true
                otpSmsManualInputErrorSubtitleTextView.text = getString(R.string.strong_authentication_90j_otp_sms_manual_input_subtitle_newOTPsmsLink)
                otpSmsManualInputErrorSubtitleTextView.isVisible = true
                // Going back to the input child puts the error next to the field and lets the user
                // edit again.
                strongAuthenticationManualViewFlipper.displayedChild = 0
                otpSmsManualInputEditText.showError()
            }
        }
    }

    /**
     * This opens the FAILURE error screen and tracks it as a screen view, and the screen's result
     * comes back through onActivityResult.
     */
    override fun clearError() {
        lifecycleContextSwitcher.runOnMain {
            startErrorScreen(StrongAuthenticationOtpErrorActivity.ErrorType.FAILURE)
            trackScreen("DSP2", "Connexion/identification/dsp2/otp sms/erreur")
        }
    }

    private fun startErrorScreen(errorType: StrongAuthenticationOtpErrorActivity.ErrorType) {
        startActivityForResult(StrongAuthenticationOtpErrorActivity.createIntent(this, errorType), REQUEST_CODE_ERROR)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Error screen dismissed: leave with the error result
        if (requestCode == REQUEST_CODE_ERROR && resultCode == Activity.RESULT_CANCELED) {
            setResult(ERROR_RESULT_CODE)
            finish()
            return
        }
        // On the help screen, cancel keeps this activity open, and any other code, such as
        // RESULT_OK (-1), is passed straight to this activity's caller.
        if (requestCode == REQUEST_CODE_HELP) {
            if (resultCode == Activity.RESULT_CANCELED) {
                super.onActivityResult(requestCode, resultCode, data)
            } else {
                finishWithResult(resultCode)
            }
        } else {
            // This branch is also reached when the error screen returns anything but
            // RESULT_CANCELED, which leaves this activity open.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    /**
     * The error screen's result is handled in onActivityResult under REQUEST_CODE_ERROR.
     */
    // OtpErrorMessagePresenter: the code is locked (ValidationFailure.Blocked)
    override fun showInvalidCode() {
        lifecycleContextSwitcher.runOnMain {
            // Unlike clearError, this opens the error screen without tracking a screen view.
            startErrorScreen(StrongAuthenticationOtpErrorActivity.ErrorType.TOO_MANY_TRIES)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        // It makes the same view changes as showBlocked, but the subtitle shows the caller's
        // message instead of a fixed string.
        lifecycleContextSwitcher.runOnMain {
            with(binding) {
                otpSmsManualInputHelpTextView.isVisible = true
                otpSmsManualInputErrorTextView.isVisible = true
                otpSmsManualInputErrorSubtitleTextView.text = errorMessage
                otpSmsManualInputErrorSubtitleTextView.isVisible = true
                strongAuthenticationManualViewFlipper.displayedChild = 0
                otpSmsManualInputEditText.showError()
            }
        }
    }

    override fun resetCodeInput() {
        // It finishes with RESULT_OK, and nothing in the input is touched.
        lifecycleContextSwitcher.runOnMain {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
