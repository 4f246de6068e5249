/*
 * Runs the screen for editing an existing beneficiary. It registers a scoped dependency component,
 * injects the controllers and asks the process controller to load the beneficiary. The returned
 * fields go into two lists: a main list, and a complementary list that shows up later. Edits flow
 * from adapter callbacks to the check or load controllers on a background coroutine, and the
 * controllers call back through the view interfaces, which switch to the main thread before
 * touching views. Validation can lead to a warning popup, a strong-authentication screen started
 * through an activity-result launcher, and then a confirmation screen; view-flipper child 1 shows
 * progress and child 0 shows the form.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.beneficiaries.errors.ErrorsViewHolder
import fr.lorveto.beneficiaries.errors.infrastructure.BeneficiaryFieldInputErrorDisplayModel
import fr.lorveto.beneficiaries.errors.infrastructure.ErrorsView
import fr.lorveto.beneficiaries.modification.LoadViewHolder
import fr.lorveto.beneficiaries.modification.ViewBundle
import fr.lorveto.beneficiaries.modification.infrastructure.check.DateCheckPresenter
import fr.lorveto.beneficiaries.modification.infrastructure.check.NameCheckView
import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationInteractorPresenter
import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationView
import fr.lorveto.beneficiaries.modification.infrastructure.load.LoadInteractorForwarder
import fr.lorveto.beneficiaries.modification.infrastructure.load.LoadView
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.FormField
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.PrepareView
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.ProcessLaunchForwarder
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationLaunchSource
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import java.util.Calendar
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.beneficiary.BeneficiaryModuleFactory
import net.norvemex.mescomptes.beneficiary.DaggerBeneficiaryModificationComponent
import net.norvemex.mescomptes.beneficiary.modification.confirmation.BeneficiaryConfirmationModificationActivity
import net.norvemex.mescomptes.beneficiary.modification.prepare.adapter.BeneficiaryModificationFieldAdapter
import net.norvemex.mescomptes.beneficiary.modification.prepare.dropdownlist.DropdownListActivity
import net.norvemex.mescomptes.databinding.ModificationBeneficiaryBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.keypassrewrite.KeypassRewriteBaseActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.transfer.TransferPagerFragment

/**
 * Implements five view interfaces so the injected presenters can drive it; because the controllers
 * run on background coroutines, the overrides that change views post that work through
 * coroutineSwitcher.runOnMain.
 */
class BeneficiaryPrepareModificationActivity : GreenActivity(), PrepareView, LoadView, NameCheckView,
    ConfirmationView, ErrorsView {

    /**
     * Both extra keys are private, so only these factories can set the beneficiary id and launch
     * source that onCreate reads.
     */
    companion object {
        private const val PARAM_BENEFICIARY_ID = "PARAM#822"
        private const val PARAM_LAUNCH_SOURCE = "PARAM#823"

        /**
         * Sets no launch-source extra, so launchSource resolves to Default for intents built here.
         */
        @JvmStatic
        fun createIntent(context: Context, beneficiaryId: String) = Intent(
            context,
            BeneficiaryPrepareModificationActivity::class.java
        ).apply {
            putExtra(PARAM_BENEFICIARY_ID, beneficiaryId)
        }

        /**
         * Adds InternationalTransfer as a Parcelable extra on top of the plain intent;
         * launchSource reads it back.
         */
        @JvmStatic
        fun createInternationalTransferIntent(context: Context, beneficiaryId: String) = createIntent(context, beneficiaryId).apply {
            putExtra(PARAM_LAUNCH_SOURCE, BeneficiaryModificationLaunchSource.InternationalTransfer)
        }
    }

    /**
     * Resolved lazily, on first access inside the background launchProcess call; API 33 and later
     * use the typed getter, while older versions use the untyped getter plus a safe cast, so a
     * value of another type becomes null.
     */
    private val launchSource: BeneficiaryModificationLaunchSource by lazy {
        val source = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(PARAM_LAUNCH_SOURCE, BeneficiaryModificationLaunchSource::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(PARAM_LAUNCH_SOURCE) as? BeneficiaryModificationLaunchSource
        }
        // A missing or mistyped extra falls back to Default.
        source ?: BeneficiaryModificationLaunchSource.Default
    }

    /**
     * These four fields are filled by the module's apply(this) in onCreate; reading one before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: ProcessLaunchForwarder
    @Inject
    lateinit var loadController: LoadInteractorForwarder
    @Inject
    lateinit var checkController: DateCheckPresenter
    @Inject
    lateinit var confirmController: ConfirmationInteractorPresenter

    /**
     * Built with the activity at construction; it runs controller calls in the background and view
     * updates on the main thread.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)

    /**
     * adapter holds the banking-information list and complementaryAdapter the complementary list.
     */
    private lateinit var adapter: BeneficiaryModificationFieldAdapter
    private lateinit var complementaryAdapter: BeneficiaryModificationFieldAdapter
    private lateinit var binding: ModificationBeneficiaryBinding
    private lateinit var strongAuthentication: ActivityResultLauncher<Intent>
    /**
     * Non-null only between a complementary date callback and showDatePicker reading it; null
     * routes the picked date to the main adapter.
     */
    private var datePickerAdapter: BeneficiaryModificationFieldAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the component must be registered before get() can return the factory, and
        // createPrepareModule(...).apply(this) injects the controller fields.
        val scopeManager = AppComponentHolder.component.scopeManager
        scopeManager.putComponent(
            BeneficiaryModuleFactory::class.java,
            DaggerBeneficiaryModificationComponent.builder().mainComponent(AppComponentHolder.component).build()
        )
        // ViewBundle receives this activity for all three of its view roles.
        scopeManager.get(BeneficiaryModuleFactory::class.java)
            .createPrepareModule(ViewBundle(this, this, this), LoadViewHolder(this), ErrorsViewHolder(this))
            .apply(this)
        super.onCreate(savedInstanceState)
        trackScreen("Virements", "Virements/beneficiaires/fiche detail beneficiaire/modification beneficiaire")
        // An intent without the id throws here, so callers must build it with createIntent or
        // createInternationalTransferIntent.
        val beneficiaryId = intent.getStringExtra(PARAM_BENEFICIARY_ID)
            ?: throw IllegalArgumentException("Beneficiary Id required")
        binding = ModificationBeneficiaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includeToolbar.toolbar.let {
            setupToolbar(it)
        }
        // Shows the progress child until showGroupedFields switches to the form.
        binding.viewFlipper.displayedChild = 1
        // The main adapter passes showDatePicker directly, so datePickerAdapter stays null and
        // picked dates land in this adapter.
        adapter = BeneficiaryModificationFieldAdapter(
            true,
            ::saveValueFromInputText,
            ::showDatePicker,
            ::selectValueFromDropdownList,
            ::showInformationDialog
        ).also {
            setupRecyclerView(it, binding.beneficiaryModificationBankingInformationRecyclerView)
        }
        // The date lambda sets datePickerAdapter first, so showDatePicker captures
        // complementaryAdapter as its target before clearing the field.
        complementaryAdapter = BeneficiaryModificationFieldAdapter(
            false,
            ::saveValueFromInputText,
            { calendarInput, inputIndexToSave ->
                datePickerAdapter = complementaryAdapter
                showDatePicker(calendarInput, inputIndexToSave)
            },
            ::selectValueFromDropdownList,
            ::showInformationDialog
        ).also {
            // The recycler view is nullable in the binding; when it is null, the complementary
            // adapter is never attached.
            binding.includeBeneficiaryComplementaryInformation.beneficiaryRecyclerView?.let { view ->
                setupRecyclerView(it, view)
            }
        }
        // A max of zero for view type 0 keeps rows of that type out of the recycled pool, so they
        // are not reused.
        binding.includeBeneficiaryComplementaryInformation.beneficiaryRecyclerView?.recycledViewPool?.setMaxRecycledViews(0, 0)
        // Label and container stay hidden until showFields makes them visible.
        binding.beneficiaryModificationComplementaryInformationLabel.isGone = true
        binding.includeBeneficiaryComplementaryInformation.container?.isGone = true
        setupClickListeners()
        // Registration happens in onCreate, which satisfies the rule that
        // registerForActivityResult is called before the activity starts.
        registerStrongAuthenticationLauncher()
        // Loading starts only after the views and adapters exist, because the controller answers
        // through showGroupedFields and the other view methods.
        coroutineSwitcher.runOnBackground {
            controller.launchProcess(beneficiaryId, launchSource)
        }
    }

    private fun showDatePicker(
        calendarInput: FormField.CalendarInput,
        inputIndexToSave: Int
    ) {
        // The picker opens on the current date. The chosen day goes to the check controller, which
        // formats it (the month zero-based, as the picker gives it).
        val today = org.threeten.bp.LocalDate.now()
        // The target is captured before the field is cleared, so a later pick from the main list
        // falls back to adapter.
        val targetAdapter = datePickerAdapter ?: adapter
        datePickerAdapter = null
        DatePickerDialog(
            this, { _, year, month, dayOfMonth ->
                coroutineSwitcher.runOnBackground {
                    // The check runs in the background first; only then is the adapter row at
                    // inputIndexToSave refreshed on the main thread with calendarInput.value.
                    checkController.setDate(calendarInput.label, inputIndexToSave, dayOfMonth, month, year)
                    coroutineSwitcher.runOnMain {
                        // The update targets the adapter of the list the date field belongs to.
                        targetAdapter.updateValue(calendarInput.value, inputIndexToSave)
                    }
                }
            },
            today.year,
            today.monthValue - 1, // DatePickerDialog months are zero-based
            today.dayOfMonth
        ).show()
    }

    /**
     * Releases the scoped component registered in onCreate; displayCancelProcess releases it too.
     */
    override fun onDestroy() {
        AppComponentHolder.component.scopeManager.disposeComponent(BeneficiaryModuleFactory::class.java)
        super.onDestroy()
    }

    /**
     * RESULT_OK continues the confirmation; any other result, a back press included, clears
     * pending state and returns home.
     */
    private fun registerStrongAuthenticationLauncher() {
        strongAuthentication =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    coroutineSwitcher.runOnBackground {
                        confirmController.onKeypassSuccess()
                    }
                } else {
                    coroutineSwitcher.runOnBackground {
                        confirmController.clearPending()
                        displayCancelProcess()
                    }
                }
            }
    }

    /**
     * Disposes the component and then opens the home screen on the transfer item with a bundle
     * built from null; this activity does not call finish here.
     */
    fun displayCancelProcess() {
        coroutineSwitcher.runOnMain {
            AppComponentHolder.component.scopeManager.disposeComponent(BeneficiaryModuleFactory::class.java)
            startActivity(
                loginFactory.getHomeIntentForItem(
                    this@BeneficiaryPrepareModificationActivity,
                    DrawerMenuItem.TRANSFER,
                    TransferPagerFragment.createBundle(null)
                )
            )
        }
    }

    /**
     * The transaction id goes to the strong-authentication screen, and the launcher registered in
     * onCreate handles its result.
     */
    override fun showTransaction(transactionId: String) {
        coroutineSwitcher.runOnMain {
            strongAuthentication.launch(
                KeypassRewriteBaseActivity.createIntent(
                    this@BeneficiaryPrepareModificationActivity,
                    transactionId
                )
            )
        }
    }

    private fun setupRecyclerView(
        adapter: BeneficiaryModificationFieldAdapter,
        recyclerView: RecyclerView
    ) {
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    /**
     * Validate starts the button spinner and delegates to checkController.onNext; the spinner
     * stops only in the error and warning paths below.
     */
    private fun setupClickListeners() {
        binding.beneficiaryModificationValidateButton.setOnClickListener {
            binding.beneficiaryModificationValidateButton.startLoading()
            coroutineSwitcher.runOnBackground {
                checkController.onNext()
            }
        }

        // Cancel asks for confirmation; the positive button finishes the activity without
        // notifying any controller.
        binding.beneficiaryModificationCancelButton.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(R.string.beneficiary_modification_cancel_label)
                .setMessage(R.string.beneficiary_modification_cancel_content)
                .setPositiveButton(R.string.beneficiaries_add_sepa_france_keypass_button_label) { _, _ ->
                    finish()
                }
                .setNegativeButton(R.string.beneficiaries_add_sepa_france_confirmation_popup_close) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * The name is set before the watcher is attached, so filling it in does not reach
     * FieldTextWatcher.
     */
    override fun showGroupedFields(name: String, displayModels: List<FormField>) {
        coroutineSwitcher.runOnMain {
            binding.includeModificationBeneficiaryInformation.beneficiaryEditText.setText(name)
            binding.includeModificationBeneficiaryInformation.beneficiaryEditText.addTextChangedListener(
                FieldTextWatcher(
                    this@BeneficiaryPrepareModificationActivity
                )
            )
            // Fills the main list and then flips from progress to the form.
            adapter.setItems(displayModels)
            binding.viewFlipper.displayedChild = 0
        }
    }

    /**
     * setValueAt writes to the complementary list, while showErrorAt writes the given value into
     * the main list at valueIndex.
     */
    override fun setValueAt(value: String, valueIndex: Int) {
        coroutineSwitcher.runOnMain {
            complementaryAdapter.updateValue(value, valueIndex)
        }
    }

    override fun showErrorAt(value: String, valueIndex: Int) {
        coroutineSwitcher.runOnMain {
            adapter.updateValue(value, valueIndex)
        }
    }

    /**
     * Reveals the complementary section hidden in onCreate and fills its list.
     */
    override fun showFields(displayModels: List<FormField>) {
        coroutineSwitcher.runOnMain {
            binding.beneficiaryModificationComplementaryInformationLabel.isVisible = true
            binding.includeBeneficiaryComplementaryInformation.container?.isVisible = true
            complementaryAdapter.setItems(displayModels)
        }
    }

    /**
     * Opens the same confirmation screen as showDone but does not clear pending confirmation
     * state.
     */
    fun displayConfirmation() {
        coroutineSwitcher.runOnMain {
            startActivity(BeneficiaryConfirmationModificationActivity.createIntent(this@BeneficiaryPrepareModificationActivity))
        }
    }

    /**
     * Takes string resource ids; the positive button switches to progress and calls confirm, and
     * the negative button stops the spinner and closes the dialog.
     */
    fun displayWarningPopup(
        errorTitle: Int,
        errorMessage: Int
    ) {
        coroutineSwitcher.runOnMain {
            binding.beneficiaryModificationValidateButton.stopLoading()
            AlertDialog.Builder(this@BeneficiaryPrepareModificationActivity)
                .setTitle(errorTitle)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.beneficiary_add_warning_ach_data_not_filled_button_positive) { _, _ ->
                    binding.viewFlipper.displayedChild = 1
                    coroutineSwitcher.runOnBackground {
                        confirmController.confirm()
                    }
                }
                .setNegativeButton(R.string.beneficiary_add_warning_ach_data_not_filled_button_negative) { dialog, _ ->
                    binding.beneficiaryModificationValidateButton.stopLoading()
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Asks before leaving with unsaved changes; the negative button has a null listener, so it
     * only dismisses the dialog.
     */
    override fun displayFieldsWereModified() {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@BeneficiaryPrepareModificationActivity)
                .setTitle(R.string.beneficiary_modification_cancel_label)
                .setMessage(R.string.beneficiary_modification_cancel_content)
                .setPositiveButton(R.string.beneficiaries_add_sepa_france_keypass_button_label) { _, _ ->
                    finish()
                }
                .setNegativeButton(R.string.beneficiaries_add_sepa_france_confirmation_popup_close, null)
                .show()
        }
    }

    /**
     * Passed to both adapters for field information tooltips; it has a single dismiss button.
     */
    private fun showInformationDialog(title: String, message: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.beneficiaries_international_tooltip_confirmation) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Only request 666 with RESULT_OK reloads: refresh runs, then checkController.onStart, both in
     * one background block; every other result goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            coroutineSwitcher.runOnBackground {
                loadController.refresh()
                checkController.onStart()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * showLoading and hideLoading only toggle whether the validate button is enabled; they do not
     * change the view flipper.
     */
    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            binding.beneficiaryModificationValidateButton.isEnabled = false
        }
    }

    /**
     * Shows the base class dialog, stops the spinner and returns to the form.
     */
    fun displayGeneralError() {
        coroutineSwitcher.runOnMain {
            super.showDialog()
            binding.beneficiaryModificationValidateButton.stopLoading()
            binding.viewFlipper.displayedChild = 0
        }
    }

    // The lower layer's calls with no step of their own above (prepare, confirmation and name
    // check views).
    override fun showProgress() {
        coroutineSwitcher.runOnMain { binding.viewFlipper.displayedChild = 1 }
    }

    override fun hideProgress() {
        coroutineSwitcher.runOnMain { binding.viewFlipper.displayedChild = 0 }
    }

    /**
     * Both of these overrides reuse hideProgress, so they show the form child.
     */
    override fun hideLoading5() = hideProgress()

    override fun showForm() = hideProgress()

    /**
     * Hides the soft keyboard for the root view's window token with no flags.
     */
    override fun hideKeyboard() {
        coroutineSwitcher.runOnMain {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }

    /**
     * Field errors reuse the warning popup, so accepting one still calls confirm.
     */
    override fun showFieldError(titleError: Int, contentError: Int) = displayWarningPopup(titleError, contentError)

    override fun showDatePicker() {
        // Each date field opens the picker itself, through showDatePicker(input, index).
    }

    /**
     * A non-cancelable dialog that only closes with its OK button.
     */
    private fun showFieldsErrorFallback() {
        AlertDialog.Builder(this)
            .setMessage(R.string.beneficiary_inputs_fields_error_fallback_message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Closes the screen directly when nothing changed, with no confirmation dialog.
     */
    override fun displayFieldsWereNotModified() {
        coroutineSwitcher.runOnMain {
            finish()
        }
    }

    /**
     * Shows the base class error dialog and puts the form back in an editable state.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            super.showErrorDialog(errorDisplayModel)
            binding.beneficiaryModificationValidateButton.stopLoading()
            binding.viewFlipper.displayedChild = 0
        }
    }

    /**
     * super is not called, so back never closes the screen here; checkController.onBack decides,
     * and the activity finishes only when a callback such as displayFieldsWereNotModified does so.
     */
    override fun onBackPressed() {
        coroutineSwitcher.runOnBackground {
            checkController.onBack()
        }
    }

    /**
     * Not cancelable; OK resets the form and then leaves for the home transfer screen via
     * displayCancelProcess.
     */
    override fun showErrorDialog4(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@BeneficiaryPrepareModificationActivity)
                .setMessage(errorDisplayModel.message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ ->
                    binding.beneficiaryModificationValidateButton.stopLoading()
                    binding.viewFlipper.displayedChild = 0
                    displayCancelProcess()
                }
                .show()
        }
    }

    override fun hideLoading() {
        coroutineSwitcher.runOnMain {
            binding.beneficiaryModificationValidateButton.isEnabled = true
        }
    }

    /**
     * clearPending starts on a background coroutine while the confirmation screen starts at once;
     * the start does not wait for it.
     */
    override fun showDone() {
        coroutineSwitcher.runOnMain {
            coroutineSwitcher.runOnBackground {
                confirmController.clearPending()
            }
            startActivity(BeneficiaryConfirmationModificationActivity.createIntent(this@BeneficiaryPrepareModificationActivity))
        }
    }

    /**
     * The form comes back only if the list is non-empty and every error matched a field. Two
     * errors where the second names an unknown field give the fallback dialog, and an empty list
     * also gives the fallback. none stops at the first unmatched error, so errors after it are not
     * applied.
     */
    override fun showFieldInputErrors(fieldsErrors: List<BeneficiaryFieldInputErrorDisplayModel>) {
        coroutineSwitcher.runOnMain {
            if (fieldsErrors.isNotEmpty() && fieldsErrors.none { errorModel ->
                !showErrorForField(errorModel)
            }
            ) {
                binding.viewFlipper.displayedChild = 0
            } else {
                showFieldsErrorFallback()
            }
        }
    }

    /**
     * The complementary adapter is asked only when the main adapter returns false, because ||
     * short-circuits.
     */
    private fun showErrorForField(errorModel: BeneficiaryFieldInputErrorDisplayModel) =
        adapter.setErrorForField(errorModel.fieldName, errorModel.errorMessage) || complementaryAdapter.setErrorForField(
            errorModel.fieldName,
            errorModel.errorMessage
        )

    /**
     * Shows the IBAN warning; nothing in this activity hides it again.
     */
    fun displayIbanWarning() {
        coroutineSwitcher.runOnMain {
            binding.ibanWarning.visibility = View.VISIBLE
        }
    }

    /**
     * Each text change is sent with its field label; the row index is not passed on.
     */
    private fun saveValueFromInputText(textInput: FormField.TextInput, value: String) {
        coroutineSwitcher.runOnBackground {
            checkController.showField(textInput.label, value)
        }
    }

    /**
     * Field state is handed to loadController before the dropdown list opens, and the list starts
     * only after showField returns.
     */
    private fun selectValueFromDropdownList(
        dropdownListInput: FormField.DropdownListInput,
        inputIndexToSave: Int,
        checked: Boolean
    ) {
        coroutineSwitcher.runOnBackground {
            loadController.showField(
                checked,
                inputIndexToSave,
                dropdownListInput.label,
                dropdownListInput.value,
                dropdownListInput.acceptedValues
            )
            coroutineSwitcher.runOnMain {
                // Request code 666: onActivityResult reloads the fields when the list returns OK.
                startActivityForResult(
                    DropdownListActivity.createIntent(this@BeneficiaryPrepareModificationActivity, dropdownListInput.toolbarTitle),
                    666
                )
            }
        }
    }
}
