/*
 * Drives the input form for a one-off internal transfer and relays its edits to a presenter. On
 * creation it has the transfer component build the internal configuration from the target view,
 * cast to two view interfaces, and from itself. On view creation it starts the presenter on a
 * background coroutine. The presenter answers through the InternalTransferView callbacks, which
 * switch to the main thread to fill fields, build the date picker and wire listeners. Amount,
 * reason and date edits go back to the presenter on the background. A transfer-type dropdown can
 * switch to a permanent transfer by flipping the ViewFlipper and asking the target view for its
 * summary.
 */
package net.norvemex.mescomptes.transfer.configuration.unit.internal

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
import android.widget.DatePicker
import android.widget.EditText

import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.transfer.configuration.TransferConfigurationHolder
import fr.lorveto.transfer.configuration.infrastructure.TransferRouteView as TransferConfigurationView
import fr.lorveto.transfer.configuration.parent.infrastructure.AmountTextWatcher
import fr.lorveto.transfer.configuration.parent.infrastructure.TransferConfigurationView as ParentTransferConfigurationView
import fr.lorveto.transfer.configuration.unit.ParentTransferConfigurationHolder
import fr.lorveto.transfer.configuration.unit.internal.InternalTransferViewHolder
import fr.lorveto.transfer.configuration.unit.internal.infrastructure.InternalTransferCurrentState
import fr.lorveto.transfer.configuration.unit.internal.infrastructure.InternalTransferDateViewModel
import fr.lorveto.transfer.configuration.unit.internal.infrastructure.InternalTransferInputPresenter
import fr.lorveto.transfer.configuration.unit.internal.infrastructure.InternalTransferView

import javax.inject.Inject

import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FragmentTransferUnitInternalBinding
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.configuration.adapter.TransferTypeAdapter
import net.norvemex.mescomptes.transfer.configuration.adapter.TransferTypeItem
import net.norvemex.mescomptes.transfer.configuration.common.Refreshable

class UnitInternalTransferConfigurationFragment : PasswordVerifyingActivity(), Refreshable, InternalTransferView {

    /**
     * Tied to this screen's lifecycle. Presenter calls go through runOnBackground, and writes to
     * views go through runOnMain.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)
    /**
     * Looked up once, on first access. When it is null, onCreate skips the configuration call and
     * onViewCreated returns before any presenter work.
     */
    private val viewModel: TransferComponent3? by lazy {
        ManagersProvider.create(requireContext()).getComponent(TransferComponent3::class.java)
    }
    private var binding: FragmentTransferUnitInternalBinding by viewBinding()

    @Inject
    lateinit var controller: InternalTransferInputPresenter

    @Inject
    lateinit var featureFlipper: FeatureFlipper

    /**
     * Built only by setDatePickerDialog, which runs from showCurrentState. A date click before
     * that hits an uninitialized lateinit property and throws.
     */
    private lateinit var datePickerDialog: DatePickerDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // The target must implement both the route view and the parent configuration view, or
        // these casts throw. The configuration is attached before super.onCreate runs.
        viewModel?.internalConfiguration(
            TransferConfigurationHolder(targetFragment as TransferConfigurationView),
            ParentTransferConfigurationHolder(targetFragment as ParentTransferConfigurationView),
            InternalTransferViewHolder(this)
        )?.attachUnit(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTransferUnitInternalBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the component there is nothing to drive the form, so no watcher, accessibility
        // text or presenter start is set up.
        if (viewModel == null) {
            return
        }

        binding.amountEditText.addTextChangedListener(AmountTextWatcher())
        // The spoken text for the amount reuses the content description set on the field itself.
        setAccessibilityDescription(
            binding.amountEditText,
            binding.amountEditText.contentDescription.toString(),
        )

        // Combines the reason field's hint with its counter limit, so a hint "Reason" and a limit
        // of 140 fill the two placeholders of the string with "Reason" and "140".
        setAccessibilityDescription(
            binding.reasonEditText,
            getString(
                R.string.transfer_step1_nb_max_characters_reason_accessibility_obligatory,
                binding.reasonLayout.hint.toString(),
                binding.reasonLayout.counterMaxLength.toString()
            )
        )

        // Field listeners are not attached here. They are wired by initListeners once the
        // presenter pushes the current state.
        coroutineSwitcher.runOnBackground { controller.onStart() }
    }

    /**
     * Called from showCurrentState after the fields are filled. On the first call, the initial
     * setText values therefore reach no watcher and are not sent back to the presenter as user
     * edits.
     */
    private fun initListeners() {
        with(binding) {

            amountEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The text is read on the main thread before the switch, because the Editable
                    // may change while the background task runs.
                    val amountText = s.toString()
                    coroutineSwitcher.runOnBackground { controller.onAmountChanged(amountText) }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })

            reasonEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The value is captured here for the same reason as the amount text above.
                    val reasonText = s.toString()
                    coroutineSwitcher.runOnBackground { controller.onReasonChanged(reasonText) }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            // Opening the dialog relies on datePickerDialog, which showCurrentState has already
            // built by the time this runs.
            dateEditText.setOnClickListener(::onDateFieldClick)

            reasonEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Each keystroke replaces the spoken text with the current length, so
                        // typing "abc" announces "3". Requesting focus and sending a focus event
                        // then makes a screen reader read the new description.
                        if (charSequence != null) {
                            val charCount: Int = charSequence.length
                            setAccessibilityDescription(
                                reasonEditText,
                                getString(
                                    R.string.transfer_step1_reason_nb_characters_typed_accessibility,
                                    charCount.toString(),
                                )
                            )

                            reasonEditText.requestFocus()
                            reasonEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    }

                    override fun afterTextChanged(editable: Editable?) {}
                }
            )

            dateEditText.setOnClickListener(::onDateButtonClick)

            reasonEditText.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        val charCount: Int = s.length
                        setAccessibilityDescription(
                            reasonEditText,
                            getString(
                                R.string.transfer_step1_reason_nb_characters_typed_accessibility,
                                charCount.toString(),
                            )
                        )

                        reasonEditText.requestFocus()
                        reasonEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}

            })
        }
    }

    /**
     * Sets a new delegate and drops any earlier one, so the most recent call decides what is
     * spoken. Only the accessibility node's text changes; the visible text stays as it is.
     */
    private fun setAccessibilityDescription(
        editText: EditText,
        accessibilityText: String
    ) {
        editText.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.text = accessibilityText
            }
        }
    }

    /**
     * Inside with, year, month, dayOfMonth, minDate and maxDate come from the date view model.
     * DatePickerDialog expects a zero-based month, so January is 0.
     */
    private fun setDatePickerDialog(transferDateViewModel: InternalTransferDateViewModel) =
        with(transferDateViewModel) {
            datePickerDialog = DatePickerDialog(
                requireContext(),
                { datePicker, year, month, dayOfMonth ->
                    onDateSet(
                        datePicker,
                        year,
                        month,
                        dayOfMonth
                    )
                },
                year,
                month,
                dayOfMonth,
            )

            // DatePicker takes the bounds as epoch milliseconds, which keeps days outside the
            // range from being picked.
            datePickerDialog.datePicker.minDate = minDate
            datePickerDialog.datePicker.maxDate = maxDate
        }

    private fun onDateFieldClick(view: View) {
        datePickerDialog.show()
    }

    private fun onDateButtonClick(view: View) {
        datePickerDialog.show()
    }

    /**
     * The month is passed on unchanged from DatePicker, so it is still zero-based when the
     * presenter gets it.
     */
    private fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        coroutineSwitcher.runOnBackground { controller.onDateSelected(year, month, dayOfMonth) }
    }

    /**
     * Loading is shown by the parent configuration view, not by this form.
     */
    override fun refresh() {
        (targetFragment as ParentTransferConfigurationView).showLoading()
    }

    override fun hideLoader() {
        // Child 0 is the form. Child 1 is shown when a permanent transfer is chosen.
        coroutineSwitcher.runOnMain { binding.viewFlipper.displayedChild = 0 }
    }

    /**
     * The steps run in order: fill the fields, build the date dialog, describe the date field
     * using its new text, and attach listeners last.
     */
    override fun showCurrentState(viewModel: InternalTransferCurrentState) {
        coroutineSwitcher.runOnMain {
            binding.amountEditText.setText(viewModel.amount)
            binding.dateEditText.setText(viewModel.transferDate)
            binding.reasonEditText.setText(viewModel.reason)
            setDatePickerDialog(viewModel.transferDateViewModel)

            setAccessibilityDescription(
                binding.dateEditText,
                getString(
                    R.string.transfer_step1_configuration_date_accessibility,
                    binding.dateEditText.text.toString(),
                    binding.dateLayout.hint.toString()
                )
            )
            initListeners()
        }
    }

    /**
     * A non-null permanentDescription becomes the permanent item's text and deactivates that item.
     * A null one falls back to the default description and leaves the item activated. For example,
     * passing null gives an activated permanent item with the stock text.
     */
    override fun showPermanentDescription(
        permanentDescription: String?,
        isFeatureDisabled: Boolean
    ) {
        coroutineSwitcher.runOnMain {
            val permanentTransferLabel =
                permanentDescription ?: getString(R.string.transfer_step1_permanent_transfer_description)

            binding.transferTypeAutoCompleteTextView.setAdapter(
                TransferTypeAdapter(requireContext()).apply {
                    setItems(listOf(
                        TransferTypeItem(
                            title = getString(R.string.transfer_step1_unit_transfer),
                            description = getString(R.string.transfer_step1_unit_transfer_description),
                            activated = true
                        ),
                        TransferTypeItem(
                            title = getString(R.string.transfer_step1_permanent_transfer),
                            description = permanentTransferLabel,
                            activated = (permanentDescription == null)
                        )
                    ))
                }
            )
            // The displayed selection always starts on the unit transfer item.
            binding.transferTypeAutoCompleteTextView.setText(getString(R.string.transfer_step1_unit_transfer))
            // isFeatureDisabled is bound into the listener here, so later selections use the value
            // from this call.
            binding.transferTypeAutoCompleteTextView.onItemClickListener =
                buildItemClickListener(isFeatureDisabled)
            binding.transferTypeInputLayout.setVisibilityOr(true)
            // The spoken type is built from the layout hint and the item text just set.
            setAccessibilityDescription(
                binding.transferTypeAutoCompleteTextView,
                getString(
                    R.string.transfer_step1_transfer_type_accessibility,
                    binding.transferTypeInputLayout.hint.toString(),
                    binding.transferTypeAutoCompleteTextView.text.toString()
                )
            )
        }
    }

    /**
     * The date's accessibility text includes the date itself, so it is rebuilt each time the text
     * changes.
     */
    override fun showTransferDateText(transferDate: String) {
        coroutineSwitcher.runOnMain {
            binding.dateEditText.setText(transferDate)
            setAccessibilityDescription(
                binding.dateEditText,
                getString(
                    R.string.transfer_step1_configuration_date_accessibility,
                    binding.dateEditText.text.toString(),
                    binding.dateLayout.hint.toString()
                )
            )
        }
    }

    /**
     * Wraps onTransferTypeSelected so the flag travels with each click.
     */
    private fun buildItemClickListener(isFeatureDisabled: Boolean): AdapterView.OnItemClickListener =
        AdapterView.OnItemClickListener { adapterView, view, position, id ->
            onTransferTypeSelected(isFeatureDisabled, adapterView, view, position, id)
        }

    private fun onTransferTypeSelected(
        isFeatureDisabled: Boolean,
        adapterView: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Items are identified by comparing their localized title with the string resource used to
        // build them in showPermanentDescription, so both must use the same resource.
        val selectedItem = adapterView.getItemAtPosition(position) as TransferTypeItem
        if (selectedItem.title == getString(R.string.transfer_step1_permanent_transfer)) {
            trackEvent("Type de virement - permanent")
            // When the feature is disabled, an info dialog is shown and the field reverts to the
            // unit transfer label. Otherwise the form flips to child 1 and the route view shows
            // its summary.
            if (isFeatureDisabled) {
                showInfoDialog()
                binding.transferTypeAutoCompleteTextView.setText(getString(R.string.transfer_step1_unit_transfer))
            } else {
                binding.viewFlipper.displayedChild = 1
                (targetFragment as TransferConfigurationView).showSummary()
            }
        } else {
            // Picking the unit item only records the event and resets the label, because this form
            // is already the unit transfer form.
            trackEvent("Type de virement - unitaire")
            binding.transferTypeAutoCompleteTextView.setText(getString(R.string.transfer_step1_unit_transfer))
        }
    }

    /**
     * Creates the screen with no arguments; its target is read later in onCreate.
     */
    companion object Factory {
        fun createFragment() = UnitInternalTransferConfigurationFragment()
    }
}
