/*
 * Runs the Android form for adding a French SEPA beneficiary: name, IBAN and BIC fields plus three
 * validation buttons. Each edit is filtered, the IBAN is spaced into groups, and the text goes on
 * a background thread to the injected ConfigurationInputsController. That controller calls back
 * through the ConfigurationView methods, which switch to the main thread before they touch views,
 * to toggle buttons, show the BIC, or open popups. A button click locks the form and starts a
 * validation on AddBeneficiaryFlowFacade in the background, and the caller later unlocks or
 * relabels the buttons with resetButtons and updateButtons.
 */
package net.norvemex.mescomptes.beneficiary.sepa.france.form

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import fr.lorveto.android.common.inputfilter.InputFilterType
import fr.lorveto.android.common.inputfilter.RegexInputFilter
import fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryFlowFacade
import fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryValidationDisplayModel
import fr.lorveto.beneficiaries.configuration.infrastructure.ButtonVisibility
import fr.lorveto.beneficiaries.sepa.france.configuration.ConfigurationHolder
import fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure.ConfigurationInputsController
import fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure.ConfigurationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.beneficiary.BeneficiaryComponent
import net.norvemex.mescomptes.beneficiary.international.information.AddInternationalBeneficiaryInformationActivity
import net.norvemex.mescomptes.databinding.BeneficiaryIbanBicBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.profile.internationaltransfer.settings.InternationalTransferSettingsActivity
import net.norvemex.mescomptes.ui.view.LoadingButton

/**
 * Implements ConfigurationView, so the injected controller can call it from any thread, and every
 * override goes through threadManager.runOnMain.
 */
class AddSepaFranceBeneficiaryFormViewController(private val binding: BeneficiaryIbanBicBinding,
                                                          private val threadManager: LifecycleCoroutineContextSwitcher,
                                                          private var validationConfigurationController: AddBeneficiaryFlowFacade) : ConfigurationView
{
    // Read again from the binding's root view on each use, and used as the context for dialogs and
    // activity launches.
    internal val rootContext: Context
        get() = binding.root.context

    lateinit var sepaFranceController: ConfigurationInputsController

    init {
        // Injection sets sepaFranceController, which load and the text listeners use. Reading it
        // before this runs throws UninitializedPropertyAccessException. ConfigurationHolder
        // receives this view so the injected controller can call back into it. The component is
        // the add screen's (the scope manager's), so the form fills the contact the screen submits.
        AppComponentHolder.component.scopeManager
                .get(BeneficiaryComponent::class.java)
                .sepaFranceComponent()
                .createForm(ConfigurationHolder(this))
                .inject(this)

        // These run after injection, so a listener that fires from now on finds
        // sepaFranceController already set.
        setUpEditTexts()
        setUpButtons()
        setUpHelpButtons()
    }

    //region View lifecycle

    fun load() = threadManager.runOnBackground { sepaFranceController.refresh() }

    //endregion

    //region ConfigurationView

    override fun enableValidationButtons() = threadManager.runOnMain {
        // The controller calls this from background work, so the view writes are wrapped in
        // runOnMain and only the three buttons change, not the fields.
        binding.activateKeyPassButton.isEnabled = true
        binding.activateSmsButton.isEnabled = true
        binding.validatePostButton.isEnabled = true
    }

    // This is the mirror of enableValidationButtons and leaves the input fields enabled.
    override fun disableValidationButtons() {
        threadManager.runOnMain {
            binding.activateKeyPassButton.isEnabled = false
            binding.activateSmsButton.isEnabled = false
            binding.validatePostButton.isEnabled = false
        }
    }

    // Cancelling clears the IBAN field, while confirming opens the international beneficiary
    // screen and leaves the typed IBAN in place.
    override fun displayAddInternationalBeneficiaryPopup() {
        threadManager.runOnMain {
            AlertDialog.Builder(rootContext)
                    .setTitle(R.string.beneficiaries_international_popup_title)
                    .setMessage(R.string.beneficiaries_international_popup_message)
                    .setNegativeButton(R.string.beneficiaries_add_sepa_france_confirmation_popup_annuler) { dialog, which ->
                        dialog.dismiss()
                        // Setting empty text fires the IBAN watcher again, so the controller gets
                        // onIbanChanged with an empty string and re-evaluates the form.
                        binding.ibanInputEditText.setText("")
                    }
                    .setPositiveButton(R.string.beneficiaries_add_sepa_france_confirmation_popup_confirm) { dialog, which ->
                        ContextCompat.startActivity(
                                rootContext,
                                AddInternationalBeneficiaryInformationActivity.createIntent(rootContext),
                                null
                        )
                    }
                    .show()
        }
    }

    // Same shape as the international popup, but confirming leads to the international transfer
    // settings screen instead.
    override fun displayActivateInternationalTransferPopup() {
        threadManager.runOnMain {
            AlertDialog.Builder(rootContext)
                    .setTitle(R.string.beneficiaries_international_popup_title)
                    .setMessage(R.string.beneficiaries_international_add_popup_message)
                    .setNegativeButton(R.string.cancel) { dialog, which ->
                        dialog.dismiss()
                        binding.ibanInputEditText.setText("")
                    }
                    .setPositiveButton(R.string.international_transfer_popup_activate_option) { dialog, which ->
                        ContextCompat.startActivity(
                                rootContext,
                                InternationalTransferSettingsActivity.createIntent(rootContext),
                                null
                        )
                    }
                    .show()
        }
    }

    // visibility is an Android View constant such as View.VISIBLE or View.GONE, applied unchanged
    // to the whole BIC group.
    override fun changeBicInputVisibility(visibility: Int) {
        threadManager.runOnMain { binding.bicVisibilityGroup.visibility = visibility }
    }

    // This tablet variant offers no way forward: its only button closes the dialog and clears the
    // IBAN.
    override fun displayActivateInternationalTransferPopupForTablet() {
        threadManager.runOnMain {
            AlertDialog.Builder(rootContext)
                    .setTitle(R.string.beneficiaries_international_popup_title)
                    .setMessage(R.string.beneficiaries_international_add_popup_tablet_message)
                    .setNegativeButton(R.string.beneficiaries_add_sepa_france_confirmation_popup_close) { dialog, which ->
                        dialog.dismiss()
                        binding.ibanInputEditText.setText("")
                    }
                    .show()
        }
    }

    //endregion

    private fun setUpEditTexts(): TextWatcher {
        // The += appends to the existing filter array instead of replacing it, so filters declared
        // in the layout stay in force.
        binding.nameInputEditText.filters += RegexInputFilter(InputFilterType.LETTERS_NUMBERS_AND_SPECIAL_CHARACTERS)
        binding.bicInputEditText.filters += RegexInputFilter(InputFilterType.LETTERS_AND_NUMBERS)
        binding.ibanInputEditText.filters += RegexInputFilter(InputFilterType.LETTERS_AND_NUMBERS)

        binding.ibanInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // formatIban edits the Editable in place, which re-enters this watcher. Typing the
                // fifth character of "ABCDE" inserts a space, the nested pass sends "ABCD E", and
                // this outer pass then sends "ABCD E" again.
                s?.let(::formatIban)
                // The text is copied on the main thread before the hop, because the Editable can
                // change before the background block runs. The controller receives the IBAN with
                // its spaces.
                val iban = s.toString()
                threadManager.runOnBackground { sepaFranceController.onIbanChanged(iban) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.nameInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Copied as a String here so the background call sees the name as it was at this
                // edit.
                val name = s.toString()
                threadManager.runOnBackground { sepaFranceController.onNameChanged(name) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The BIC watcher is held in a variable so it can be returned once it is registered.
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val bic = s.toString()
                threadManager.runOnBackground { sepaFranceController.onBicChanged(bic) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.bicInputEditText.addTextChangedListener(textWatcher)
        return textWatcher
    }

    private fun setUpHelpButtons() {
        binding.ibanHelpImageView.setOnClickListener { onIbanHelpClicked(it) }
        binding.bicHelpImageView.setOnClickListener { onBicHelpClicked(it) }
    }

    // Groups the IBAN in blocks of four characters separated by a space
    private fun formatIban(iban: Editable) {
        // Groups of four plus a space make multiples of five. Backspacing "ABCD E" leaves "ABCD "
        // (length 5, trailing space), and this drops the orphaned separator to give "ABCD".
        if (iban.isNotEmpty() && iban.length % 5 == 0 && iban[iban.length - 1] == ' ') {
            iban.delete(iban.length - 1, iban.length)
        }
        // After a deletion the length is no longer a multiple of five, so this branch is skipped.
        // On input, "ABCD EFGHI" (length 10) gets a space at index 9 and becomes "ABCD EFGH I".
        // Once the text splits into more than eight parts, no further space is added.
        if (iban.isNotEmpty() && iban.length % 5 == 0 && TextUtils.split(iban.toString(), " ").size <= 8) {
            iban.insert(iban.length - 1, " ")
        }
    }

    // Undoes the lock set by the click handlers. It touches views directly without runOnMain, so
    // it must be called on the main thread.
    fun resetButtons() {
        listOf(binding.activateKeyPassButton, binding.activateSmsButton, binding.validatePostButton).forEach { button ->
            button.isEnabled = true
            button.onReset()
        }
        setFieldsEnabled(true)
    }

    // Also writes views directly, so it must be called on the main thread. Each button is driven
    // by its own entry in the display model.
    fun updateButtons(displayModel: AddBeneficiaryValidationDisplayModel) {
        bindButton(binding.activateKeyPassButton, displayModel.strongAuthentication)
        bindButton(binding.activateSmsButton, displayModel.sms)
        bindButton(binding.validatePostButton, displayModel.mail)
    }

    private fun setFieldsEnabled(enabled: Boolean) {
        binding.nameInputEditText.isEnabled = enabled
        binding.ibanInputEditText.isEnabled = enabled
        // The BIC is disabled through its input layout, whereas name and IBAN are disabled on
        // their edit texts.
        binding.bicInputLayout.isEnabled = enabled
    }

    // Only VisibleWithLabel shows the button with its label. Any other ButtonVisibility sets GONE,
    // so the hidden button takes no space in the layout.
    private fun bindButton(button: LoadingButton, buttonDetails: ButtonVisibility) {
        if (buttonDetails is ButtonVisibility.VisibleWithLabel) {
            button.visibility = View.VISIBLE
            button.setText(buttonDetails.label)
        } else {
            button.visibility = View.GONE
        }
    }

    private fun setUpButtons() {
        binding.activateKeyPassButton.setOnClickListener { onKeyPassButtonClicked(it) }
        binding.activateSmsButton.setOnClickListener { onSmsButtonClicked(it) }
        binding.validatePostButton.setOnClickListener { onValidatePostClicked(it) }
    }

    // A null positive listener makes the OK button simply dismiss the dialog. Both help dialogs
    // are built on the click thread, which is the main thread.
    private fun onIbanHelpClicked(view: View) {
        AlertDialog.Builder(rootContext)
                .setTitle(R.string.beneficiaries_add_sepa_france_iban_help_title)
                .setMessage(R.string.beneficiaries_add_sepa_france_iban_help_message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    private fun onBicHelpClicked(view: View) {
        AlertDialog.Builder(rootContext)
                .setTitle(R.string.beneficiaries_add_sepa_france_bic_help_title)
                .setMessage(R.string.beneficiaries_add_sepa_france_bic_help_message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
    }

    // Each click handler marks its own button with onAction, disables the other two buttons and
    // all fields, and starts the facade call, so no second submission or edit can start until
    // resetButtons runs.
    private fun onKeyPassButtonClicked(view: View) {
        binding.activateKeyPassButton.onAction()
        binding.activateSmsButton.isEnabled = false
        binding.validatePostButton.isEnabled = false
        setFieldsEnabled(false)

        // The validation runs off the main thread. Any view updates that follow must come back
        // through the ConfigurationView callbacks or resetButtons.
        threadManager.runOnBackground { validationConfigurationController.validateStrongAuthentication() }
    }

    // Same locking pattern as the KeyPass click, with the SMS button as the active one.
    private fun onSmsButtonClicked(view: View) {
        binding.activateKeyPassButton.isEnabled = false
        binding.activateSmsButton.onAction()
        binding.validatePostButton.isEnabled = false
        setFieldsEnabled(false)
        threadManager.runOnBackground { validationConfigurationController.submitSms() }
    }

    // Same locking pattern as the KeyPass click, with the post button active and mail validation
    // started.
    private fun onValidatePostClicked(view: View) {
        binding.activateKeyPassButton.isEnabled = false
        binding.activateSmsButton.isEnabled = false
        binding.validatePostButton.onAction()
        setFieldsEnabled(false)
        threadManager.runOnBackground { validationConfigurationController.validateMail() }
    }
}
