/*
 * Runs the agency, appointment type, advisor and slot choice step of booking an appointment. Each
 * user pick or restored choice starts a ChoiceController call on a background coroutine. The
 * controller answers through the ChoiceView methods, and each of these switches to the main thread
 * before it touches the binding. The picks must come in order: an agency sets selectedAgency and
 * builds the type dialog, a type asks for advisors, and advisors build the advisor dialog. An
 * advisor asks for slots. Each new pick hides the fields below it until the controller answers
 * again.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.choice

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import fr.lorveto.android.common.extensions.setDrawables
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setEditableText
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoiceController
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoiceView
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoiceViewHolder
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AgencyViewModel
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AppointmentAdvisorSlotViewModel
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AppointmentAdvisorViewModel
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AppointmentTypeViewModel
import net.norvemex.mescomptes.contact.appointments.create.part.AppointmentPartAware
import net.norvemex.mescomptes.contact.appointments.create.part.AppointmentPartComponent
import net.norvemex.mescomptes.contact.appointments.create.part.AppointmentPartNavigator
import net.norvemex.mescomptes.contact.appointments.create.part.choice.dropdown.advisor.AdvisorAdapter
import net.norvemex.mescomptes.contact.appointments.create.part.choice.dropdown.agency.AgencyAdapter
import net.norvemex.mescomptes.contact.appointments.create.part.choice.dropdown.appointmenttype.AppointmentTypeAdapter
import net.norvemex.mescomptes.contact.appointments.create.part.choice.slots.AppointmentSlotsAdapter
import net.norvemex.mescomptes.databinding.AppointmentV2CreateChoiceAdvisorDialogBinding
import net.norvemex.mescomptes.databinding.AppointmentV2CreateChoiceAgencyDialogBinding
import net.norvemex.mescomptes.databinding.AppointmentCreateChoiceBinding
import net.norvemex.mescomptes.databinding.AppointmentV2CreateChoiceTypeDialogBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import org.threeten.bp.LocalDate
import java.util.Locale
import javax.inject.Inject

/**
 * Takes the controller's answers through the ChoiceView callbacks and shows each list of choices
 * in its own AlertDialog.
 */
class AppointmentChoiceFragment : PasswordVerifyingActivity(), AppointmentPartAware, ChoiceView {

    /**
     * Its methods run only inside runOnBackground. Their results come back through the show
     * callbacks below, not as return values.
     */
    @Inject
    lateinit var controller: ChoiceController
    /**
     * Assigned in onCreateView. It is read only in main-thread code, since every controller
     * callback goes through runOnMain first.
     */
    private var binding: AppointmentCreateChoiceBinding by viewBinding()
    /**
     * Set only through setNavigator. showLoader reads it, so setNavigator has to be called before
     * the controller reports loading.
     */
    private lateinit var stepListener: AppointmentPartNavigator
    /**
     * Tied to this screen's lifecycle. runOnBackground carries controller calls and runOnMain
     * carries the view updates that answer them.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    /**
     * The three dialogs are rebuilt each time a new list arrives. Showing one before it is built
     * throws UninitializedPropertyAccessException, so the fields only get click listeners once
     * their dialog exists.
     */
    private lateinit var agenciesDialog: Dialog
    private lateinit var advisorsDialog: Dialog
    private lateinit var appointmentTypesDialog: Dialog
    /**
     * onAppointmentTypeSelected reads it for the agency code, so an agency must be set before any
     * type is picked or restored.
     */
    private lateinit var selectedAgency: AgencyViewModel

    /**
     * Looks up AppointmentPartComponent in the scope manager and builds the choice component
     * around a ChoiceViewHolder that wraps this screen. This happens before super.onAttach.
     */
    override fun onAttach(context: Context) {
        AppComponentHolder.component.getScopeManager()
            .get(AppointmentPartComponent::class.java)
            .createChoiceComponent(ChoiceViewHolder(this))
            .onSelected(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the container attaches the returned root itself.
        binding = AppointmentCreateChoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Contact", "Contact/rendez vous/nouveau rendez vous/choix agence", form = Form("Prise de rendez vous", "Etape 2"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the chain of calls. The answer comes back as showAgencies, showSelectedAgency or
        // showError.
        coroutineContextSwitcher.runOnBackground { controller.loadAgencies() }
    }

    override fun showAgencies(agencyViewModels: List<AgencyViewModel>, hintLabel: String, iconMargin: Int) {
        coroutineContextSwitcher.runOnMain {
            // Preselects the first agency flagged isDefault. If none is flagged, the value is
            // null, nothing is filled in, and the type field gets no click listener until the user
            // picks an agency.
            displayAgencyChoice(agencyViewModels, agencyViewModels.firstOrNull { it.isDefault }, hintLabel, iconMargin)
        }
    }

    /**
     * Shared by the fresh and the restored agency paths. It rebuilds the agency dialog each time
     * and applies the same end-drawable margin to all three dropdown fields.
     */
    private fun displayAgencyChoice(agencyViewModels: List<AgencyViewModel>, selectedAgencyViewModel: AgencyViewModel?, hintLabel: String, iconMargin: Int) {
        with(binding) {
            val context = requireContext()

            agenciesDialog = createAgencyDialog(context, agencyViewModels)
            agencyDropDownEditText.setDrawables(end = iconMargin)
            typeDropDownEditText.setDrawables(end = iconMargin)
            advisorDropDownEditText.setDrawables(end = iconMargin)
            agencyDropDownEditText.setOnClickListener(::showAgenciesDialog)
            agencyDropDownLayout.hint = hintLabel

            // Unlike onAgencySelected, this path leaves the advisor and slot views as they are. It
            // only sets the text and the type dialog.
            if (selectedAgencyViewModel != null) {
                agencyDropDownEditText.setText(selectedAgencyViewModel.name)
                setSelectedAgency(selectedAgencyViewModel)
            }
        }
    }

    override fun showSelectedAgency(
        agencyViewModels: List<AgencyViewModel>,
        selectedAgency: AgencyViewModel,
        hintLabel: String,
        iconMargin: Int
    ) {
        coroutineContextSwitcher.runOnMain {
            displayAgencyChoice(agencyViewModels, selectedAgency, hintLabel, iconMargin)
        }
    }

    override fun showLoader() {
        // The controller's loader callback does not touch the progress bar. It moves on to the
        // next step through the navigator's openSummary.
        coroutineContextSwitcher.runOnMain { stepListener.openSummary() }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            // Hiding the progress bar leaves every field as it was, so the user can pick again.
            super.showErrorDialog(errorDisplayModel)
            binding.progressBar.isVisible = false
        }
    }

    override fun showAppointmentType(appointmentTypeViewModel: AppointmentTypeViewModel) {
        coroutineContextSwitcher.runOnMain {
            // Restoring a stored type goes through the same path as a user pick, so it shows the
            // loader and calls controller.selectAgency again. This needs selectedAgency to be set
            // already.
            onAppointmentTypeSelected(appointmentTypeViewModel)
        }
    }

    override fun setNavigator(stepListener: AppointmentPartNavigator) {
        this.stepListener = stepListener
    }

    override fun showAdvisorsList(advisorViewModels: List<AppointmentAdvisorViewModel>, hintLabel: String) {
        coroutineContextSwitcher.runOnMain {
            // A default advisor, if there is one, is selected at once through onAdvisorSelected,
            // which also asks the controller for slots.
            displayAdvisors(advisorViewModels, advisorViewModels.firstOrNull { it.isDefault }, hintLabel)
        }
    }

    override fun showAdvisors(
        advisorViewModels: List<AppointmentAdvisorViewModel>,
        appointmentTypeViewModel: AppointmentTypeViewModel,
        hintLabel: String
    ) {
        coroutineContextSwitcher.runOnMain {
            // Writes the type name again, for the case where the type came from the controller and
            // not from a tap. No advisor is preselected.
            binding.typeDropDownEditText.setEditableText(appointmentTypeViewModel.name)
            displayAdvisors(advisorViewModels, null, hintLabel)
        }
    }

    override fun showSelectedAdvisor(
        advisorViewModels: List<AppointmentAdvisorViewModel>,
        selectedAdvisorViewModel: AppointmentAdvisorViewModel,
        selectedType: AppointmentTypeViewModel,
        hintLabel: String
    ) {
        coroutineContextSwitcher.runOnMain {
            // Restores both the type text and the advisor. The advisor then goes through
            // onAdvisorSelected, which asks for slots.
            binding.typeDropDownEditText.setEditableText(selectedType.name)
            displayAdvisors(advisorViewModels, selectedAdvisorViewModel, hintLabel)
        }
    }

    override fun showAvailableSlots(advisorSlotsViewModels: List<AppointmentAdvisorSlotViewModel>, hasMoreToDisplay: Boolean) {
        coroutineContextSwitcher.runOnMain {
            displaySlots(advisorSlotsViewModels, hasMoreToDisplay)
        }
    }

    override fun showRetry() {
        coroutineContextSwitcher.runOnMain {
            // Builds a new dialog on every call. Because it cannot be cancelled, only its OK
            // button closes it.
            createEmptyAdvisorDialog().show()
            binding.progressBar.isVisible = false
        }
    }

    override fun showNoSlots() {
        coroutineContextSwitcher.runOnMain {
            with(binding) {
                // Shows the advisor field again so the user can choose another advisor when there
                // are no slots.
                slotInclude.root.isVisible = true
                advisorDropDownLayout.isVisible = true
                progressBar.isVisible = false
                // Flipper child 0 is the "no slot" view
                slotInclude.appointmentCreateChoiceSlotsViewFlipper.displayedChild = 0
                // The listener is set again on each call. Setting it again just replaces the old
                // one.
                slotInclude.appointmentCreateChoiceEmptySlotsInclude.contactAdvisorTextView.setOnClickListener(::startContactMessage)
            }
        }
    }

    private fun createAgencyDialog(context: Context, agencyViewModels: List<AgencyViewModel>): AlertDialog {
        val layout = AppointmentV2CreateChoiceAgencyDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = AlertDialog.Builder(context).setView(layout.root)

        // Tapping a row in the adapter calls onAgencySelected.
        layout.recyclerView.adapter = AgencyAdapter(agencyViewModels, ::onAgencySelected)

        return dialog.create()
    }

    private fun createAppointmentTypeDialog(context: Context, appointmentTypeViewModels: List<AppointmentTypeViewModel>): AlertDialog {
        val layout = AppointmentV2CreateChoiceTypeDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = AlertDialog.Builder(context).setView(layout.root)

        layout.recyclerView.adapter = AppointmentTypeAdapter(appointmentTypeViewModels, ::onAppointmentTypeSelected)

        return dialog.create()
    }

    private fun createAdvisorDialog(context: Context, advisorViewModels: List<AppointmentAdvisorViewModel>): AlertDialog {
        val layout = AppointmentV2CreateChoiceAdvisorDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = AlertDialog.Builder(context).setView(layout.root)

        layout.recyclerView.adapter = AdvisorAdapter(advisorViewModels, ::onAdvisorSelected)

        return dialog.create()
    }

    /**
     * Tells the user no advisor is available. It cannot be cancelled, so only the OK button closes
     * it.
     */
    private fun createEmptyAdvisorDialog(): AlertDialog = AlertDialog.Builder(requireContext())
        .setMessage(R.string.contact_appointment_choice_appointment_empty_advisor_contact_advisor)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok) { dialogInterface, _ -> dismissDialog(dialogInterface) }
        .create()

    private fun showAgenciesDialog(view: View) {
        agenciesDialog.show()
    }

    /**
     * Hides the advisor field and the slots, because they belonged to the previous agency.
     * setSelectedAgency then clears the type text.
     */
    private fun onAgencySelected(agencyViewModel: AgencyViewModel) {
        agenciesDialog.dismiss()
        with(binding) {
            agencyDropDownEditText.setEditableText(agencyViewModel.name)
            advisorDropDownLayout.isVisible = false
            slotInclude.root.isVisible = false
            setSelectedAgency(agencyViewModel)
        }
    }

    /**
     * Builds the type dialog from the agency's availableType list and clears any type chosen
     * before. selectedAgency is assigned last, after the dialog and the listener are in place.
     */
    private fun setSelectedAgency(agencyViewModel: AgencyViewModel) {
        with(binding) {
            val context = requireContext()
            appointmentTypesDialog = createAppointmentTypeDialog(
                context,
                agencyViewModel.availableType
            )

            typeDropDownEditText.setEditableText(null)
            typeDropDownEditText.setOnClickListener(::showAppointmentTypesDialog)

            selectedAgency = agencyViewModel
        }
    }

    private fun showAppointmentTypesDialog(view: View) {
        appointmentTypesDialog.show()
    }

    /**
     * Runs both for a user tap and for a restored type, so the loader shows and the controller is
     * asked for advisors in both cases.
     */
    private fun onAppointmentTypeSelected(appointmentTypeViewModel: AppointmentTypeViewModel) {
        appointmentTypesDialog.dismiss()
        with(binding) {
            advisorDropDownLayout.isVisible = false
            progressBar.isVisible = true
            slotInclude.root.isVisible = false
            typeDropDownEditText.setEditableText(appointmentTypeViewModel.name)
            // For a type named "Conseil" this gives "Prise de rdv - conseil". Locale.ROOT keeps
            // the lowercasing the same whatever the device language.
            val accessoryTransactionID = "Prise de rdv - ${appointmentTypeViewModel.name.lowercase(Locale.ROOT)}"
            trackButton(accessoryTransactionID)
            coroutineContextSwitcher.runOnBackground {
                // Sends the agency code and the type id. The answer comes back through
                // showAdvisors, showAdvisorsList, showSelectedAdvisor, showRetry or showError.
                controller.selectAgency(
                    selectedAgency.code,
                    appointmentTypeViewModel.id
                )
            }
        }
    }

    private fun showAdvisorsDialog(view: View) {
        advisorsDialog.show()
    }

    /**
     * Also called from displayAdvisors for a preselected advisor. In that case advisorsDialog is
     * already built, so the dismiss does nothing harmful.
     */
    private fun onAdvisorSelected(appointmentAdvisorViewModel: AppointmentAdvisorViewModel) {
        advisorsDialog.dismiss()
        with(binding) {
            advisorDropDownEditText.setEditableText(appointmentAdvisorViewModel.name)
            // The progress bar stays up until displaySlots, showNoSlots, showRetry or showError
            // hides it.
            progressBar.isVisible = true
            slotInclude.root.isVisible = false
            coroutineContextSwitcher.runOnBackground {
                // The advisor uid is passed to controller.selectAdvisor. Its answer arrives through
                // the slot callbacks, which hide the loader.
                controller.selectAdvisor(appointmentAdvisorViewModel.uid)
            }
        }
    }

    /**
     * Called by the slot adapter with the day and the hour text of the tapped slot. It only passes
     * them on to the controller in the background.
     */
    private fun onSlotSelected(currentDate: LocalDate, slotHourly: String) {
        coroutineContextSwitcher.runOnBackground { controller.selectSlot(currentDate, slotHourly) }
    }

    private fun startContactMessage(view: View) {
        val accessoryTransactionID =  "Prise de rdv creneau - envoyer un message"
        trackButton(accessoryTransactionID)
        // Leaves the booking flow and opens the contact screen.
        startActivity(ContactActivity.createIntent(requireContext()))
    }

    /**
     * A null list returns at once and leaves the progress bar as it is. With a preselected
     * advisor, the hint is set and the progress bar stays visible while slots load. Without one,
     * the field is cleared, shown, and the progress bar is hidden. Both paths set the click
     * listener.
     */
    private fun displayAdvisors(
        advisorViewModels: List<AppointmentAdvisorViewModel>?,
        selectedAdvisorViewModel: AppointmentAdvisorViewModel?,
        hintLabel: String
    ) {
        advisorViewModels ?: return
        with(binding) {
            advisorsDialog = createAdvisorDialog(requireContext(), advisorViewModels)
            if (selectedAdvisorViewModel != null) {
                advisorDropDownLayout.hint = hintLabel
                onAdvisorSelected(selectedAdvisorViewModel)
            } else {
                advisorDropDownEditText.setEditableText(null)
                advisorDropDownLayout.isVisible = true
                progressBar.isVisible = false
            }
            advisorDropDownEditText.setOnClickListener(::showAdvisorsDialog)
        }
    }

    /**
     * A null list returns without changing the view. Otherwise a new adapter replaces the old one
     * on each call, and hasMoreSlotToFetch is passed to it.
     */
    private fun displaySlots(appointmentSlots: List<AppointmentAdvisorSlotViewModel>?, hasMoreSlotToFetch: Boolean) {
        appointmentSlots ?: return
        with(binding) {
            slotInclude.root.isVisible = true
            // Flipper child 1 is the slot list
            slotInclude.appointmentCreateChoiceSlotsViewFlipper.displayedChild = 1
            slotInclude.appointmentCreateChoiceAvailableSlotsInclude.recyclerView.adapter = AppointmentSlotsAdapter(appointmentSlots, ::onSlotSelected, hasMoreSlotToFetch)
            advisorDropDownLayout.isVisible = true
            progressBar.isVisible = false
        }
    }

    companion object {
        /**
         * Creates the screen with no arguments. All of its data comes from the controller after
         * the view is created.
         */
        fun newInstance() = AppointmentChoiceFragment()
    }
}
