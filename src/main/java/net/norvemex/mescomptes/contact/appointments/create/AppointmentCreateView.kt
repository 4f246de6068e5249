package net.norvemex.mescomptes.contact.appointments.create

import fr.lorveto.core.entity.contact.AppointmentReason
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityAdvisorViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateSummaryAnalyticsViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateTypeViewModel
import org.threeten.bp.LocalDate

/**
 * Contract between the appointment creation flow and its screen. Methods only render or navigate;
 * none return data, so every result goes back through the caller. Several parameters are raw
 * values the view must format itself, such as the date passed to showAppointmentDateTime.
 */
interface AppointmentCreateView {

    /**
     * Show the title
     * @param title the label you might want to show
     */
    fun showTitle(title: String)

    /**
     * Show choice options for the given [appointmentCreate]
     */
    fun showChoiceOptions(appointmentCreate: AppointmentCreateViewModel)

    /**
     * Show choice screen
     */
    fun showChoiceScreen()

    /**
     * Show the given error
     */
    fun showError(error: ErrorDisplayModel)

    /**
     * Show the choices under the given title
     * @param title the title of the choices
     * @param requests the choices to show
     */
    fun showChoices(title:String, requests: List<AppointmentAvailabilityViewModel>, showChildArrow: Boolean )

    /**
     * Display an empty state
     */
    fun showEmptyState()

    /**
     * Show informations about the appointment
     * @param date the date selected, must be converted in the correct display string
     * @param agence the display string to show the agency
     */
    fun showAppointmentDateTime(
        date: LocalDate, flux:Long, closing: Long, agence: String)

    /**
     * Show the selected type
     * @param type the [AppointmentCreateTypeViewModel] selected for this appointment
     */
    fun showSelectedDay(type: AppointmentCreateTypeViewModel)

    /**
     * Asks to show the subject selection
     */
    fun showSubjectSelection(summary: AppointmentCreateSummaryAnalyticsViewModel)

    /**
     * Shows the available advisors
     */
    fun showAvailableAdvisors(types: List<AppointmentCreateTypeViewModel>)

    /**
     * Navigate back to previous step
     */
    fun goBack()

    /**
     * Navigate to next step
     */
    fun showNextStep()

    /**
     * Navigate back to the previous step (the presenter and the main-thread proxy call it)
     */
    fun showPreviousStep()

    /**
     * Select a step in the header according to position
     */
    fun selectStep(position: Int)

    /**
     * Navigate to summary step
     */
    fun navigateToSummary()

    /**
     * Navigate to confirmation step
     */
    fun navigateToConfirmation()

    /**
     * Close the appointment creation flow
     */
    fun close()

    /**
     * Display datepicker
     */
    fun showDatePicker()

    /**
     * Shows the submit button
     */
    fun showSubmitButton()


    /**
     * Display the advisor name
     */
    fun showAdvisorName( firstName: String, lastName: String)

    /**
     * Asks to hide the date picker
     */
    fun hideDatePicker()

    /**
     * Asks to clear pending user's selection
     */
    fun clearSelection()

    /**
     * Shows the slots by date
     */
    fun showSlotsByDate(slots: List<AppointmentAvailabilityViewModel>, firstTime: Boolean)

    /**
     * Shows the success confirmation message
     */
    fun showConfirmationMessage(message: String)

    /** Shows the "No more availability" message.
     */
    fun showNoSlotsMessage()

    /**
     * Shows an info message
     */
    fun showInfoMessage(message: String)

    /**
     * Shows a warning message
     */
    fun showWarningMessage(message: String)

    /**
     * Shows the available slots
     */
    fun showAvailableSlots(domains: List<AppointmentAvailabilityViewModel>, count: Int)

    /**
     * Shows the appointment reasons
     */
    fun showReasons(reason: List<AppointmentReason>)

    /**
     * Shows the advisors
     */
    fun showAdvisors(types: List<AppointmentAvailabilityAdvisorViewModel>)

    /**
     * Shows the loader
     */
    fun showLoader()

    /**
     * Enables or disables the submit button; it is separate from showSubmitButton, so showing the
     * button does not by itself decide whether it can be pressed.
     */
    fun setSubmitEnabled(isEnabled: Boolean)

    /**
     * Has no documented contract here; unlike close, its wording does not tie it to the
     * appointment creation flow.
     */
    fun dismiss()

    /**
     * Two hide methods exist for the loader; implementations must keep both working, since a
     * caller may use either one to hide what showLoader displayed.
     */
    fun hideLoader()

    /**
     * Hides the loader
     */
    fun hideLoader2()

}
