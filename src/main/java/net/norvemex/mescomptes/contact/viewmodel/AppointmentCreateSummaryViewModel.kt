/*
 * Immutable display text for an appointment summary; the advisor title, the accessibility text and
 * isBpf may be null.
 */
package net.norvemex.mescomptes.contact.viewmodel

data class AppointmentCreateSummaryViewModel(
    val advisor: String,
    val advisorTitle: String?,
    val advisorAccessibility: String?,
    val branch: String,
    val subject: String,
    val date: String,
    val type: String,
    val isBpf: Boolean?
)
