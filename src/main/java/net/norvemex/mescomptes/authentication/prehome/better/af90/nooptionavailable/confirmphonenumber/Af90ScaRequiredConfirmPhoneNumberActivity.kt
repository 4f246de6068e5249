package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.confirmphonenumber

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.addphonenumber.Af90ScaRequiredAddPhoneNumberActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.resendcode.Af90ScaRequiredResendCodeActivity
import net.norvemex.mescomptes.databinding.FragmentPhoneActivationBinding
import net.norvemex.mescomptes.databinding.ScaPhoneNumberActivationBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Activity asking the user to confirm their phone number with an activation code
 */
class Af90ScaRequiredConfirmPhoneNumberActivity : GreenLockedActivity(), MailConfirmationView {

    companion object {

        /**
         * Value 8 equals Paint.UNDERLINE_TEXT_FLAG; it is OR-ed into the paint flags of the
         * "missing activation code" text.
         */
        const val UNDERLINE_FLAG = 8

        fun newIntent(context: Context) =
            Intent(context, Af90ScaRequiredConfirmPhoneNumberActivity::class.java)
    }

    @Inject
    lateinit var controller: MailConfirmationInteractorBridge

    private val coroutineSwitcher: LifecycleCoroutineContextSwitcher =
        LifecycleCoroutineContextSwitcher.factory.forActivity(this)
    private lateinit var binding: ScaPhoneNumberActivationBinding
    private lateinit var bindingPhoneActivation: FragmentPhoneActivationBinding

    // Each launcher finishes this activity with RESULT_OK when the launched activity
    // returns RESULT_OK.
    private lateinit var confirmationLauncher: ActivityResultLauncher<Intent>
    private lateinit var resendCodeLauncher: ActivityResultLauncher<Intent>
    private lateinit var updatePhoneNumberLauncher: ActivityResultLauncher<Intent>

    /**
     * Builds the Dagger component and injects this activity before setting up the views
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger component & injection
        val mailConfirmationDependencies: MailConfirmationDependencies =
            ConfirmPhoneNumberComponent.builder()
                .setMainDependency(AppComponentHolder.component)
                .setMailConfirmationModule(MailConfirmationPhoneNumberPresenter(this))
                .build()

        // Injection runs before super.onCreate so the injected controller is already set when the
        // base activity's creation code and the rest of this method run.
        mailConfirmationDependencies.inject(this)
        super.onCreate(savedInstanceState)
        binding = ScaPhoneNumberActivationBinding.inflate(layoutInflater)
        bindingPhoneActivation = binding.phoneActivationLayout
        setContentView(binding.root)
        // Starts disabled because the field is empty; ActivationCodeWatcher enables it once the
        // code has exactly 5 characters.
        bindingPhoneActivation.validationButton.isEnabled = false
        // OR-ing keeps the existing paint flags and only adds the bit held in UNDERLINE_FLAG, so
        // the "missing activation code" link is drawn underlined.
        bindingPhoneActivation.missingActivationCodeText.paintFlags =
            (bindingPhoneActivation.missingActivationCodeText.paintFlags or UNDERLINE_FLAG)
        bindingPhoneActivation.missingActivationCodeText.setOnClickListener {
            showCodeAlreadyRequestedDialog()
        }
        bindListeners()
        // Launchers are registered during onCreate, before the activity is started, as the
        // Activity Result API requires; registering them later throws.
        registerResultLaunchers()
        val toolbar = binding.toolbarLayout.toolbar
        setupToolbar(toolbar)
        // A code is requested as soon as the screen opens, so the user receives one without
        // tapping anything; the controller call runs off the main thread.
        coroutineSwitcher.runOnBackground {
            controller.resendActivationCode()
        }
        trackScreen(
            "DSP2",
            "Connexion/identification/dsp2/aucun/ajout numero/code activation"
        )
    }

    /**
     * Sets the listeners of the validation button and of the activation code field
     */
    private fun bindListeners() {
        bindingPhoneActivation.validationButton.setOnClickListener { onValidationClicked() }
        bindingPhoneActivation.activationCodeEditText.addTextChangedListener(
            ActivationCodeWatcher(
                bindingPhoneActivation
            )
        )
        // The keyboard action always hides the keyboard and consumes the event by returning true;
        // it submits only when the button is enabled, so a code shorter or longer than 5
        // characters is never sent from here.
        bindingPhoneActivation.activationCodeEditText.setOnEditorActionListener { _, _, _ ->
            bindingPhoneActivation.activationCodeEditText.hideKeyboard()
            if (bindingPhoneActivation.validationButton.isEnabled) {
                onValidationClicked()
            }
            true
        }
    }

    /**
     * Text watcher to enable the validation button only if 5 characters
     * are filled in the edit text
     */
    private class ActivationCodeWatcher(private val binding: FragmentPhoneActivationBinding) :
        TextWatcher {

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // Unused method but required to implement the [TextWatcher] interface
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Unused method but required to implement the [TextWatcher] interface
        }

        override fun afterTextChanged(editable: Editable?) {
            val text = binding.activationCodeEditText.text.toString()
            // Only the length is checked: "12345" and "ab 1c" both enable the button, "1234" and
            // "123456" do not.
            binding.validationButton.isEnabled = text.length == 5
        }
    }

    /**
     * Displays a dialog when the user clicks on the "missing activation code" text
     *
     * After clicking on the button "obtain a new code" user is sent to
     * [Af90ScaRequiredResendCodeActivity]
     */
    private fun showCodeAlreadyRequestedDialog() {
        trackButton(
            "Code activation non recu"
        )
        AlertDialog.Builder(this)
            .setTitle(R.string.phone_number_activation_code_already_requested_title)
            .setMessage(R.string.phone_number_activation_code_already_requested_description)
            .setPositiveButton(R.string.phone_number_get_new_code) { _, _ ->
                bindingPhoneActivation.activationCodeEditText.hideKeyboard()
                trackButton(
                    "Obtenir un nouveau code"
                )
                resendCodeLauncher.launch(
                    Af90ScaRequiredResendCodeActivity.createIntent(
                        this
                    )
                )
            }
            .setNegativeButton(R.string.phone_number_get_new_code_cancel) { _, _ ->
                // unused
            }
            .setCancelable(true)
            .show()
        trackScreen(
            "Parametres",
            "Parametres/modification numero de mobile/pop in code deja demande"
        )
    }

    /**
     * Sends the entered activation code to the controller
     */
    private fun onValidationClicked() {
        // The previous wrong-code message is cleared before each new attempt so a stale error is
        // never shown next to the new result.
        bindingPhoneActivation.activationCodeInputLayout.error = null
        // Loading state stays until one of the view callbacks calls stopLoading.
        bindingPhoneActivation.validationButton.startLoading()

        // The code is read inside the background block, so it is the field's content at the moment
        // that block runs.
        coroutineSwitcher.runOnBackground {
            controller.submitActivationCode(
                codeActivation = bindingPhoneActivation
                    .activationCodeEditText.text.toString()
            )
        }
    }

    /**
     * Displays an error dialog offering to modify the phone number or to get a new code
     */
    private fun showPhoneNumberErrorDialog(
        @StringRes title: Int,
        message: String
    ) {
        bindingPhoneActivation.activationCodeEditText.hideKeyboard()
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.phone_number_change_modify_number) { _, _ ->
                updatePhoneNumberLauncher.launch(
                    Af90ScaRequiredAddPhoneNumberActivity.createIntent(
                        this
                    )
                )
                trackButton(
                    "Modifier mon numero"
                )
            }
            .setNegativeButton(R.string.phone_number_get_new_code) { _, _ ->
                resendCodeLauncher.launch(
                    Af90ScaRequiredResendCodeActivity.createIntent(
                        this
                    )
                )
                trackButton(
                    "Obtenir un nouveau code"
                )
            }
            .show()
    }

    private fun registerResultLaunchers() {
        // Confirmation, resend and phone-number update all end the same way: if the launched
        // screen returns RESULT_OK, RESULT_OK is passed up to this activity's caller and this
        // screen closes; any other result leaves the user here.
        confirmationLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

        resendCodeLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

        updatePhoneNumberLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Inherited from [MailConfirmationView]
     *
     * Called to notify this view that the phone number's activation succeeded
     *
     * The customer is automatically forwarded to [Af90ScaRequiredPhoneNumberConfirmationActivity]
     */
    override fun showActivationSuccess() {
        // View callbacks may arrive on a background thread, so every UI change is posted to the
        // main thread.
        coroutineSwitcher.runOnMain {
            bindingPhoneActivation.validationButton.stopLoading()
            // Success leads to the confirmation screen; this activity stays open under it until
            // that screen returns RESULT_OK.
            confirmationLauncher.launch(
                Af90ScaRequiredPhoneNumberConfirmationActivity.createIntent(
                    this@Af90ScaRequiredConfirmPhoneNumberActivity
                )
            )
        }
    }

    /**
     * Inherited from [MailConfirmationView]
     *
     * Called to notify this view that an error occurred
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            // The generic dialog from the base activity is used for errors that are neither
            // blocked nor bad codes; the button stops loading so the user can try again.
            super.showErrorDialog(errorDisplayModel)
            bindingPhoneActivation.validationButton.stopLoading()
        }
    }

    /**
     * Inherited from [MailConfirmationView]
     *
     * Displays the phone number and focuses the activation code field
     *
     * @param phoneNumber phone number to display
     */
    override fun showMaskedPhoneNumber(phoneNumber: String) {
        coroutineSwitcher.runOnMain {
            bindingPhoneActivation.phoneNumberText.text = phoneNumber
            // The phone number reaches this screen only through this callback; focusing the field
            // opens the keyboard right away so the user can type the code.
            bindingPhoneActivation.activationCodeEditText.focusAndShowKeyboard()
        }
    }

    /**
     * Inherited from [MailConfirmationView]
     *
     * Called to notify this view that the activation code is blocked
     *
     * A dialog offers to modify the phone number through [Af90ScaRequiredAddPhoneNumberActivity]
     * or to obtain a new code through [Af90ScaRequiredResendCodeActivity]
     *
     * @param errorDisplayModel error to track, if any
     *
     * @see [ErrorDisplayModel]
     */
    override fun showBlockedError(errorDisplayModel: ErrorDisplayModel?) {
        coroutineSwitcher.runOnMain {
            bindingPhoneActivation.validationButton.stopLoading()
            // Re-enables the field in case it was disabled while the code was being checked.
            bindingPhoneActivation.activationCodeEditText.isEnabled = true
            val message = getString(
                R.string.phone_number_bad_activation_code_message,
                bindingPhoneActivation.phoneNumberText.text
            )
            showPhoneNumberErrorDialog(R.string.phone_number_bad_activation_code_title, message)
            // The error is tracked only when a model is supplied; the dialog is shown either way.
            if (errorDisplayModel != null) {
                trackError(
                    errorDisplayModel
                )
            }
        }
    }

    /**
     * Inherited from [MailConfirmationView]
     *
     * Called to notify this view that user has entered a wrong activation code
     *
     * The error message is shown under the text field, where the customer can enter another code
     *
     * @param errorDisplayModel model containing the message of the error
     *
     * @see [ErrorDisplayModel]
     */
    override fun showIncorrectCode(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            bindingPhoneActivation.validationButton.stopLoading()
            bindingPhoneActivation.activationCodeEditText.isEnabled = true
            // Unlike blocked or expired codes, a bad code shows no dialog: the message sits under
            // the field and the user can type again straight away.
            bindingPhoneActivation.activationCodeInputLayout.error = errorDisplayModel.message
            trackError(
                errorDisplayModel
            )
        }
    }

    /**
     * Inherited from [MailConfirmationView]
     *
     * Called to notify this view that the activation code has expired
     *
     * A dialog offers to modify the phone number through [Af90ScaRequiredAddPhoneNumberActivity]
     * or to obtain a new code through [Af90ScaRequiredResendCodeActivity]
     *
     * @param phoneNumber phone number shown in the dialog message
     */
    // MailConfirmationViewPresenter: the code has expired (PhoneNumberStatus.Expired)
    override fun showPhoneNumber(phoneNumber: String) {
        coroutineSwitcher.runOnMain {
            val message = getString(
                R.string.phone_number_expired_activation_code_message,
                phoneNumber
            )
            // An expired code gets the same two-choice dialog as a blocked one, using the phone
            // number passed in rather than the one on screen.
            showPhoneNumberErrorDialog(R.string.phone_number_expired_activation_code_title, message)
        }
    }
}
