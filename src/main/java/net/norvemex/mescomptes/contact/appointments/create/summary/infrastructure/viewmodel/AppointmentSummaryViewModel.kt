/*
 * Holds the summary screen's display strings, reminder choices, contact email and phone, plus the
 * default and selectable phone prefixes.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.viewmodel

data class AppointmentSummaryViewModel(
    val date: String,
    val slot: String,
    val reason: String,
    val typeAndAdvisor: String,
    val subtitle: String,
    val reminderTypes: List<String>,
    val mail: String,
    val defaultPrefix: AppointmentPrefixViewModel,
    val prefixes: List<AppointmentPrefixViewModel>,
    val phone: String
)
