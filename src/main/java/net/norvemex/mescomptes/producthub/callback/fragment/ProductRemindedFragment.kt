/*
 * Collects a phone number and a callback choice, either immediate or at a picked timeslot, and
 * passes them to a CallbackController while acting as the CallbackTimeslotsView it reports back
 * to. onCreate hands this object to the presenter from CardUpgradeFactory, and onViewCreated
 * starts the controller on a background coroutine. Phone edits and radio changes are pushed to the
 * controller in the background. Its replies come back through the view methods, which switch to
 * the main thread before touching the binding. showTimeslots builds the date and time picker
 * dialogs, and the validate button sends the number together with the chosen timeslot uuid.
 */
package net.norvemex.mescomptes.producthub.callback.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.inputfilter.InputFilterType
import fr.lorveto.android.common.inputfilter.RegexInputFilter
import fr.lorveto.hubproduct.callback.CallbackRepositoryFactory
import fr.lorveto.hubproduct.callback.infrastructure.CallbackController
import fr.lorveto.hubproduct.callback.infrastructure.CallbackTimeslotsView
import fr.lorveto.hubproduct.callback.infrastructure.TimeslotsViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.getTextValue
import fr.lorveto.shared.android.ui.view.setEditableText
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cardupgrade.CardUpgradeFactory
import net.norvemex.mescomptes.databinding.RemindedProductFragmentBinding
import net.norvemex.mescomptes.databinding.TimeslotsCallbackDialogBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.producthub.callback.ProductCallbackContract as ActivityProductCallBack
import net.norvemex.mescomptes.producthub.callback.PickerAdapter

class ProductRemindedFragment : PasswordVerifyingActivity(), CallbackTimeslotsView {
    /**
     * Assigned in onCreateView; every view access below needs it to have run first.
     */
    private lateinit var binding: RemindedProductFragmentBinding

    /**
     * Assigned only in showTimeslots, which installs the click listener that shows this dialog in
     * the same call, so the dialog exists before it can be shown.
     */
    private lateinit var dateDialog: Dialog

    private lateinit var timeDialog: Dialog

    /**
     * Set in onAttach from the host context; finishWithResult on it closes the flow in showDialog.
     */
    private lateinit var activityCallBack: ActivityProductCallBack

    lateinit var controller: CallbackController

    /**
     * Holds the timeslot uuid, the second value of a picker pair, not the displayed time. It stays
     * "" for an immediate callback, and that empty value is what requestCallback receives.
     */
    private var selectedTime: String = ""

    /**
     * Read only as the tracking parameter when validating; the radio listener switches it between
     * its two values.
     */
    var callbackType: String = "Tout de suite"
    /**
     * runOnBackground carries controller calls, and runOnMain carries the view callbacks that
     * touch widgets.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    companion object {
        fun newInstance(args: Bundle): ProductRemindedFragment {
            val fragment = ProductRemindedFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the contract fails at attach time with a
            // RuntimeException naming the context.
            activityCallBack = context as ActivityProductCallBack
        } catch (e: ClassCastException) {
            throw RuntimeException(context.toString() + " must implement ActivityProductCallBack")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder
            .component
            .getScopeManager()
            .get(CardUpgradeFactory::class.java)
            .provideProductRemindedPresenter(CallbackRepositoryFactory(this))
            .onFragmentEvent(this)

        // A missing PRODUCT_NAME is concatenated as the text "null" in the tracked screen name.
        trackScreen("Callback", "Offres/fiche produit/callback/etre rappele " + arguments?.getString("PRODUCT_NAME"))

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RemindedProductFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        coroutineSwitcher.runOnBackground {
            controller.start()
        }
        setupToolbar()
        setupView()
        setupPhoneInput()
    }

    private fun setDateTimeVisibility(visible: Boolean) {
        binding.dateRemindedTextInput.visibility = if (visible) View.VISIBLE else View.GONE
        binding.timeRemindedTextInput.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setupPhoneInput() {
        // The += builds a new array with the masked phone filter appended, so the result must be
        // assigned back for the filter to take effect.
        var filters = binding.remindedPhoneTextInputEditText.filters
        filters += RegexInputFilter(InputFilterType.MASKED_PHONE_NUMBER)
        binding.remindedPhoneTextInputEditText.filters = filters

        binding.remindedPhoneTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Each edit launches a separate background update carrying the field's full
                // current text.
                coroutineSwitcher.runOnBackground {
                    controller.updatePhoneNumber(binding.remindedPhoneTextInputEditText.getTextValue())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    private fun setupToolbar() {
        val activity = requireActivity()
        if (activity is GreenActivity) {
            activity.setSupportActionBar(binding.includeToolbar.toolbar)
            val supportActionBar = activity.supportActionBar
            supportActionBar?.setTitle(activity.resources.getString(R.string.product_callback_be_reminded))
            val actionBar = activity.supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupView() {
        // Starts in the immediate mode with the date and time fields hidden, matching the initial
        // callbackType.
        binding.nowRadioButton.isChecked = true
        setDateTimeVisibility(false)

        // Validity is recomputed when the checked radio changes, so switching to later disables
        // the button until both date and time fields hold text.
        binding.remindedRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.remindedValidateButton.isEnabled = isFormValid()
            // Clearing here means a uuid left over from an earlier later choice is not sent after
            // switching back to immediate.
            selectedTime = ""
            when (checkedId) {
                binding.nowRadioButton.id -> {
                    callbackType = "Tout de suite"
                    setDateTimeVisibility(false)
                }
                binding.laterRadioButton.id -> {
                    callbackType = "Plus tard"
                    // The spinner stays visible until showTimeslots or showEmptyState hides it.
                    binding.loadingTimeslotsProgressBar.visibility = View.VISIBLE
                    // Timeslots are loaded and shown through showTimeslots
                    coroutineSwitcher.runOnBackground { controller.confirm() }
                }
            }
        }

        binding.remindedValidateButton.setOnClickListener {
            trackButton(
                "Callback etre rappele - valider " + arguments?.getString("PRODUCT_NAME"),
                mapOf("callback.type" to callbackType)
            )
            // The number and selectedTime are read when the button is clicked, not when the form
            // was last validated.
            coroutineSwitcher.runOnBackground { controller.requestCallback(binding.remindedPhoneTextInputEditText.getTextValue(), selectedTime) }
        }
    }

    private fun createPickerDialog(
        context: Context,
        list: List<Pair<String, String?>>,
        onSelected: (Pair<String, String?>) -> Unit
    ): AlertDialog {
        val dialogView =
            TimeslotsCallbackDialogBinding.inflate(LayoutInflater.from(context), null, false)

        // Each item is backed by a Pair whose first value is shown in the list and whose second
        // value, which may be null, is passed back to onSelected.
        val builder = AlertDialog.Builder(context).setView(dialogView.root)
        dialogView.recyclerView.adapter = PickerAdapter(context, list, onSelected)

        return builder.create()
    }

    override fun showDialog(title: String, description: String, eventScreenName: String) {
        // eventScreenName is used directly as a prefix, so any separator before the product name
        // has to be part of it.
        trackScreen("Callback", eventScreenName + arguments?.getString("PRODUCT_NAME"))
        activityCallBack.finishWithResult(title, description)
    }

    /**
     * For example, with a non-empty number, no field error and later checked, the form is valid
     * only when both the date and time fields are non-empty; with immediate checked, the two
     * pickers are ignored.
     */
    private fun isFormValid(): Boolean =
        binding.remindedPhoneTextInputLayout.error == null && binding.remindedPhoneTextInputEditText.getTextValue().isNotEmpty() &&
            (
                binding.nowRadioButton.isChecked ||
                    (
                        binding.laterRadioButton.isChecked &&
                            binding.timeRemindedTextInputEditText.text?.isNotEmpty() == true &&
                            binding.dateRemindedTextInputEditText.text?.isNotEmpty() == true
                        )
                )

    private fun onDateSelected(date: Pair<String, String?>) {
        dateDialog.dismiss()
        binding.dateRemindedTextInputEditText.setEditableText(date.first)
        // A new date clears the time and the uuid, so the button stays disabled until a time is
        // picked again.
        binding.timeRemindedTextInputEditText.setEditableText("")
        selectedTime = ""
        binding.remindedValidateButton.isEnabled = isFormValid()
        coroutineSwitcher.runOnBackground {
            controller.selectTimeslot(date.first)
        }
    }

    private fun onTimeSelected(time: Pair<String, String?>) {
        timeDialog.dismiss()
        binding.timeRemindedTextInputEditText.setEditableText(time.first)
        // Date entries carry a null second value, and null maps to "" here.
        selectedTime = time.second ?: ""
        binding.remindedValidateButton.isEnabled = isFormValid()
    }

    override fun showTimeslots(timeslotsViewModel: TimeslotsViewModel) = coroutineSwitcher.runOnMain {
        setDateTimeVisibility(true)
        binding.loadingTimeslotsProgressBar.visibility = View.GONE
        // The first timeslot, if any, is preselected with its time, date and uuid; an empty list
        // leaves the fields untouched.
        timeslotsViewModel.timeslots.firstOrNull()?.apply {
            binding.timeRemindedTextInputEditText.setEditableText(time)
            binding.dateRemindedTextInputEditText.setEditableText(date)
            selectedTime = uuid
            binding.remindedValidateButton.isEnabled = isFormValid()
        }
        // Dates carry no id, so each is paired with null.
        val dates = timeslotsViewModel.dates.map {
            Pair(it, null)
        }
        // The dialogs and their listeners are rebuilt on every call, replacing those from an
        // earlier call.
        dateDialog = createPickerDialog(requireContext(), dates) {
            onDateSelected(it)
        }
        val times = timeslotsViewModel.timeslots.map {
            Pair(it.time, it.uuid)
        }
        timeDialog = createPickerDialog(requireContext(), times) {
            onTimeSelected(it)
        }

        binding.dateRemindedTextInputEditText.setOnClickListener {
            dateDialog.show()
        }

        binding.timeRemindedTextInputEditText.setOnClickListener {
            timeDialog.show()
        }
    }

    override fun showRetryError() = coroutineSwitcher.runOnMain {
        // Clears the phone field error and re-evaluates the button, so a non-empty number can be
        // submitted again.
        binding.remindedPhoneTextInputLayout.error = null
        binding.remindedValidateButton.isEnabled = isFormValid()
    }

    override fun showEmptyState() = coroutineSwitcher.runOnMain {
        binding.loadingTimeslotsProgressBar.visibility = View.GONE
        super.showGenericErrorDialog()
    }

    override fun showMessage(error: String) = coroutineSwitcher.runOnMain {
        // Any non-null error text makes isFormValid return false, which disables the button.
        binding.remindedPhoneTextInputLayout.error = error
        binding.remindedValidateButton.isEnabled = isFormValid()
    }

    override fun showLoading() = coroutineSwitcher.runOnMain {
        super.showGenericErrorDialog()
    }
}
