/*
 * Runs the permanent-transfer step of the transfer form. It passes user edits to an injected
 * PermanentTransferConfigurationController and draws what the controller sends back through the
 * PermanentTransferConfigurationView callbacks. Controller calls go through
 * coroutineSwitcher.runOnBackground and view updates through runOnMain, so the callbacks can be
 * called from any thread. onViewCreated shows the loading child and starts controller.refresh().
 * hideLoader later attaches the input listeners and reveals the form. Choosing the unit transfer
 * type, or hitting an error, hands control back to the target fragment through showConfirmation.
 */
package net.norvemex.mescomptes.transfer.configuration.permanent

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.transfer.common.domain.PermanentTransferPeriodicity
import fr.lorveto.transfer.configuration.TransferConfigurationHolder
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteView as TransferConfigurationView
import fr.lorveto.transfer.configuration.parent.infrastructure.AmountTextWatcher
import fr.lorveto.transfer.configuration.parent.infrastructure.TransferConfigurationView as ParentTransferConfigurationView
import fr.lorveto.transfer.configuration.permanent.PermanentTransferConfigurationViewHolder
import fr.lorveto.transfer.configuration.permanent.infrastructure.PermanentTransferConfigurationController
import fr.lorveto.transfer.configuration.permanent.infrastructure.PermanentTransferConfigurationView
import fr.lorveto.transfer.configuration.permanent.infrastructure.PermanentTransferDateViewModel
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PermanentTransferConfigurationBinding
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.configuration.adapter.TransferTypeAdapter
import net.norvemex.mescomptes.transfer.configuration.adapter.TransferTypeItem
import net.norvemex.mescomptes.transfer.configuration.common.Refreshable

/**
 * Acts as the screen, as the controller's view (PermanentTransferConfigurationView) and as a
 * Refreshable that the parent can poke. The target fragment must implement both
 * TransferConfigurationView and ParentTransferConfigurationView, because the casts below throw
 * ClassCastException otherwise.
 */
class PermanentTransferConfigurationFragment : PasswordVerifyingActivity(), PermanentTransferConfigurationView,

    Refreshable {

    /**
     * Tied to this screen's lifecycle and used for every thread hop: runOnBackground for
     * controller work and runOnMain for touching views.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.forFragment(this)

    /**
     * Resolved on first access through requireContext(), so it is first read in onCreate, once a
     * context exists. Its result is nullable and is handled by the safe calls in onCreate.
     */
    private val component by lazy {
        ManagersProvider.create(requireContext()).getComponent(TransferComponent3::class.java)
    }
    /**
     * Assigned in onCreateView, and every other use of binding relies on that assignment having
     * happened.
     */
    private var binding: PermanentTransferConfigurationBinding by viewBinding()

    /**
     * Set only by inject in onCreate. If component or permanentConfiguration yields null, nothing
     * is injected and the first controller access throws UninitializedPropertyAccessException.
     */
    lateinit var controller: PermanentTransferConfigurationController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the permanent-configuration subcomponent from the target fragment and this view,
        // then injects controller before super.onCreate runs.
        component?.permanentConfiguration(
            TransferConfigurationHolder(targetFragment as TransferConfigurationView),
            PermanentTransferConfigurationViewHolder(this)
        )?.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Created only by showMinimumStartDate and showMinimumEndDate. Tapping a date field before
     * those calls makes show() throw UninitializedPropertyAccessException.
     */
    private lateinit var startDatePickerDialog: DatePickerDialog
    private lateinit var endDatePickerDialog: DatePickerDialog

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the caller attaches the returned root view.
        binding = PermanentTransferConfigurationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen reports the view again, both here and
        // through batchWrapper.
        trackScreen("Virements", "Virements/nouveau virement/etape 1 initialisation/type de virement")
        batchWrapper.trackScreen(BatchScreen.TRANSFER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added once for each view creation, separately from the controller-notifying amount
        // watcher that initListeners adds.
        binding.permanentTransferConfigurationAmountEditText.addTextChangedListener(AmountTextWatcher())

        // Offers both transfer types, each activated. Only a click on the unit entry triggers
        // anything (see the item click listener).
        val transferTypeAdapter = TransferTypeAdapter(requireContext())
        transferTypeAdapter.setItems(
            listOf(
                TransferTypeItem(
                    getString(R.string.transfer_step1_unit_transfer),
                    getString(R.string.transfer_step1_unit_transfer_description),
                    activated = true
                ),
                TransferTypeItem(
                    getString(R.string.transfer_step1_permanent_transfer),
                    getString(R.string.transfer_step1_permanent_transfer_description),
                    activated = true
                )
            )
        )
        binding.permanentTransferConfigurationTransferTypeAutoCompleteTextView.setAdapter(transferTypeAdapter)
        // Preselects the permanent entry because this screen is the permanent form.
        binding.permanentTransferConfigurationTransferTypeAutoCompleteTextView.setText(getString(R.string.transfer_step1_permanent_transfer))

        // If contentDescription is null, Kotlin's toString() yields the text "null".
        binding.permanentTransferConfigurationAmountEditText.setAccessibilityText(
            binding.permanentTransferConfigurationAmountEditText.contentDescription.toString()
        )

        val accessibilityReason =
            getString(
                R.string.transfer_step1_nb_max_characters_reason_accessibility_no_obligatory,
                "${binding.permanentTransferConfigurationReasonTextInputLayout.hint}",
                "${binding.permanentTransferConfigurationReasonTextInputLayout.counterMaxLength}"
            )
        binding.permanentTransferConfigurationReasonEditText.setAccessibilityText(accessibilityReason)

        // The label is built from the field's text at this moment and stays fixed. It does not
        // follow later showStartDate updates unless setAccessibilityText is called again. The end
        // date below works the same way.
        val accessibilityStartDate =
            getString(
                R.string.transfer_step1_configuration_date_accessibility,
                "${binding.permanentTransferConfigurationStartDateTextInputLayout.hint}",
                "${binding.permanentTransferConfigurationStartDateEditText.text}"
            )
        binding.permanentTransferConfigurationStartDateEditText.setAccessibilityText(accessibilityStartDate)

        val accessibilityEndDate =
            getString(
                R.string.transfer_step1_configuration_date_accessibility_no_obligatory,
                "${binding.permanentTransferConfigurationEndDateTextInputLayout.hint}",
                "${binding.permanentTransferConfigurationEndDateEditText.text}"
            )
        binding.permanentTransferConfigurationEndDateEditText.setAccessibilityText(accessibilityEndDate)

        val accessibilityTransferType =
            getString(
                R.string.transfer_step1_transfer_type_accessibility,
                "${binding.permanentTransferConfigurationTransferTypeTextInput.hint}",
                binding.permanentTransferConfigurationTransferTypeAutoCompleteTextView.text.toString()
            )
        binding.permanentTransferConfigurationTransferTypeAutoCompleteTextView.setAccessibilityText(accessibilityTransferType)


        // Child 1 is the loading view, and it stays visible until hideLoader switches to child 0.
        binding.viewFlipper.displayedChild = 1
        // The controller loads data off the main thread and reports back through the show*
        // callbacks.
        coroutineSwitcher.runOnBackground {
            controller.refresh()
        }
    }

    /**
     * Called from hideLoader, so user edits only reach the controller after loading ends. Each
     * call adds another set of text watchers on top of those already attached.
     */
    private fun initListeners(){
        binding.permanentTransferConfigurationAmountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Sends the whole current text on every change, not the delta.
            override fun afterTextChanged(s: Editable?) {
                coroutineSwitcher.runOnBackground {
                    controller.updateAmount(s.toString())
                }
            }
        })

        // The cast assumes the adapter holds TransferTypeItem, as set in onViewCreated.
        binding.permanentTransferConfigurationTransferTypeAutoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position) as TransferTypeItem
            val title = selectedItem.title
            val unitTransferTitle = getString(R.string.transfer_step1_unit_transfer)
            // Matching is done by display title, so it depends on the same string resource.
            // Choosing the permanent entry again does nothing.
            if (title == unitTransferTitle) {
                // Switches back to the loading child before handing over to the target's
                // confirmation view.
                binding.viewFlipper.displayedChild = 1
                (targetFragment as TransferConfigurationView).showConfirmation()
            }
        }

        binding.permanentTransferConfigurationStartDateEditText.setOnClickListener {
            startDatePickerDialog.show()
        }

        binding.permanentTransferConfigurationEndDateEditText.setOnClickListener {
            endDatePickerDialog.show()
        }

        binding.permanentTransferConfigurationReasonEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every keystroke sends the full reason text to the controller on a background
            // coroutine.
            override fun afterTextChanged(s: Editable?) {coroutineSwitcher.runOnBackground {
                controller.selectReason(s.toString())
            } }
        })

        // A second watcher on the same field, used only for accessibility.
        binding.permanentTransferConfigurationReasonEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Replaces the spoken text with a typed-character count. For example, typing "Rent"
            // makes s.length equal 4, which fills the string resource's argument.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    val accessibilityReason =
                        getString(
                            R.string.transfer_step1_reason_nb_characters_typed_accessibility,
                            s.length.toString()
                        )
                    binding.permanentTransferConfigurationReasonEditText.setAccessibilityText(accessibilityReason)
                    // Focus is requested and a focused event is sent so that screen readers
                    // re-announce the new count.
                    binding.permanentTransferConfigurationReasonEditText.requestFocus()
                    binding.permanentTransferConfigurationReasonEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /**
     * Builds a dialog opened on the view model's year, month and day, which cannot go before
     * minDateMillis. The picked date is passed to updateDate off the main thread.
     */
    private fun createDatePickerDialog(
        pickerViewModel: PermanentTransferDateViewModel,
        updateDate: (year: Int, month: Int, day: Int)->Unit
    ): DatePickerDialog {

        // The dialog passes Android's zero-based month, so picking March gives month 2, and
        // updateDate receives it unchanged.
        val onDateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                coroutineSwitcher.runOnBackground { updateDate.invoke(year, month, day) }
            }

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            onDateSetListener,
            pickerViewModel.year,
            pickerViewModel.month,
            pickerViewModel.dayOfMonth
        )

        // Dates earlier than minDateMillis cannot be picked.
        datePickerDialog.datePicker.minDate = pickerViewModel.minDateMillis

        return datePickerDialog
    }

    /**
     * Replaces any earlier delegate, so only the most recent text is kept.
     */
    private fun EditText.setAccessibilityText(text: String){
        this.accessibilityDelegate = AccessibilityTextDelegate(text)
    }

    /**
     * Keeps the view's default node info and overrides only its text with a fixed string.
     */
    private class AccessibilityTextDelegate(private val text: String): View.AccessibilityDelegate(){

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.text = text
        }
    }

    /**
     * Hides the end date and reason fields with GONE, so they take no layout space.
     */
    fun hideReasonAndEndDatePicker() {
        coroutineSwitcher.runOnMain{
            binding.permanentTransferConfigurationEndDateTextInputLayout.visibility = View.GONE
            binding.permanentTransferConfigurationReasonTextInputLayout.visibility = View.GONE
        }

    }

    /**
     * Once initListeners has run, setText fires the reason watchers, so the value also flows back
     * to controller.selectReason. The same holds for the amount field.
     */
    override fun showReason(reason: String) {
        coroutineSwitcher.runOnMain {
            binding.permanentTransferConfigurationReasonEditText.setText(reason)
        }
    }

    override fun showEndDate(endTransferDate: String) {
        coroutineSwitcher.runOnMain {
            binding.permanentTransferConfigurationEndDateEditText.setText(endTransferDate)
        }
    }

    override fun showStartDate(startTransferDate: String) {
        coroutineSwitcher.runOnMain {
            binding.permanentTransferConfigurationStartDateEditText.setText(startTransferDate)
        }
    }

    override fun showAmount(amount: String) {
        coroutineSwitcher.runOnMain {
            binding.permanentTransferConfigurationAmountEditText.setText(amount)
        }
    }

    /**
     * Only hides the parent's loading indicator. It neither reloads through the controller nor
     * hops to the main thread.
     */
    override fun refresh() {
        (targetFragment as ParentTransferConfigurationView).hideLoading()
    }

    override fun showPeriodicities(periodicityList: List<PermanentTransferPeriodicity>) {
        coroutineSwitcher.runOnMain{
            // map keeps the list order, so a dropdown position indexes periodicityList directly.
            val periodicityLabelList = periodicityList.map { it.label }
            val periodicityTransferAdapter =
                ArrayAdapter(requireContext(), R.layout.periodicity_dropdown_item, periodicityLabelList)

            // An empty list leaves the field untouched: no adapter, no preset text and no click
            // listener.
            if (periodicityList.isNotEmpty()) {
                periodicityTransferAdapter.setDropDownViewResource(R.layout.periodicity_dropdown_item)
                // Shows the first periodicity as the default, but the controller is only told
                // about a periodicity when the user clicks one.
                binding.permanentTransferConfigurationPeriodicityAutoCompleteTextView.setText(periodicityList[0].label)
                val accessibilityTransferType =
                    getString(
                        R.string.transfer_step1_transfer_type_accessibility,
                        "${binding.permanentTransferConfigurationPeriodicityTypeTextInput.hint}",
                        binding.permanentTransferConfigurationPeriodicityAutoCompleteTextView.text.toString()
                    )
                binding.permanentTransferConfigurationPeriodicityAutoCompleteTextView.setAccessibilityText(accessibilityTransferType)
                binding.permanentTransferConfigurationPeriodicityAutoCompleteTextView.setAdapter(periodicityTransferAdapter)
                // Replaces any previous listener, so each call binds clicks to the newest list.
                binding.permanentTransferConfigurationPeriodicityAutoCompleteTextView.setOnItemClickListener { _: AdapterView<*>, _, position, _ ->
                    coroutineSwitcher.runOnBackground {
                        controller.selectPeriodicity(periodicityList[position])
                    }
                }
            }
        }

    }

    override fun showLoader() {
        // Child 1 is the loading view, as set in onViewCreated.
        coroutineSwitcher.runOnMain { binding.viewFlipper.displayedChild = 1 }
    }

    /**
     * Attaches the listeners before revealing the form, on the main thread, because the listeners
     * touch views.
     */
    override fun hideLoader() {
        coroutineSwitcher.runOnMain {
            initListeners()
            binding.viewFlipper.displayedChild = 0
        }
    }

    /**
     * Hands back to the target's confirmation view first, then shows a dialog that can only be
     * closed with OK.
     */
    override fun showError(titleResId: Int, errorResId: Int) {
        coroutineSwitcher.runOnMain {
            (targetFragment as TransferConfigurationView).showConfirmation()
            AlertDialog.Builder(requireContext())
                .setTitle(titleResId)
                .setMessage(errorResId)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Rebuilds the end-date dialog on each call, replacing the previous one with the new minimum.
     */
    override fun showMinimumEndDate(viewModel: PermanentTransferDateViewModel) {
        coroutineSwitcher.runOnMain{
            endDatePickerDialog = createDatePickerDialog(
                viewModel,
                { year, month, day -> controller.onEndDateSelected(year, month, day) }
            )

            // The neutral button lets the user clear an optional end date instead of picking one.
            endDatePickerDialog.setButton(
                DatePickerDialog.BUTTON_NEUTRAL,
                getString(R.string.permanent_transfer_configuration_clear)) { _, _ ->
                coroutineSwitcher.runOnBackground {
                    controller.clearEndDate()
                }
            }
        }
    }

    /**
     * Shows the shared error dialog, then returns the target to its confirmation view.
     */
    override fun showGenericError() {
        coroutineSwitcher.runOnMain {
            showGenericErrorDialog()
            (targetFragment as TransferConfigurationView).showConfirmation()
        }
    }

    /**
     * Rebuilds the start-date dialog. Unlike the end date, it has no clear button.
     */
    override fun showMinimumStartDate(viewModel: PermanentTransferDateViewModel) {
        coroutineSwitcher.runOnMain {
            startDatePickerDialog = createDatePickerDialog(
                viewModel,
                { year, month, day -> controller.onStartDateSelected(year, month, day) }
            )
        }
    }

    companion object {
        /**
         * Creates an instance with no arguments, and the target fragment must be set by the
         * caller.
         */
        fun create() = PermanentTransferConfigurationFragment()
    }

}
