package net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableslots

import org.threeten.bp.LocalDate

/**
 * Domain object containing all slots of advisors for a specific date.
 */
data class AppointmentsAvailableAdvisorSlots(
    val date: LocalDate,
    val slots: List<AppointmentsAvailableAdvisorSlotsByHour>
)
