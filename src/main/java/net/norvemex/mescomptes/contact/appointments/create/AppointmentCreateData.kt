/*
 * Holds the appointment-creation state in mutable fields that start empty and are assigned later;
 * nothing here enforces the order in which they are filled.
 */
package net.norvemex.mescomptes.contact.appointments.create

import net.norvemex.mescomptes.contact.appointments.create.choice.domain.AppointmentChoiceData
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableadvisors.AppointmentsAdvisor
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableslots.AppointmentsAvailableAdvisorSlots
import net.norvemex.mescomptes.contact.appointments.create.subject.domain.AppointmentSubjectData
import net.norvemex.mescomptes.contact.appointments.create.summary.domain.AppointmentSummaryData

class AppointmentCreateData {
    var subject: AppointmentSubjectData? = null
    var appointmentChoice: AppointmentChoiceData? = null
    /**
     * Unlike the other fields this is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appointmentSummaryData: AppointmentSummaryData
    var availableSlots: List<AppointmentsAvailableAdvisorSlots>? = null
    var availableAdvisors: List<AppointmentsAdvisor>? = null
}
