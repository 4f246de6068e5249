package net.norvemex.mescomptes.contact.appointments.create.choice.domain

import fr.lorveto.core.entity.contact.AppointmentType
import fr.lorveto.core.entity.contact.Branch
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableadvisors.AppointmentsAdvisor
import org.threeten.bp.LocalDateTime

/**
 * Domain object containing data related to the Appointment choice (Agency, type, advisor and date).
 */
data class AppointmentChoiceData(
    val selectedAgency: Branch?,
    val selectedAppointmentType: AppointmentType? = null,
    var selectedAdvisor: AppointmentsAdvisor? = null,
    var selectedDateTime: LocalDateTime? = null
)
