package net.norvemex.mescomptes.contact.appointments.create

import fr.lorveto.core.entity.contact.AppointmentReason
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailability
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityAdvisor
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateBranch
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateDatePickerInitializer
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateType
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
            selectedBankBranch: AppointmentCreateBranch,
            selectedCreateType: AppointmentCreateDatePickerInitializer)

    /**
     * Select type of appointment to be done.
     */
    fun selectCreateType(createType: AppointmentCreateType)

    /**
     * Selects an advisor's availability; advisorIndex is that advisor's position in the shown
     * list.
     */
    fun selectAdvisor(advisorAvailability: AppointmentAvailability, advisorIndex: Int)

    /**
     * Confirm the appointment built from the current selections.
     */
    fun confirmAppointment()

    /**
     * Select the advisor choice for appointment
     */
    fun selectAdvisorChoice(choiceSelected: AppointmentAvailabilityAdvisor)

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
    fun showAdvisorsAvailabilities(availability: List<AppointmentAvailability>, advisorIndex: Int)
}
