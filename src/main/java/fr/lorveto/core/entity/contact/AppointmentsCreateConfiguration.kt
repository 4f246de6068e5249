/*
 * Carries each field needed to create an appointment, with date, time and duration kept as plain
 * strings; the three recall flags are independent Booleans that the class never checks against
 * each other.
 */
package fr.lorveto.core.entity.contact

data class AppointmentsCreateConfiguration(
    val onlineAgencyBranchCode: String,
    val type: String,
    val duration: String,
    val date: String,
    val comment: String,
    val reason: String,
    val email: String,
    val phone: String,
    val advisorUid: String,
    val time: String,
    val recallNo: Boolean,
    val recallSms: Boolean,
    val recallMail: Boolean
)
