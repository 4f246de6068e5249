package net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableslots

/**
 * Domain object containing an advisor available for a slot.
 */
data class AppointmentsAvailableAdvisorBySlot(
    val advisorUid: String,
    val firstName: String?,
    val lastName: String?
)
