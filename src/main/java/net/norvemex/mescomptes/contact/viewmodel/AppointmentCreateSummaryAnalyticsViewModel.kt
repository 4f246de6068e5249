/*
 * Immutable set of strings describing a created appointment's day, hour, type, advisor kind and
 * recall.
 */
package net.norvemex.mescomptes.contact.viewmodel

data class AppointmentCreateSummaryAnalyticsViewModel(
    val nameOfDay: String,
    val shortHour: String,
    val appointmentType: String,
    val advisorType: String,
    val recall: String
)
