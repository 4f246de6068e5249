/*
 * Shows the last step of creating an appointment: a summary of the chosen slot, the user's email
 * and phone number with a country prefix, and a reminder choice, all handed to the injected
 * SummaryController. The controller is first asked to confirm from the background; it answers
 * through the SummaryView callbacks, and showSummary fills the screen, builds both picker dialogs
 * and attaches the text watchers. Every callback runs its view work on the main thread, because
 * the controller is driven from background coroutines. Each edit to email or phone is sent back to
 * the controller, whose callbacks set or clear field errors, and those errors decide whether the
 * submit button is enabled.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.summary

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.extensions.setDrawables
import fr.lorveto.android.common.inputfilter.InputFilterType
import fr.lorveto.android.common.inputfilter.RegexInputFilter
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.getTextValue
import fr.lorveto.shared.android.ui.view.setEditableText
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.appointments.create.part.AppointmentPartAware
import net.norvemex.mescomptes.contact.appointments.create.part.AppointmentPartComponent
import net.norvemex.mescomptes.contact.appointments.create.part.AppointmentPartNavigator
import net.norvemex.mescomptes.contact.appointments.create.part.confirmation.AppointmentPartCreateConfirmationActivity
import net.norvemex.mescomptes.contact.appointments.create.part.summary.dropdown.prefix.PrefixAdapter
import net.norvemex.mescomptes.contact.appointments.create.part.summary.dropdown.reminder.ReminderAdapter
import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryController
import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryView
import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryViewHolder
import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.viewmodel.AppointmentPrefixViewModel
import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.viewmodel.AppointmentSummaryViewModel
import net.norvemex.mescomptes.databinding.AppointmentV2CreateSummaryFragmentBinding
import net.norvemex.mescomptes.databinding.AppointmentV2CreateSummaryPrefixDialogBinding
import net.norvemex.mescomptes.databinding.AppointmentV2CreateSummaryReminderDialogBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Acts as the SummaryView for the controller and as the step that receives the
 * AppointmentPartNavigator.
 */
class AppointmentSummaryFragment : PasswordVerifyingActivity(), AppointmentPartAware, SummaryView {

    private var binding: AppointmentV2CreateSummaryFragmentBinding by viewBinding()
    @Inject
    lateinit var controller: SummaryController

    /**
     * Both dialogs and selectedPrefix are first set inside showSummary, so any use before it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var remindersDialog: Dialog
    private lateinit var prefixesDialog: Dialog
    private lateinit var selectedPrefix: AppointmentPrefixViewModel
    /**
     * Index into summary.reminderTypes, sent to saveContact; stays 0 until a reminder is picked.
     */
    private var selectedReminderIndex = 0

    var stepListener: AppointmentPartNavigator? = null
    /**
     * Bound to this object's lifecycle, it runs controller calls on a background context and view
     * updates on the main one.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory(this)

    override fun onAttach(context: Context) {
        // The summary component is built from the shared AppointmentPartComponent scope, with this
        // view wrapped in a SummaryViewHolder, before super.onAttach runs.
        AppComponentHolder.component.getScopeManager().get(AppointmentPartComponent::class.java)
            .createSummaryComponent(SummaryViewHolder(this))
            .onSelected(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppointmentV2CreateSummaryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Child 0 stays visible until showSummary switches the root to child 1.
            root.setDisplayedChild(0)
            // The controller is expected to answer this call through showSummary or showError.
            coroutineSwitcher.runOnBackground { controller.confirm() }
            validateButton.setOnClickListener {
                onSubmitClick(
                    it
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Contact", "Contact/rendez vous/nouveau rendez vous/recapitulatif", form = Form("Prise de rendez vous", "Etape 3"))
    }

    private fun onSubmitClick(view: View) {
        // The loading state ends in showError, or in the callback that opens the confirmation
        // screen.
        binding.validateButton.startLoading()
        coroutineSwitcher.runOnBackground {
            with(binding.personalInformationInclude) {
                val email = appointmentCreateSummaryEmailTextInputEditText.getTextValue()
                // Sends the prefix code, not the title shown in the prefix field.
                val prefix = selectedPrefix.code
                val phone = appointmentCreateSummaryPhoneNumberTextInputEditText.getTextValue()
                controller.saveContact(email, prefix, phone, selectedReminderIndex)
            }
        }
    }

    /**
     * Clears the phone error, then re-checks the form so the button can be enabled again.
     */
    override fun closeScreen() {
        coroutineSwitcher.runOnMain {
            binding.personalInformationInclude.appointmentCreateSummaryPhoneNumberTextInputLayout.error = null
            binding.validateButton.isEnabled = isFormValid()
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            // stopLoading follows so the user can retry after the error dialog.
            super.showErrorDialog(errorDisplayModel)
            binding.validateButton.stopLoading()
        }
    }

    /**
     * Clears the email error and re-evaluates the button.
     */
    override fun showDatePicker() {
        coroutineSwitcher.runOnMain {
            binding.personalInformationInclude.appointmentCreateSummaryEmailTextInputLayout.error = null
            binding.validateButton.isEnabled = isFormValid()
        }
    }

    /**
     * Puts the invalid-email message on the email field, which disables the button until it is
     * cleared.
     */
    override fun showEmailEditor() {
        coroutineSwitcher.runOnMain {
            binding.personalInformationInclude.appointmentCreateSummaryEmailTextInputLayout.error =
                getString(R.string.contact_appointment_summary_personal_information_email_not_valid)
            binding.validateButton.isEnabled = isFormValid()
        }
    }

    /**
     * Reveals the note under the phone field; showReminderPicker hides it again.
     */
    override fun showPhoneEditor() {
        coroutineSwitcher.runOnMain {
            binding.personalInformationInclude.appointmentCreateSummaryForeignPhoneNumberDescription.visibility =
                View.VISIBLE
        }
    }

    override fun showReminderPicker() {
        coroutineSwitcher.runOnMain {
            binding.personalInformationInclude.appointmentCreateSummaryForeignPhoneNumberDescription.visibility = View.GONE
        }
    }

    /**
     * Ends loading and opens the confirmation activity on top of this screen.
     */
    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            binding.validateButton.stopLoading()
            val intent = AppointmentPartCreateConfirmationActivity.createIntent(requireContext())
            startActivity(intent)
        }
    }

    /**
     * Puts the invalid-phone message on the phone field; the button stays disabled until
     * closeScreen clears it.
     */
    override fun showSavedConfirmation() {
        coroutineSwitcher.runOnMain {
            binding.personalInformationInclude.appointmentCreateSummaryPhoneNumberTextInputLayout.error =
                getString(R.string.contact_appointment_summary_personal_information_phone_number_not_valid)
            binding.validateButton.isEnabled = isFormValid()
        }
    }

    /**
     * Order matters: dialogs must exist before onReminderSelected and onPrefixSelected dismiss
     * them, and the inputs are filled before initTextInput adds watchers, so that filling does not
     * send updates to the controller.
     */
    override fun showSummary(summaryViewModel: AppointmentSummaryViewModel, endDrawable: Int) {
        coroutineSwitcher.runOnMain {
            fillSummaryDetails(summaryViewModel)
            showRemindersDialog(summaryViewModel)
            showPrefixesDialog(summaryViewModel)
            // Selects the first reminder by default, which needs reminderTypes to be non-empty or
            // it throws IndexOutOfBoundsException.
            onReminderSelected(summaryViewModel.reminderTypes[0], 0)
            populateInputs(summaryViewModel)
            // Runs after populateInputs, so the updatePhone it sends carries the prefilled phone
            // number with the default prefix code.
            onPrefixSelected(summaryViewModel.defaultPrefix)
            initTextInput()
            binding.root.setDisplayedChild(1)
            // The same drawable is put at the end of both the reminder field and the prefix field.
            binding.appointmentReminderInclude.appointmentReminderTextInputEditText.setDrawables(
                end = endDrawable
            )
            binding.personalInformationInclude.appointmentCreateSummaryPhoneNumberPrefixTextInputEditText.setDrawables(
                end = endDrawable
            )
        }
    }

    override fun setNavigator(stepListener: AppointmentPartNavigator) {
        this.stepListener = stepListener
    }

    private fun fillSummaryDetails(summary: AppointmentSummaryViewModel) {
        with(binding.yourAppointmentTitleInclude) {
            appointmentCreateSummaryYourAppointmentDay.text = summary.date
            appointmentCreateSummaryYourAppointmentHour.text = summary.slot
            appointmentCreateSummaryYourAppointmentReason.text = summary.reason
            appointmentCreateSummaryYourAppointmentAdvisor.text = summary.typeAndAdvisor
            appointmentCreateSummaryYourAppointmentType.text = summary.subtitle
        }
    }

    /**
     * Replaces any earlier dialog, so each showSummary call builds fresh dialogs.
     */
    private fun showRemindersDialog(summary: AppointmentSummaryViewModel) {
        remindersDialog = createRemindersDialog(requireContext(), summary.reminderTypes)
        binding.appointmentReminderInclude.appointmentReminderTextInputEditText.setOnClickListener { onRemindersClick(it) }
    }

    private fun showPrefixesDialog(summary: AppointmentSummaryViewModel) {
        prefixesDialog = createPrefixesDialog(requireContext(), summary.prefixes)

        binding.personalInformationInclude.appointmentCreateSummaryPhoneNumberPrefixTextInputEditText.setOnClickListener { onPrefixesClick(it) }
    }

    /**
     * The button depends only on the two error slots; for example, an email error with no phone
     * error gives false.
     */
    private fun isFormValid(): Boolean {
        with(binding.personalInformationInclude) {
            return appointmentCreateSummaryPhoneNumberTextInputLayout.error == null && appointmentCreateSummaryEmailTextInputLayout.error == null
        }
    }

    /**
     * Sets only the field texts; selectedPrefix is stored separately by onPrefixSelected.
     */
    private fun populateInputs(summary: AppointmentSummaryViewModel) {
        with(binding.personalInformationInclude) {
            appointmentCreateSummaryEmailTextInputEditText.setEditableText(summary.mail)
            appointmentCreateSummaryPhoneNumberPrefixTextInputEditText.setEditableText(summary.defaultPrefix.title)
            appointmentCreateSummaryPhoneNumberTextInputEditText.setEditableText(summary.phone)
        }
    }

    /**
     * Each call adds another listener, so repeated showSummary calls would send every edit to the
     * controller more than once.
     */
    private fun initTextInput() {
        with(binding.personalInformationInclude) {
            appointmentCreateSummaryEmailTextInputEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Each change sends the whole current email text to the controller, which
                    // answers by setting or clearing the email error.
                    coroutineSwitcher.runOnBackground {
                        controller.updateEmail(appointmentCreateSummaryEmailTextInputEditText.getTextValue())
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })

            with(appointmentCreateSummaryPhoneNumberTextInputEditText) {
                // Adding with += keeps any filters the field already has and puts the phone mask
                // filter last.
                filters += RegexInputFilter(InputFilterType.MASKED_PHONE_NUMBER)

                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        coroutineSwitcher.runOnBackground {
                            // Reads selectedPrefix at edit time, so the latest chosen prefix code
                            // goes with the number.
                            controller.updatePhone(
                                selectedPrefix.code,
                                binding.personalInformationInclude.appointmentCreateSummaryPhoneNumberTextInputEditText.getTextValue()
                            )
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                })
            }
        }
    }

    /**
     * Records a separate tracking screen each time the reminder picker is opened.
     */
    private fun onRemindersClick(view: View) {
        trackScreen("Contact", "Contact/rendez vous/nouveau rendez vous/recapitulatif/rappel")
        remindersDialog.show()
    }

    /**
     * Called from the adapter with the tapped row, and once from showSummary with row 0.
     */
    private fun onReminderSelected(reminder: String, position: Int) {
        // Dismissing a dialog that is not showing does nothing, which lets showSummary use this
        // for the default choice.
        remindersDialog.dismiss()
        selectedReminderIndex = position
        trackButton("Rappel - $reminder")
        binding.appointmentReminderInclude.appointmentReminderTextInputEditText.setEditableText(
            reminder
        )
    }

    /**
     * A new prefix changes how the phone number is checked, so the current number is sent to the
     * controller again with the new code.
     */
    private fun onPrefixSelected(prefix: AppointmentPrefixViewModel) {
        prefixesDialog.dismiss()
        selectedPrefix = prefix
        binding.personalInformationInclude.appointmentCreateSummaryPhoneNumberPrefixTextInputEditText.setEditableText(prefix.title)
        coroutineSwitcher.runOnBackground {
            controller.updatePhone(
                prefix.code,
                binding.personalInformationInclude.appointmentCreateSummaryPhoneNumberTextInputEditText.getTextValue()
            )
        }
    }

    private fun onPrefixesClick(view: View) {
        prefixesDialog.show()
    }

    companion object {
        fun newInstance(): AppointmentSummaryFragment {
            return AppointmentSummaryFragment()
        }
    }

    /**
     * The layout is inflated with no parent because the AlertDialog attaches it as its custom
     * view.
     */
    private fun createRemindersDialog(context: Context, reminders: List<String>): AlertDialog {
        val binding = AppointmentV2CreateSummaryReminderDialogBinding.inflate(
            LayoutInflater.from(context),
            null, false
        )

        val builder = AlertDialog.Builder(context)
            .setView(binding.root)

        // Tapping a row goes to onReminderSelected, which also closes this dialog.
        binding.reminderRecyclerView.adapter =
            ReminderAdapter(reminders) { reminder: String, position: Int ->
                onReminderSelected(reminder, position)
            }
        return builder.create()
    }

    private fun createPrefixesDialog(
        context: Context, prefixes: List<AppointmentPrefixViewModel>
    ): AlertDialog {
        val binding = AppointmentV2CreateSummaryPrefixDialogBinding.inflate(
            LayoutInflater.from(context),
            null, false
        )

        val builder = AlertDialog.Builder(context)
            .setView(binding.root)

        // Tapping a prefix goes to onPrefixSelected, which closes the dialog and checks the phone
        // number again.
        binding.recyclerView.adapter = PrefixAdapter(prefixes) { prefix ->
            onPrefixSelected(prefix)
        }
        return builder.create()
    }

}
