package net.norvemex.mescomptes.contact.appointments.create

import fr.lorveto.core.entity.contact.AppointmentReason
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityAdvisorViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateBranchViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateDatePickerInitializerViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateTypeViewModel
import java.util.Calendar

/**
 * Presenter for Appointment creation page
 */
interface AppointmentCreatePresenter {

    /**
     * Load data for current state.
     */
    fun load()

    /**
     * Save appointment for given type, branch code and advisor uid
     */
    fun saveAppointment(appointmentType: String,
                        branchCode: String,
                        advisorUid: String,
                        datetime: Calendar,
                        comment: String?)

    /**
     * Select the reason for which the appointment is created.
     */
    fun selectReason(reason: AppointmentReason)

    /**
     * Select the bank branch in which the appointment will take place.
     */
    fun selectBranch(branchCode: String)

    /**
     * Select creation subject
     */
    fun selectSubject(bpeCode: String)

    /**
     * Opens date and time selection for the chosen branch, using the picker initializer of the
     * selected type.
     */
    fun selectDateTime(
            selectedBankBranch: AppointmentCreateBranchViewModel,
            selectedCreateType: AppointmentCreateDatePickerInitializerViewModel)

    /**
     * Select type of appointment to be done.
     */
    fun selectCreateType(createType: AppointmentCreateTypeViewModel)

    /**
     * Selects an advisor's availability; advisorIndex is that advisor's position in the shown
     * list.
     */
    fun selectAdvisor(advisorAvailability: AppointmentAvailabilityViewModel, advisorIndex: Int)

    /**
     * Confirm the appointment built from the current selections.
     */
    fun confirmAppointment()

    /**
     * Select the advisor choice for appointment
     */
    fun selectAdvisorChoice(choiceSelected: AppointmentAvailabilityAdvisorViewModel)

    /**
     * Select the advisor type for appointment
     */
    fun selectAdvisorType(advisorType: String)

    /**
     * Show given title in header
     */
    fun showStepTitle(step: Int, title: String)

    /**
     * Show list of available advisors
     */
    fun showAdvisorsAvailabilities(availability: List<AppointmentAvailabilityViewModel>, advisorIndex: Int)
}
