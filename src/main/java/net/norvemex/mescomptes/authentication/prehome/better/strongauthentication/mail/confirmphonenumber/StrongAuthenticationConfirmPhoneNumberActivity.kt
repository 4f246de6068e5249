/*
 * Runs the strong-authentication step in which the user types an activation code sent to their
 * phone and submits it through an injected MailConfirmationInteractorBridge on a background
 * coroutine. The Dagger module gets a MailConfirmationPhoneNumberPresenter built with this
 * activity as its MailConfirmationView. Every view callback switches to the main thread through
 * the lifecycle coroutine switcher before it touches widgets. Dialogs lead to the add-number or
 * resend-code screens, which are started for result. When one of those screens, or the
 * confirmation screen, returns RESULT_OK, this activity sets its own result code and finishes.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.confirmphonenumber

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.MailConfirmationPhoneNumberPresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure.MailConfirmationInteractorBridge
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure.MailConfirmationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.focusAndShowKeyboard
import fr.lorveto.shared.android.ui.view.hideKeyboard
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.addphonenumber.StrongAuthenticationMailAddPhoneNumberActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.resendcode.StrongAuthenticationMailResendCodeActivity
import net.norvemex.mescomptes.databinding.PhoneActivationBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.phonenumber.PhoneNumberConfirmationActivity

class StrongAuthenticationConfirmPhoneNumberActivity : GreenActivity(), MailConfirmationView {

    companion object {
        // Expected length of the activation code
        private const val MAX_VALUE_SIZE: Int = 5

        /**
         * onActivityResult uses these request codes to tell which child screen is returning.
         */
        private const val REQUEST_CODE_NEW_CODE = 1000
        private const val REQUEST_CODE_MODIFY_NUMBER = 1001
        private const val REQUEST_CODE_ACTIVATION = 1002

        /**
         * Result codes handed back to this screen's caller: the first after the confirmation
         * screen returns OK, the second after the add-number or resend screen returns OK.
         */
        private const val RESULT_NUMBER_MODIFIED = 9876
        private const val RESULT_CODE_RESENT = 6789

        fun newIntent(context: Context): Intent {
            return Intent(context, StrongAuthenticationConfirmPhoneNumberActivity::class.java)
        }
    }

    @Inject
    lateinit var controller: MailConfirmationInteractorBridge

    private lateinit var binding: PhoneActivationBinding
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.factory.forActivity(this)

    /**
     * Any other pair, such as the resend screen returning RESULT_CANCELED, goes to super, and this
     * screen stays open so the user can still type a code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == REQUEST_CODE_ACTIVATION && resultCode == RESULT_OK -> {
                setResult(RESULT_NUMBER_MODIFIED)
                finish()
            }
            // A return from the modify-number screen or from the resend screen matches this branch
            // only on RESULT_OK.
            resultCode == RESULT_OK && (requestCode == REQUEST_CODE_NEW_CODE || requestCode == REQUEST_CODE_MODIFY_NUMBER) -> {
                setResult(RESULT_CODE_RESENT)
                finish()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller is injected here, before anything reads it.
        DaggerConfirmPhoneNumberComponent.builder()
            .mainComponent(AppComponentHolder.component)
            .mailConfirmationModule(MailConfirmationPhoneNumberPresenter(this))
            .build()
            .attachTo(this)

        super.onCreate(savedInstanceState)

        binding = PhoneActivationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The button starts disabled because the field is empty; only the text watcher in
        // setupListeners turns it on.
        binding.fragmentPhoneActivation.validationButton.isEnabled = false

        binding.fragmentPhoneActivation.missingActivationCodeText.run {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(this@StrongAuthenticationConfirmPhoneNumberActivity::onAlreadyRequestedClicked)
        }

        setupListeners()
        setupToolbar(binding.toolbarLayout.toolbar)

        // A code is requested as soon as the screen opens, and the call runs off the main thread.
        coroutineContextSwitcher.runOnBackground { controller.resendActivationCode() }

        trackScreen("DSP2", "Connexion/identification/dsp2/aucun/ajout numero/code activation")
    }

    private fun onValidateClicked(view: View) {
        onValidationClicked()
    }

    private fun onAlreadyRequestedClicked(view: View) {
        showCodeAlreadyRequestedDialog()
    }

    private fun onChangeNumberClicked(dialog: DialogInterface, which: Int) {
        startActivityForResult(StrongAuthenticationMailAddPhoneNumberActivity.newIntent(this), REQUEST_CODE_MODIFY_NUMBER)

        trackButton("Modifier mon numero")
    }

    private fun onResendCodeClicked(dialog: DialogInterface, which: Int) {
        startActivityForResult(StrongAuthenticationMailResendCodeActivity.createIntent(this), REQUEST_CODE_NEW_CODE)

        trackButton("Obtenir un nouveau code")
    }

    /**
     * Returns true, so the editor action counts as handled even when nothing is submitted.
     * Submission only happens when the button is enabled, which means the field holds exactly
     * MAX_VALUE_SIZE characters.
     */
    private fun onEditorActionDone(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        binding.fragmentPhoneActivation.activationCodeEditText.hideKeyboard()

        if (binding.fragmentPhoneActivation.validationButton.isEnabled) {
            onValidationClicked()
        }

        return true
    }

    /**
     * Works like onResendCodeClicked, but it hides the keyboard first because this dialog can open
     * while the field still has focus.
     */
    private fun onAlreadyRequestedResendClicked(dialog: DialogInterface, which: Int) {
        binding.fragmentPhoneActivation.activationCodeEditText.hideKeyboard()

        trackButton("Obtenir un nouveau code")

        startActivityForResult(StrongAuthenticationMailResendCodeActivity.createIntent(this), REQUEST_CODE_NEW_CODE)
    }

    override fun showActivationSuccess() {
        // The confirmation screen is started from the main thread. Its RESULT_OK return becomes
        // RESULT_NUMBER_MODIFIED in onActivityResult.
        coroutineContextSwitcher.runOnMain {
            startActivityForResult(PhoneNumberConfirmationActivity.createIntent(this@StrongAuthenticationConfirmPhoneNumberActivity,
                R.string.phone_number_activation_success,
                R.string.phone_number_activation_keypass_incitement,
                true),
                REQUEST_CODE_ACTIVATION)
            trackScreen("DSP2", "Connexion/identification/dsp2/aucun/ajout numero/confirmation")
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineContextSwitcher.runOnMain { super.showErrorDialog(errorDisplayModel) }
    }

    override fun showMaskedPhoneNumber(phoneNumber: String) {
        coroutineContextSwitcher.runOnMain {
            binding.fragmentPhoneActivation.phoneNumberText.text = phoneNumber
            binding.fragmentPhoneActivation.activationCodeEditText.focusAndShowKeyboard()
        }
    }

    /**
     * Resets the button and re-enables the field so the user can try again. The message reuses
     * whatever number is already shown in phoneNumberText. A null model still shows the dialog,
     * but nothing is tracked.
     */
    override fun showBlockedError(errorDisplayModel: ErrorDisplayModel?) {
        coroutineContextSwitcher.runOnMain {
            binding.fragmentPhoneActivation.validationButton.onReset()
            binding.fragmentPhoneActivation.activationCodeEditText.isEnabled = true

            val messageFormat = getString(R.string.phone_number_bad_activation_code_message, binding.fragmentPhoneActivation.phoneNumberText.text)
            showAlertDialog(R.string.phone_number_bad_activation_code_title, messageFormat)

            if (errorDisplayModel != null) {
                trackError(errorDisplayModel)
            }
        }
    }

    /**
     * Unlike the blocked case, the error appears inline under the field instead of in a dialog.
     * onValidationClicked clears it on the next attempt.
     */
    override fun showIncorrectCode(errorDisplayModel: ErrorDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            binding.fragmentPhoneActivation.validationButton.onReset()
            binding.fragmentPhoneActivation.activationCodeEditText.isEnabled = true
            binding.fragmentPhoneActivation.activationCodeInputLayout.error = errorDisplayModel.message

            trackError(errorDisplayModel)
        }
    }

    // MailConfirmationViewPresenter: the code has expired (PhoneNumberStatus.Expired)
    override fun showPhoneNumber(phoneNumber: String) {
        // The dialog offers the same two ways out as the blocked case: change the number or get a
        // new code.
        coroutineContextSwitcher.runOnMain {
            val messageFormat = getString(R.string.phone_number_expired_activation_code_message, phoneNumber)
            showAlertDialog(R.string.phone_number_expired_activation_code_title, messageFormat)
        }
    }

    private fun onValidationClicked() {
        // Clears the previous inline error so a stale message does not stay on screen while the
        // new attempt runs.
        binding.fragmentPhoneActivation.activationCodeInputLayout.error = null

        // The code is sent exactly as typed, with no trimming or other checks beyond the length
        // rule in the text watcher.
        coroutineContextSwitcher.runOnBackground { controller.submitActivationCode(binding.fragmentPhoneActivation.activationCodeEditText.text.toString()) }
    }

    private fun setupListeners() {
        binding.fragmentPhoneActivation.validationButton.setOnClickListener(this::onValidateClicked)
        binding.fragmentPhoneActivation.activationCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The check is strict equality. For example, "1234" keeps the button disabled, "12345"
            // enables it, and a sixth character disables it again.
            override fun afterTextChanged(s: Editable?) {
                binding.fragmentPhoneActivation.validationButton.isEnabled =
                    binding.fragmentPhoneActivation.activationCodeEditText.text.toString().length == MAX_VALUE_SIZE
            }
        })

        binding.fragmentPhoneActivation.activationCodeEditText.setOnEditorActionListener(this::onEditorActionDone)
    }

    /**
     * Shared by the blocked and expired cases. The positive button opens the add-number screen
     * under REQUEST_CODE_MODIFY_NUMBER, and the negative button opens the resend screen under
     * REQUEST_CODE_NEW_CODE. Both results come back through onActivityResult.
     */
    private fun showAlertDialog(@StringRes titleId: Int, message: String) {
        binding.fragmentPhoneActivation.activationCodeEditText.hideKeyboard()

        AlertDialog.Builder(this)
            .setTitle(titleId)
            .setMessage(message)
            .setPositiveButton(R.string.phone_number_change_modify_number, this::onChangeNumberClicked)
            .setNegativeButton(R.string.phone_number_get_new_code, this::onResendCodeClicked)
            .show()
    }

    /**
     * The cancel button has a null listener, so it only closes the dialog. Back or an outside tap
     * also closes it because the dialog is cancelable.
     */
    private fun showCodeAlreadyRequestedDialog() {
        trackButton("Code activation non recu")
        AlertDialog.Builder(this)
            .setTitle(R.string.phone_number_activation_code_already_requested_title)
            .setMessage(R.string.phone_number_activation_code_already_requested_description)
            .setPositiveButton(R.string.phone_number_get_new_code, this::onAlreadyRequestedResendClicked)
            .setNegativeButton(R.string.phone_number_get_new_code_cancel, null)
            .setCancelable(true)
            .show()
        trackScreen("Parametres", "Parametres/modification numero de mobile/pop in code deja demande")
    }
}
