/*
 * Immutable advisor record: an identifier, a display name, and separate first and last names.
 */
package net.norvemex.mescomptes.contact.viewmodel

data class AppointmentAvailabilityAdvisorViewModel(
    val uid: String,
    val name: String,
    val firstName: String,
    val lastName: String
)
