package net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableadvisors

/**
 * Domain object containing data of an advisor.
 */
data class AppointmentsAdvisor(
    val uid: String,
    val firstName: String?,
    val lastName: String?,
    val role: String?,
    val isDefault: Boolean
)
