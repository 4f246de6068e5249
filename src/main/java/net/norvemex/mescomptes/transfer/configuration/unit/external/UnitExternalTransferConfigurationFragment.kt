/*
 * Shows and edits a one-off transfer to an external beneficiary inside the transfer configuration
 * screen. onCreate asks the transfer component for an injector built from the target fragment's
 * two views and this screen. onViewCreated wires the fixed listeners and asks the presenter for
 * the form, and the presenter then answers through the ExternalTransferScreen methods. showState
 * fills every field, rebuilds the date dialog and only then adds the amount and reason watchers.
 */
package net.norvemex.mescomptes.transfer.configuration.unit.external

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.transfer.configuration.TransferConfigurationHolder
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteView
import fr.lorveto.transfer.configuration.parent.infrastructure.AmountTextWatcher
import fr.lorveto.transfer.configuration.parent.infrastructure.TransferConfigurationView
import fr.lorveto.transfer.configuration.unit.ParentTransferConfigurationHolder
import fr.lorveto.transfer.configuration.unit.external.UnitExternalViewHolder
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferCurrentState
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferDateViewModel
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferInputPresenter
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferScreen
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.databinding.TransferUnitExternalBinding
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.configuration.common.Refreshable
import net.norvemex.mescomptes.transfer.configuration.unit.external.currencychoice.UnitExternalTransferCurrencyChoiceActivity

/**
 * Form for a one-off transfer to an external beneficiary, embedded in the transfer configuration
 * screen (its target fragment). User input goes to the presenter through runOnBackground, and
 * ExternalTransferScreen callbacks touch the views only inside runOnMain.
 */
class UnitExternalTransferConfigurationFragment : PasswordVerifyingActivity(), Refreshable, ExternalTransferScreen {

    /**
     * Each trip to the presenter goes through runOnBackground, and each view update through
     * runOnMain, both tied to this lifecycle.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)

    /**
     * Null when the manager provider has no transfer component; onViewCreated then stops early.
     */
    private val viewModel: TransferComponent3? by lazy {
        // Lazy, so it is first read in onCreate, once a context is available; later reads reuse
        // that result, including a null one.
        ManagersProvider.create(requireContext()).getComponent(TransferComponent3::class.java)
    }
    private var binding: TransferUnitExternalBinding by viewBinding()

    // Set by UnitExternalTransferConfigurationInjector.
    lateinit var controller: ExternalTransferInputPresenter
    lateinit var featureFlipper: FeatureFlipper

    /**
     * Null until the first showState builds it, so a tap on the date field before then does
     * nothing.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Guards initListeners; it stays true for this instance.
     */
    private var listenersSet = false

    /**
     * When there is no component, the safe calls skip injection and controller stays unset.
     * onViewCreated then returns before anything calls it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Requires targetFragment (the configuration screen) to implement both views; attached
        // before super.onCreate, as the other embedded forms.
        viewModel?.externalConfiguration(
            TransferConfigurationHolder(targetFragment as TransferRouteView),
            ParentTransferConfigurationHolder(targetFragment as TransferConfigurationView),
            UnitExternalViewHolder(this)
        )?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before the root is returned, so onViewCreated and the main-thread
        // callbacks can read it.
        return TransferUnitExternalBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a component no listener is added and nothing is loaded, so the form stays as
        // inflated.
        if (viewModel == null) {
            return
        }
        // Added at once, unlike the amount watcher in initListeners, so it also acts while
        // showState writes the restored amount.
        binding.unitExternalTransferConfigurationAmountEditText.addTextChangedListener(AmountTextWatcher())
        binding.unitExternalTransferConfigurationDateEditText.setOnClickListener { datePickerDialog?.show() }
        // The icon and the currency field open the same choice screen.
        binding.currencyPickerImageView.setOnClickListener { openCurrencyChoice() }
        binding.unitExternalTransferConfigurationCurrencyEditText.setOnClickListener { openCurrencyChoice() }
        // Loads the selected beneficiary's form; the presenter answers through showState.
        coroutineSwitcher.runOnBackground { controller.onDismiss() }
    }

    private fun openCurrencyChoice() {
        startActivity(UnitExternalTransferCurrencyChoiceActivity.createIntent(requireContext()))
    }

    /**
     * Added once, after the first state is shown, so the restored values are not sent back as
     * edits.
     */
    private fun initListeners() {
        // The flag is set before the watchers are added, so a later showState does not stack a
        // second pair that would send each edit twice.
        if (listenersSet) return
        listenersSet = true
        // Each change sends the whole current text, not the changed part.
        binding.unitExternalTransferConfigurationAmountEditText.addTextChangedListener(afterChanged { amount ->
            coroutineSwitcher.runOnBackground { controller.onAmountChanged(amount) }
        })
        binding.unitExternalTransferConfigurationReasonEditText.addTextChangedListener(afterChanged { reason ->
            coroutineSwitcher.runOnBackground { controller.onReasonChanged(reason) }
        })
    }

    private fun afterChanged(onChanged: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // A null Editable reaches onChanged as the string "null".
        override fun afterTextChanged(s: Editable?) = onChanged(s.toString())
    }

    /**
     * A new dialog on each state replaces the previous one, starting on the view model's date. A
     * picked date goes to the presenter off the main thread.
     */
    private fun setDatePickerDialog(dateViewModel: ExternalTransferDateViewModel) = with(dateViewModel) {
        // DatePicker months are zero-based, as the view model's month.
        datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                coroutineSwitcher.runOnBackground { controller.onDateSelected(year, month, dayOfMonth) }
            },
            year,
            month,
            dayOfMonth
        ).apply {
            // Both bounds are epoch milliseconds, as DatePicker takes them; days outside them
            // cannot be picked.
            datePicker.minDate = minDate
            datePicker.maxDate = maxDate
        }
        // When disabled, the date field takes no clicks, so the dialog cannot open.
        binding.unitExternalTransferConfigurationDateEditText.isEnabled = isTransferDateEnabled
    }

    /**
     * Validation is run by the parent screen, not by this fragment.
     */
    override fun refresh() {
        (targetFragment as TransferConfigurationView).showLoading()
    }

    override fun hideLoader() {
        // Child 0 is the form.
        coroutineSwitcher.runOnMain { binding.viewFlipper.displayedChild = 0 }
    }

    override fun setNetworkErrorVisible(isErrorVisible: Boolean) {
        // An error hides the whole currency layout; for example, true gives GONE and false gives
        // VISIBLE.
        coroutineSwitcher.runOnMain { binding.unitExternalTransferConfigurationCurrencyLayout.visibility = if (isErrorVisible) View.GONE else View.VISIBLE }
    }

    override fun showCurrency(currency: String) {
        coroutineSwitcher.runOnMain { binding.unitExternalTransferConfigurationCurrencyEditText.setText(currency) }
    }

    override fun showDescription(description: String?, isFeatureDisabled: Boolean) {
        coroutineSwitcher.runOnMain {
            // A null description leaves no helper text under the transfer type.
            binding.unitExternalTransferConfigurationTransferTypeTextInput.helperText = description
            // The transfer type field is disabled exactly when isFeatureDisabled is true.
            binding.unitExternalTransferConfigurationTransferTypeAutoCompleteTextView.isEnabled = !isFeatureDisabled
        }
    }

    override fun showState(transfer: ExternalTransferCurrentState) {
        coroutineSwitcher.runOnMain {
            // On the first state these writes come before initListeners, so they are not sent to
            // the presenter. On later states the watchers exist, and each setText here sends its
            // value.
            binding.unitExternalTransferConfigurationAmountEditText.setText(transfer.amount)
            binding.unitExternalTransferConfigurationDateEditText.setText(transfer.transferDate)
            binding.unitExternalTransferConfigurationReasonEditText.setText(transfer.reason)
            binding.unitExternalTransferConfigurationCurrencyEditText.setText(transfer.currencyViewModel.code)
            binding.currencyPickerImageView.setImageResource(transfer.currencyViewModel.currencyDrawable)
            // Takes the state's value as a View visibility constant as it stands.
            binding.currencyPickerImageView.visibility = transfer.currencyPickerVisibility
            setDatePickerDialog(transfer.transferDateViewModel)
            // Runs after the writes above, so the first restored amount and reason are never sent
            // back.
            initListeners()
        }
    }

    override fun clearFields() {
        coroutineSwitcher.runOnMain {
            // Once the watchers are set, clearing sends an empty amount and an empty reason to the
            // presenter.
            binding.unitExternalTransferConfigurationAmountEditText.text = null
            binding.unitExternalTransferConfigurationReasonEditText.text = null
        }
    }

    override fun showTransferDate(transferDate: String) {
        coroutineSwitcher.runOnMain { binding.unitExternalTransferConfigurationDateEditText.setText(transferDate) }
    }

    companion object Factory {
        fun newInstance() = UnitExternalTransferConfigurationFragment()
    }
}
