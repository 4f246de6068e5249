/*
 * Hosts the international beneficiary form. It builds the flow's component, wires two field lists
 * and three validation buttons, then loads the validation configuration and the form in one
 * background step. User actions reach the controllers inside coroutineSwitcher.runOnBackground,
 * and the view-interface overrides post their UI work with runOnMain. Results from the country and
 * choice pickers, the key pass screen and the remote waiting screen either reload the picked
 * value, check strong authentication again or end the activity. The shared component stays in the
 * scope manager from onCreate until the activity finishes.
 */
package net.norvemex.mescomptes.beneficiary.international.information

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.appreview.ReviewPrompt
import fr.lorveto.beneficiaries.add.ConfirmationViewHolder
import fr.lorveto.beneficiaries.add.StrongAuthenticationViewHolder
import fr.lorveto.beneficiaries.add.ValidationViewsHolder
import fr.lorveto.beneficiaries.add.mail.infrastructure.MailConfirmationView
import fr.lorveto.beneficiaries.add.sms.infrastructure.SmsView
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationConfirmationView
import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationValidationView
import fr.lorveto.beneficiaries.configuration.BeneficiaryConfigurationPresenter
import fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryValidationDisplayModel
import fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryView
import fr.lorveto.beneficiaries.configuration.infrastructure.BeneficiaryValidationFacade
import fr.lorveto.beneficiaries.configuration.infrastructure.ButtonVisibility
import fr.lorveto.beneficiaries.errors.ErrorsViewHolder
import fr.lorveto.beneficiaries.errors.infrastructure.BeneficiaryFieldInputErrorDisplayModel
import fr.lorveto.beneficiaries.errors.infrastructure.ErrorsView
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField as AddInternationalBeneficiaryInformationFieldTypeDisplayModel
import fr.lorveto.beneficiaries.international.information.common.infrastruture.InformationGateway
import fr.lorveto.beneficiaries.international.information.init.GmtDataLabelProvider
import fr.lorveto.beneficiaries.international.information.init.infrastructure.InitInteractorProxy
import fr.lorveto.beneficiaries.international.information.init.infrastructure.InitView
import fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.SelectedListValueViewHolder
import fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.infrastucture.LoadSelectedListController
import fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.infrastucture.LoadSelectedListView
import fr.lorveto.beneficiaries.international.information.save.SaveViewHolder
import fr.lorveto.beneficiaries.international.information.save.infrastructure.SaveInformationPresenter
import fr.lorveto.beneficiaries.international.information.save.infrastructure.SaveInformationView
import fr.lorveto.beneficiaries.international.information.validation.ValidationPresenter
import fr.lorveto.beneficiaries.international.information.validation.infrastructure.ValidationController2
import fr.lorveto.beneficiaries.international.information.validation.infrastructure.ValidationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import java.util.Calendar
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.beneficiary.BeneficiaryComponent
import net.norvemex.mescomptes.beneficiary.BeneficiaryConfirmationActivity
import net.norvemex.mescomptes.beneficiary.international.InternationalBeneficiaryComponent
import net.norvemex.mescomptes.beneficiary.international.choices.AddInternationalBeneficiaryChoicesActivity
import net.norvemex.mescomptes.beneficiary.international.country.list.AddInternationalBeneficiarySelectAllCountriesActivity
import net.norvemex.mescomptes.beneficiary.international.information.adapter.InformationAdapter
import net.norvemex.mescomptes.beneficiary.waiting.AddBeneficiaryWaitingActivity
import net.norvemex.mescomptes.databinding.ActivityAddInternationalBeneficiaryInformationBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason
import fr.lorveto.transfer.shared.common.domain.ActivationChannel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.keypassrewrite.transaction.refusal.KeypassRewriteTransactionKoActivity
import net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication.KeypassGlobalErrorActivity
import net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication.KeypassTimeoutErrorActivity
import net.norvemex.mescomptes.transfer.beneficiary.activation.BeneficiaryCodeActivationActivity

/**
 * The international beneficiary form: the country's mandatory and optional fields (two lists), the
 * beneficiary's name, and the three ways to validate the new beneficiary (mail, SMS, key pass).
 * Each nested class wraps exactly one call on the activity it holds, so that call can be handed
 * around as a function value or a runnable without a lambda.
 */
class AddInternationalBeneficiaryInformationActivity : GreenActivity(), InitView, SaveInformationView,
    LoadSelectedListView, ValidationView, ErrorsView, AddBeneficiaryView, SmsView, MailConfirmationView,
    StrongAuthenticationValidationView, StrongAuthenticationConfirmationView {

    /**
     * Builds a plain explicit intent with no extras. The form takes all its state from the flow
     * component set up in onCreate.
     */
    companion object IntentFactory {
        fun createIntent(context: Context) = Intent(context, AddInternationalBeneficiaryInformationActivity::class.java)
    }

    // Set by the flow's component (AddInternationalBeneficiaryInformationInjector's fields)
    lateinit var initController: InitInteractorProxy
    /**
     * saveController receives every edit: name, text, toggle, country, choice and date.
     */
    lateinit var saveController: SaveInformationPresenter
    /**
     * loadController reads back the country or choice picked on the list screens, after their
     * RESULT_OK.
     */
    lateinit var loadController: LoadSelectedListController
    /**
     * In validateWith, validate() runs last, after the name is saved and a mode is selected.
     */
    lateinit var validationController: ValidationController2
    /**
     * Executed through DisplayWarningPopUpCoroutine once the optional-field check lets validation
     * go on.
     */
    lateinit var authenticationModeValidationController: InformationGateway
    /**
     * Used to load the configuration in onCreate, to check strong authentication after the key
     * pass screen and to submit the mail validation.
     */
    lateinit var controller: BeneficiaryValidationFacade
    /**
     * Launched only from showAddress, once the mail confirmation page is on screen.
     */
    lateinit var appReviewWrapper: ReviewPrompt

    /**
     * Inflated in onCreate. InitListenersCoroutine reads the name field through it, so it must
     * exist before any name save is built.
     */
    lateinit var binding: ActivityAddInternationalBeneficiaryInformationBinding
    /**
     * Registered in onCreate, since registerForActivityResult must be called before the activity
     * is started. SaveMandatoryCountryCoroutine launches it for both mandatory and optional
     * country fields.
     */
    lateinit var selectCountryAllLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectChoiceLauncher: ActivityResultLauncher<Intent>
    /**
     * Receives the result of the device key pass screen that showConfirmation starts.
     */
    private lateinit var keypassValidationLauncher: ActivityResultLauncher<Intent>

    /**
     * Created with this activity at construction, so it already exists when the adapters'
     * callbacks or onCreate first use it.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Both adapters share the text and toggle callbacks. The mandatory one selects countries and
     * choices and saves dates with updateDate; the optional one unselects them and saves dates
     * with updateDateAndNotify.
     */
    private val mandatoryAdapter = InformationAdapter(::saveText, ::saveToggleText, ::saveMandatoryCountry, ::saveMandatoryDate, ::saveMandatoryChoice)
    private val optionalAdapter = InformationAdapter(::saveText, ::saveToggleText, ::saveOptionalCountry, ::saveOptionalDate, ::saveOptionalChoice)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flow's component is kept in the scope manager so that the country and choice screens
        // opened from here share this form's in-memory selection; it is disposed when the form ends.
        val scopeManager = AppComponentHolder.component.scopeManager
        // The international component is taken from the enclosing beneficiary component and
        // registered under its own class, so the get on the next statement returns it.
        scopeManager.putComponent(
            InternationalBeneficiaryComponent::class.java,
            scopeManager.get(BeneficiaryComponent::class.java).internationalComponent()
        )
        // applyTo fills this activity's lateinit controllers, so it runs before super.onCreate and
        // before any listener, launcher callback or coroutine can read them. Each holder passed in
        // wraps this activity as the view its presenter reports to.
        scopeManager.get(InternationalBeneficiaryComponent::class.java)
            .createInformation(
                GmtDataLabelProvider(this),
                SaveViewHolder(this),
                ValidationPresenter(this),
                SelectedListValueViewHolder(this),
                BeneficiaryConfigurationPresenter(this),
                ValidationViewsHolder(this, this),
                ConfirmationViewHolder(this),
                ErrorsViewHolder(this),
                StrongAuthenticationViewHolder(this)
            )
            .applyTo(this)

        super.onCreate(savedInstanceState)

        binding = ActivityAddInternationalBeneficiaryInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.internationalBeneficiaryFormToolbar.toolbar)
        trackScreen("Virements", "Virements/beneficiaires/ajout de beneficiaire/formulaire etranger")

        // A country or choice picked on the list screens is read back from the shared selection.
        selectCountryAllLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) coroutineSwitcher.runOnBackground { InitLaunchersSixthCoroutine(this@AddInternationalBeneficiaryInformationActivity).run() }
        }
        // Device key pass result: OK checks strong authentication again, CANCELED shows the
        // refusal screen and ends the form, and RESULT_FIRST_USER just ends it. Any other code is
        // ignored and leaves the form as it is.
        keypassValidationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> coroutineSwitcher.runOnBackground { InitLaunchersOpenCoroutine(this@AddInternationalBeneficiaryInformationActivity).run() }
                Activity.RESULT_CANCELED -> {
                    // The refusal reason travels in KEY_KO_REASON; without one it is a cancellation.
                    @Suppress("DEPRECATION")
                    val reason = result.data?.getSerializableExtra("KEY_KO_REASON") as? TransactionKoReason ?: TransactionKoReason.CANCELED
                    // The refusal screen gets a fixed context key. finish() follows so back
                    // navigation does not return to this form.
                    startActivity(KeypassRewriteTransactionKoActivity.createIntent(this@AddInternationalBeneficiaryInformationActivity, reason, "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"))
                    finish()
                }
                Activity.RESULT_FIRST_USER -> finish()
            }
        }
        // Result of the choice list opened by focusField. Only RESULT_OK reloads the selected
        // choice, so backing out of the list changes nothing here.
        selectChoiceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) coroutineSwitcher.runOnBackground { InitLaunchersFifthCoroutine(this@AddInternationalBeneficiaryInformationActivity).run() }
        }

        // If the layout has no form include, neither list nor any validation button is wired, and
        // the later reads of binding.informationFormInclude do nothing.
        binding.informationFormInclude?.let { form ->
            form.mandatoryFields.mandatoryFieldsRecyclerView.layoutManager = LinearLayoutManager(this)
            form.mandatoryFields.mandatoryFieldsRecyclerView.adapter = mandatoryAdapter
            form.optionalFields.beneficiaryRecyclerView.layoutManager = LinearLayoutManager(this)
            form.optionalFields.beneficiaryRecyclerView.adapter = optionalAdapter
            // The name is saved when its field loses focus, not on each keystroke. The step is
            // built here on the main thread, so the text is read before the switch to the
            // background.
            form.nameEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val saveName = InitListenersCoroutine(this@AddInternationalBeneficiaryInformationActivity)
                    coroutineSwitcher.runOnBackground { saveName.run() }
                }
            }
            // First mode is mail, second SMS, third key pass (InitInteractor's order).
            form.validatePostButton.setOnClickListener { validateWith { initController.selectFirstAuthenticationMode() } }
            form.activateSmsButton.setOnClickListener { validateWith { initController.selectSecondAuthenticationMode() } }
            form.activateKeyPassButton.setOnClickListener { validateWith { initController.selectThirdAuthenticationMode() } }
        }
        // On the mail confirmation page the button only ends the form.
        binding.internationalBeneficiaryAddConfirmMailPostInclude.finishButton.setOnClickListener { finish() }
        // Opens the enrolment screen from the key-pass-not-enabled page; this activity stays
        // underneath.
        binding.keypassNotEnabledInclude.goToKeypassButton.setOnClickListener {
            startActivity(KeypassRewriteNotEnrolledActivity.buildIntent(this))
        }
        // Child 0 is the form. showAddress switches to child 1 and showSuccess to child 2; several
        // callbacks reset to 0.
        binding.mainViewFlipper.displayedChild = 0

        // Configuration first, then the form: loadConfiguration completes before loadInformation
        // starts, both in the same background block.
        coroutineSwitcher.runOnBackground {
            controller.loadConfiguration()
            DisplayValidationCoroutine(this@AddInternationalBeneficiaryInformationActivity).run()
        }
    }

    override fun onDestroy() {
        // isFinishing is false when the activity is destroyed for a configuration change, so the
        // shared component is disposed only when the form really ends.
        if (isFinishing) AppComponentHolder.component.scopeManager.disposeComponent(InternationalBeneficiaryComponent::class.java)
        super.onDestroy()
    }

    /**
     * Shared by all three validation buttons. The name is read on the main thread when the step is
     * built. Then, in order on the background, it is saved, the mode is picked and the form is
     * validated, so validate() sees the latest name and the chosen mode.
     */
    private fun validateWith(selectMode: () -> Unit) {
        val saveName = InitListenersCoroutine(this@AddInternationalBeneficiaryInformationActivity)
        coroutineSwitcher.runOnBackground {
            saveName.run()
            selectMode()
            validationController.validate()
        }
    }

    //region adapter callbacks

    private fun saveText(field: FormField.TextInputField, value: String) {
        // Every text edit is forwarded on the background with the same third argument.
        coroutineSwitcher.runOnBackground { saveController.onTextInputChanged(field, value, true) }
    }

    fun saveToggleText(field: FormField.ToggleField, value: String) {
        coroutineSwitcher.runOnBackground { saveController.onToggleChanged(field, value) }
    }

    /**
     * The mandatory country selection is saved first. Then the full country list opens on the main
     * thread, and its result comes back through selectCountryAllLauncher.
     */
    fun saveMandatoryCountry(field: FormField.CountryField, position: Int) {
        coroutineSwitcher.runOnBackground {
            saveController.selectCountry(field, position)
            coroutineSwitcher.runOnMain { SaveMandatoryCountryCoroutine(this@AddInternationalBeneficiaryInformationActivity).run() }
        }
    }

    /**
     * Same path as a mandatory country, except the field is unselected before the list opens.
     */
    fun saveOptionalCountry(field: FormField.CountryField, position: Int) {
        coroutineSwitcher.runOnBackground {
            saveController.unselectCountry(field, position)
            coroutineSwitcher.runOnMain { SaveMandatoryCountryCoroutine(this@AddInternationalBeneficiaryInformationActivity).run() }
        }
    }

    fun saveMandatoryChoice(field: FormField.ChoiceField, position: Int) {
        coroutineSwitcher.runOnBackground { saveController.selectChoice(field, position) }
    }

    /**
     * The optional list unselects where the mandatory list selects; both run on the background.
     */
    fun saveOptionalChoice(field: FormField.ChoiceField, position: Int) {
        coroutineSwitcher.runOnBackground { saveController.unselectChoice(field, position) }
    }

    fun saveMandatoryDate(field: FormField.CalendarField, position: Int) {
        // DatePickerDialog gives a zero-based month, hence month + 1. Picking the 14th of March
        // yields month 2 from the dialog and the call updateDate(field, position, 14, 3, year).
        pickDate { year, month, day -> saveController.updateDate(field, position, day, month + 1, year) }
    }

    fun saveOptionalDate(field: FormField.CalendarField, position: Int) {
        // Same conversion as the mandatory date, but saved with updateDateAndNotify.
        pickDate { year, month, day -> saveController.updateDateAndNotify(field, position, day, month + 1, year) }
    }

    private fun pickDate(onDate: (year: Int, month: Int, day: Int) -> Unit) {
        // The dialog opens on today's date from the default calendar. Only a confirmed date
        // reaches onDate, on the background; dismissing the dialog saves nothing.
        val today = Calendar.getInstance()
        DatePickerDialog(this@AddInternationalBeneficiaryInformationActivity, { _, year, month, day ->
            coroutineSwitcher.runOnBackground { onDate(year, month, day) }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    //endregion

    //region InitView

    override fun showMandatoryFields(mandatoryFields: List<FormField>) = coroutineSwitcher.runOnMain {
        mandatoryAdapter.addItems(mandatoryFields)
    }

    /**
     * Both presenters call it: the init one with the chosen country's label (before any field is
     * shown), the selected-list one with the identity document picked for the "iTypePiece" field.
     */
    override fun showLabel(label: String) = coroutineSwitcher.runOnMain {
        // Which of the two roles applies depends on whether the optional list already holds an
        // "iTypePiece" field. A negative index means it is absent, so the label fills the bank
        // country field instead.
        if (optionalAdapter.indexOfField("iTypePiece") >= 0) {
            optionalAdapter.loadSelectedValues(label)
        } else {
            binding.informationFormInclude?.bankCountryEditText?.setText(label)
        }
    }

    override fun showOptionalFields(optionalFields: List<FormField>) = coroutineSwitcher.runOnMain {
        optionalAdapter.addItems(optionalFields)
    }

    override fun showIbanAndAccountFields(ibanAndAccountFields: FormField.ToggleField) = coroutineSwitcher.runOnMain {
        // The IBAN/account toggle is added to the mandatory list as a single item.
        mandatoryAdapter.addItem(ibanAndAccountFields)
    }

    /**
     * Empties both lists; the show* callbacks then add new items through addItems or addItem.
     */
    override fun clearFields() = coroutineSwitcher.runOnMain {
        mandatoryAdapter.clear()
        optionalAdapter.clear()
    }

    override fun showMandatoryInformation(mandatoryInformation: List<FormField>) = coroutineSwitcher.runOnMain {
        mandatoryAdapter.addItems(mandatoryInformation)
    }

    //endregion

    //region SaveInformationView

    /**
     * The field's label becomes the choice list's title (its trailing "*" is dropped there).
     */
    override fun focusField(fieldName: String) = coroutineSwitcher.runOnMain {
        // Opens the choice list for the named field. Its RESULT_OK comes back to
        // selectChoiceLauncher, which reloads the picked value.
        selectChoiceLauncher.launch(AddInternationalBeneficiaryChoicesActivity.createIntent(this@AddInternationalBeneficiaryInformationActivity, fieldName))
    }

    override fun showCalendar(calendarField: FormField.CalendarField, questionIndex: Int) = coroutineSwitcher.runOnMain {
        // The mandatory list takes plain date updates and the optional list takes the notify
        // variant.
        mandatoryAdapter.updateDate(calendarField, questionIndex)
    }

    override fun showCalendarAndNotify(calendarField: FormField.CalendarField, questionIndex: Int) = coroutineSwitcher.runOnMain {
        optionalAdapter.updateDate(calendarField, questionIndex)
    }

    //endregion

    //region LoadSelectedListView

    override fun showSelectedChoice(choice: FormField.ChoiceField, position: Int) = coroutineSwitcher.runOnMain {
        // The mandatory adapter is updated at the given position. The optional counterparts below
        // write into the optional adapter instead.
        mandatoryAdapter.updateChoice(choice, position)
    }

    override fun showSelectedCountry(country: FormField.CountryField, position: Int) = coroutineSwitcher.runOnMain {
        mandatoryAdapter.updateCountry(country, position)
    }

    override fun showOptionalChoice(choice: FormField.ChoiceField, position: Int) = coroutineSwitcher.runOnMain {
        optionalAdapter.updateChoice(choice, position)
    }

    override fun showOptionalCountry(country: FormField.CountryField, position: Int) = coroutineSwitcher.runOnMain {
        optionalAdapter.updateCountry(country, position)
    }

    //endregion

    //region ValidationView

    /** No optional field is filled: the chosen validation goes on. */
    override fun hideErrors() = coroutineSwitcher.runOnMain {
        // The error layout is hidden and the authentication-mode step starts at once, without a
        // prompt.
        binding.internationalBeneficiaryErrorLayout.visibility = View.GONE
        coroutineSwitcher.runOnBackground { DisplayWarningPopUpCoroutine(this@AddInternationalBeneficiaryInformationActivity).run() }
    }

    /** Some optional fields are filled and others not: the validation goes on once confirmed. */
    override fun showValidState() = coroutineSwitcher.runOnMain {
        // OK starts the same authentication-mode step as hideErrors. Cancel only closes the dialog
        // and leaves the user on the form with nothing saved further.
        AlertDialog.Builder(this@AddInternationalBeneficiaryInformationActivity)
            .setMessage(R.string.beneficiaries_international_optional_fields_incomplete)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                coroutineSwitcher.runOnBackground { DisplayWarningPopUpCoroutine(this@AddInternationalBeneficiaryInformationActivity).run() }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The form is not complete yet: the three validation buttons stay disabled. */
    override fun showFieldError() = coroutineSwitcher.runOnMain { setValidationEnabled(false) }

    /**
     * Enables the three buttons again, the reverse of showFieldError.
     */
    override fun showHiddenFieldError() = coroutineSwitcher.runOnMain { setValidationEnabled(true) }

    /**
     * All three buttons change together. Without a form include nothing changes.
     */
    private fun setValidationEnabled(enabled: Boolean) {
        binding.informationFormInclude?.let {
            it.validatePostButton.isEnabled = enabled
            it.activateSmsButton.isEnabled = enabled
            it.activateKeyPassButton.isEnabled = enabled
        }
    }

    //endregion

    override fun showFieldInputErrors(errors: List<BeneficiaryFieldInputErrorDisplayModel>) = coroutineSwitcher.runOnMain {
        // Each error goes to the mandatory list first. Only when its setFieldError returns false
        // is the optional list tried, and that call's result is not checked.
        errors.forEach {
            if (!mandatoryAdapter.setFieldError(it.fieldName, it.errorMessage)) optionalAdapter.setFieldError(it.fieldName, it.errorMessage)
        }
    }

    //region AddBeneficiaryView, SmsView, MailConfirmationView, StrongAuthentication*View
    // (the same meanings as the SEPA France form, which these presenters drive too)

    /** The validation ways the configuration offers. */
    override fun showValidation(validation: AddBeneficiaryValidationDisplayModel) = coroutineSwitcher.runOnMain {
        // Each button follows its own entry: strongAuthentication drives the key pass button, mail
        // the post button and sms the SMS button.
        binding.informationFormInclude?.let {
            it.activateKeyPassButton.visibility = visibilityOf(validation.strongAuthentication)
            it.validatePostButton.visibility = visibilityOf(validation.mail)
            it.activateSmsButton.visibility = visibilityOf(validation.sms)
        }
        binding.mainViewFlipper.displayedChild = 0
    }

    /**
     * Only Hidden removes a button, with GONE so it takes no space. Any other ButtonVisibility
     * shows it.
     */
    private fun visibilityOf(button: ButtonVisibility) = if (button is ButtonVisibility.Hidden) View.GONE else View.VISIBLE

    /** The feature is not enabled for this customer. */
    override fun showDefaultError(error: ErrorDisplayModel) = showError(error)

    /**
     * Both error paths return to the form child before the dialog, so the dialog never sits over
     * the mail or key pass pages.
     */
    override fun showError(error: ErrorDisplayModel) = coroutineSwitcher.runOnMain {
        binding.mainViewFlipper.displayedChild = 0
        showErrorDialog(error)
    }

    /** Strong authentication is required but the key pass is not activated on this device. */
    override fun showSuccess() = coroutineSwitcher.runOnMain {
        binding.mainViewFlipper.displayedChild = 2
    }

    /** The new beneficiary is activated with a code received by SMS. */
    override fun showBeneficiary(beneficiaryId: String) = coroutineSwitcher.runOnMain {
        // finish() follows, so the SMS code screen replaces the form in the back stack.
        startActivity(BeneficiaryCodeActivationActivity.createIntent(this@AddInternationalBeneficiaryInformationActivity, beneficiaryId, ActivationChannel.TextMessage))
        finish()
    }

    /** General error. */
    override fun dismiss() = coroutineSwitcher.runOnMain {
        // Back to the form, then the dialog.
        binding.mainViewFlipper.displayedChild = 0
        showDialog()
    }

    /** Asks to confirm the code sent by mail to the address shown. */
    override fun showConfirmationPopup(message: String) = coroutineSwitcher.runOnMain {
        // The popup is tracked before it shows. OK submits the mail validation on the background,
        // and Cancel flips back to the form.
        trackScreen("Virements", "Virements/beneficiaires/activation de beneficiaire/popup demande de code par courrier")
        AlertDialog.Builder(this@AddInternationalBeneficiaryInformationActivity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                coroutineSwitcher.runOnBackground { DisplayMailValidationCoroutine(this@AddInternationalBeneficiaryInformationActivity).run() }
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> binding.mainViewFlipper.displayedChild = 0 }
            .show()
    }

    /** The mail confirmation page. */
    override fun showAddress(address: String) = coroutineSwitcher.runOnMain {
        binding.internationalBeneficiaryAddConfirmMailPostInclude.addressView.text = address
        binding.mainViewFlipper.displayedChild = 1
        // The review prompt opens over the mail page just shown.
        appReviewWrapper.launch(this@AddInternationalBeneficiaryInformationActivity)
    }

    /** The key pass (new version) is not enrolled. */
    override fun showNotActivated() = coroutineSwitcher.runOnMain {
        // The dialog cannot be cancelled, so it closes only through OK, which opens the enrolment
        // screen over this form.
        AlertDialog.Builder(this@AddInternationalBeneficiaryInformationActivity)
            .setMessage(R.string.keypass_not_accessible)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                startActivity(KeypassRewriteNotEnrolledActivity.buildIntent(this@AddInternationalBeneficiaryInformationActivity))
            }.show()
    }

    /** The old key pass is not activated. */
    override fun showOldNotActivated() = coroutineSwitcher.runOnMain {
        // Same dialog as showNotActivated, but OK opens the old key pass home screen.
        AlertDialog.Builder(this@AddInternationalBeneficiaryInformationActivity)
            .setMessage(R.string.keypass_not_accessible)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                startActivity(KeyPassFragmentActivity.newHomeIntent(this@AddInternationalBeneficiaryInformationActivity))
            }.show()
    }

    /** The operation is validated with the key pass of another device: the waiting screen. */
    override fun showActivateOnOtherDevice() = coroutineSwitcher.runOnMain {
        // Request code 2939 sends the waiting screen's result to onActivityResult below.
        startActivityForResult(AddBeneficiaryWaitingActivity.createDefaultIntent(this@AddInternationalBeneficiaryInformationActivity), 2939)
    }

    /** The operation is validated with this device's key pass. */
    override fun showConfirmation(transactionId: String) = coroutineSwitcher.runOnMain {
        // The key pass screen is asked not to show its own confirmation screen. On RESULT_OK,
        // strong authentication is checked again through InitLaunchersOpenCoroutine.
        keypassValidationLauncher.launch(KeypassRewriteBaseActivity.newIntent(this@AddInternationalBeneficiaryInformationActivity, transactionId, displayConfirmationScreen = false))
    }

    override fun displayConfirmation(flag: Boolean) = coroutineSwitcher.runOnMain {
        // Tracks the confirmation, opens its screen and ends the form, so back navigation does not
        // return here.
        trackScreen("Virements", "Virements/beneficiaires/ajout de beneficiaire/confirmation ajout de beneficiaire")
        startActivity(BeneficiaryConfirmationActivity.createIntent(this@AddInternationalBeneficiaryInformationActivity))
        finish()
    }

    // 867: key pass error screens, 2939: remote validation waiting screen (its result codes: 100
    // success, 3654 waiting/refusal/cancel, 400 timeout, 500 connection error)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 867 (either error screen) always ends the form. For 2939, only 500 and 400 open an error
        // screen, each started with 867 so that closing it ends the form; any other code, success
        // included, ends the form at once. Other request codes go to the superclass.
        when (requestCode) {
            867 -> finish()
            2939 -> when (resultCode) {
                500 -> startActivityForResult(KeypassGlobalErrorActivity.createIntent(this), 867)
                400 -> startActivityForResult(KeypassTimeoutErrorActivity.createIntent(this), 867)
                else -> finish()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    //endregion

    private class SaveMandatoryDateFunction(private val activity: AddInternationalBeneficiaryInformationActivity) :
        (AddInternationalBeneficiaryInformationFieldTypeDisplayModel.CalendarField, Int) -> Unit {
        /**
         * Forwards the field and position unchanged.
         */
        override fun invoke(calendarField: AddInternationalBeneficiaryInformationFieldTypeDisplayModel.CalendarField, position: Int) {
            activity.saveMandatoryDate(calendarField, position)
        }
    }

    private class SaveMandatoryChoiceFunction(private val activity: AddInternationalBeneficiaryInformationActivity) :
        (AddInternationalBeneficiaryInformationFieldTypeDisplayModel.ChoiceField, Int) -> Unit {
        override fun invoke(choice: AddInternationalBeneficiaryInformationFieldTypeDisplayModel.ChoiceField, position: Int) {
            activity.saveMandatoryChoice(choice, position)
        }
    }

    private class SaveOptionalCountryFunction(private val activity: AddInternationalBeneficiaryInformationActivity) :
        (AddInternationalBeneficiaryInformationFieldTypeDisplayModel.CountryField, Int) -> Unit {
        override fun invoke(countryField: AddInternationalBeneficiaryInformationFieldTypeDisplayModel.CountryField, position: Int) {
            activity.saveOptionalCountry(countryField, position)
        }
    }

    private class SaveOptionalDateFunction(private val activity: AddInternationalBeneficiaryInformationActivity) :
        (AddInternationalBeneficiaryInformationFieldTypeDisplayModel.CalendarField, Int) -> Unit {
        override fun invoke(calendarField: AddInternationalBeneficiaryInformationFieldTypeDisplayModel.CalendarField, position: Int) {
            activity.saveOptionalDate(calendarField, position)
        }
    }

    /**
     * Started from onCreate right after the configuration load, in the same background block.
     */
    private class DisplayValidationCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        fun run() {
            activity.initController.loadInformation()
        }
    }

    /**
     * Started at once by hideErrors, and by showValidState only after OK.
     */
    private class DisplayWarningPopUpCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        fun run() {
            activity.authenticationModeValidationController.execute()
        }
    }

    /**
     * Started when the device key pass screen returns RESULT_OK.
     */
    private class InitLaunchersOpenCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        fun run() {
            activity.controller.checkStrongAuthentication()
        }
    }

    /**
     * Started when the choice list returns RESULT_OK.
     */
    private class InitLaunchersFifthCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        fun run() {
            activity.loadController.loadSelectedChoice()
        }
    }

    /**
     * Started when the full country list returns RESULT_OK.
     */
    private class InitLaunchersSixthCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        fun run() {
            activity.loadController.loadSelectedCountry()
        }
    }

    /**
     * Built on the main thread by the focus listener and by validateWith, then run on the
     * background.
     */
    private class InitListenersCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        // Read when the step is created on the main thread.
        // A missing form include or field is passed on as the text "null"
        private val name = "${activity.binding.informationFormInclude?.nameEditText?.text}"

        /**
         * Saves the text captured at construction, even if the field has changed since.
         */
        fun run() {
            activity.saveController.onNameChanged(name = name)
        }
    }

    /**
     * Run on the main thread after a country is selected or unselected.
     */
    private class SaveMandatoryCountryCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        fun run() {
            activity.selectCountryAllLauncher.launch(AddInternationalBeneficiarySelectAllCountriesActivity.createIntent(
                activity
            ))
        }
    }

    /**
     * Started by OK on the mail confirmation popup.
     */
    private class DisplayMailValidationCoroutine(private val activity: AddInternationalBeneficiaryInformationActivity) {
        fun run() {
            activity.controller.submitMail()
        }
    }
}
