/*
 * Runs the follow-up step of a smart contestation, where the user picks email or phone and edits
 * the contact before submitting it to an injected FollowupController. onCreate shows a loading
 * child and asks the controller to fetch contacts in the background. The FollowupView overrides
 * hop to the main thread through contextSwitcher before touching views, so they can be invoked
 * from background work. Radio changes load a default contact, text edits run validation, the
 * validate button sends updateContact, and closeView opens the create-dispute screen.
 */
package net.norvemex.mescomptes.smartcontestation.followup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import fr.lorveto.android.common.inputfilter.InputFilterType
import fr.lorveto.android.common.inputfilter.RegexInputFilter
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.focusAndShowKeyboard
import fr.lorveto.shared.android.ui.view.getTextValue
import fr.lorveto.shared.exhaustive
import fr.lorveto.smartcontestation.configuration.followup.FollowupModule
import fr.lorveto.smartcontestation.configuration.followup.infrastructure.FollowupContact
import fr.lorveto.smartcontestation.configuration.followup.infrastructure.FollowupController
import fr.lorveto.smartcontestation.configuration.followup.infrastructure.FollowupView

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.SmartContestationStepFollowUpBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.smartcontestation.SmartContestationComponent
import net.norvemex.mescomptes.smartcontestation.createdispute.SmartContestationCreateDisputeActivity

/**
 * Acts as the FollowupView handed to FollowupModule, so the controller's results are rendered
 * through the overrides below.
 */
class SmartContestationStepFollowUpActivity : GreenActivity(), FollowupView {

    /**
     * Set only by the inject call in onCreate, so no code may use it before that call.
     */
    @Inject
    internal lateinit var controller: FollowupController

    private lateinit var binding: SmartContestationStepFollowUpBinding

    /**
     * Created at construction with this activity, so background and main-thread hops follow its
     * lifecycle.
     */
    private val contextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so controller is already set when the fetch and the listeners below
        // use it.
        AppComponentHolder.getComponent().scopeManager
            .get(SmartContestationComponent::class.java)
            .followUpComponent(FollowupModule(this))
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = SmartContestationStepFollowUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar.toolbar)

        // Loading stays visible until showContacts switches to the CONTACT child.
        binding.stepFollowUpViewFlipper.displayedChild = StepFollowUpViews.LOADING

        contextSwitcher.runOnBackground { controller.fetchContacts() }

        initRadioListeners()
        initTextInput()
    }

    override fun onDestroy() {
        AppComponentHolder.getComponent().scopeManager.disposeComponent(SmartContestationStepFollowUpActivity::class.java)
        super.onDestroy()
    }

    private fun initRadioListeners() {
        with(binding) {
            // Checking one radio button unchecks the other, which fires that listener with false,
            // so only the newly checked side reloads.
            emailRadioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    contactViewFlipper.displayedChild = ContactViews.EMAIL
                    contextSwitcher.runOnBackground { controller.loadDefaultEmail() }
                }
            }
            phoneRadioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    contactViewFlipper.displayedChild = ContactViews.PHONE
                    contextSwitcher.runOnBackground { controller.loadDefaultPhone() }
                }
            }
        }
    }

    private fun initTextInput() {
        with(binding) {
            emailContactEditText.apply {
                // Appends to the existing filters array rather than replacing it, so filters
                // already on the field stay active.
                filters += RegexInputFilter(InputFilterType.MASKED_EMAIL)
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Selecting all on focus lets typing replace the prefilled default contact
                        // in one go.
                        selectAll()
                    }
                }
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Fires on every edit, including the setText in showDefaultContact, and
                        // reads the field's current text rather than s.
                        contextSwitcher.runOnBackground {
                            controller.validateEmail(emailContactEditText.getTextValue())
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
            }
            phoneContactEditText.apply {
                filters += RegexInputFilter(InputFilterType.MASKED_PHONE_NUMBER)
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        selectAll()
                    }
                }
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        contextSwitcher.runOnBackground {
                            controller.validatePhone(phoneContactEditText.getTextValue())
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
            }
        }
    }

    override fun showContacts() {
        contextSwitcher.runOnMain {
            with(binding) {
                stepFollowUpViewFlipper.displayedChild = StepFollowUpViews.CONTACT

                // Clearing first makes the next line a real change even if email was already
                // checked, so its listener fires, switches to EMAIL and loads the default email.
                followUpRadioGroup.clearCheck()
                // following initialisation will trigger it's binding that will fetch and show correct default contact
                emailRadioButton.isChecked = true
            }
        }
    }

    override fun showInvalidEmail() {
        contextSwitcher.runOnMain {
            with(binding) {
                emailContactLayout.error = getString(R.string.smart_contestation_email_not_valid)
                // Every error state disables the button and every hide re-enables it, so the
                // button tracks the latest validation result.
                validateButton.isEnabled = false
            }
        }
    }

    override fun hideEmailError() {
        contextSwitcher.runOnMain {
            with(binding) {
                emailContactLayout.error = null
                validateButton.isEnabled = true
            }
        }
    }

    override fun showForeignPhoneError() {
        contextSwitcher.runOnMain {
            with(binding) {
                // A foreign-number error and a general invalid-number error share the same field
                // but show different messages.
                phoneContactLayout.error = getString(R.string.smart_contestation_follow_up_screen_phone_number_invalid_inter)
                validateButton.isEnabled = false
            }
        }
    }

    override fun showInvalidPhone() {
        contextSwitcher.runOnMain {
            with(binding) {
                phoneContactLayout.error = getString(R.string.smart_contestation_follow_up_screen_phone_number_invalid_france)
                validateButton.isEnabled = false
            }
        }
    }

    override fun hidePhoneError() {
        contextSwitcher.runOnMain {
            with(binding) {
                phoneContactLayout.error = null
                validateButton.isEnabled = true
            }
        }
    }

    override fun showDefaultContact(defaultContact: FollowupContact) {
        contextSwitcher.runOnMain {
            with(binding) {
                // The button's click listener is replaced on each call, so it submits whichever
                // channel's default was shown last.
                when (defaultContact) {
                    is FollowupContact.Email -> {
                        validateButton.setOnClickListener { onEmailValidateButton() }
                        // This setText triggers the TextWatcher, so the default email is validated
                        // immediately.
                        emailContactEditText.setText(defaultContact.emailAddress)
                        emailContactEditText.focusAndShowKeyboard()
                    }
                    is FollowupContact.PhoneNumber -> {
                        validateButton.setOnClickListener { onSMSValidateButton() }
                        // This setText likewise triggers phone validation for the default number.
                        phoneContactEditText.setText(defaultContact.phoneNumber)
                        phoneContactEditText.focusAndShowKeyboard()
                    }
                }.exhaustive
            }
        }
    }

    private fun onEmailValidateButton() {
        contextSwitcher.runOnBackground {
            // Sends the text in the field at click time, which may differ from the default that
            // was shown.
            controller.updateContact(FollowupContact.Email(binding.emailContactEditText.getTextValue()))
        }
    }

    private fun onSMSValidateButton() {
        contextSwitcher.runOnBackground {
            // Wraps the phone field's current text as a PhoneNumber contact for the same
            // updateContact call.
            controller.updateContact(FollowupContact.PhoneNumber(binding.phoneContactEditText.getTextValue()))
        }
    }

    override fun closeView() {
        contextSwitcher.runOnMain {
            // Starts the next screen without finishing this one.
            startActivity(SmartContestationCreateDisputeActivity.createIntent(this@SmartContestationStepFollowUpActivity))
        }
    }

    /**
     * Child indices of stepFollowUpViewFlipper used by onCreate and showContacts.
     */
    object StepFollowUpViews {
        const val CONTACT = 0
        const val LOADING = 1
    }

    object ContactViews {
        /**
         * Child indices of contactViewFlipper, picked by the radio listeners.
         */
        const val EMAIL = 0
        const val PHONE = 1
    }

    companion object {
        /**
         * Builds a plain Intent with no extras, since the screen loads its own data through the
         * controller.
         */
        fun createIntent(context: Context): Intent = Intent(context, SmartContestationStepFollowUpActivity::class.java)
    }
}
