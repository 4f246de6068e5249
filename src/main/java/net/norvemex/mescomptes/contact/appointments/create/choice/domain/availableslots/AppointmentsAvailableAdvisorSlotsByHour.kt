package net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableslots

import org.threeten.bp.LocalDateTime

/**
 * Domain object containing advisors availability by hour.
 */
data class AppointmentsAvailableAdvisorSlotsByHour(
    val schedule: LocalDateTime,
    val advisors: List<AppointmentsAvailableAdvisorBySlot>
)
