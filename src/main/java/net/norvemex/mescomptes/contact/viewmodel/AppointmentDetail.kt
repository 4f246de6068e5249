package net.norvemex.mescomptes.contact.viewmodel

/**
 * The texts of the appointment detail screen (declared nowhere: written from AppointmentDetailPresenter, which builds
 * it from the formatted date and hour, the branch name, the advisor's name and the appointment title in that order, and
 * AppointmentDetailActivity, which reads them).
 */
data class AppointmentDetail(
    val startTimeFormatted: String,
    val location: String,
    val advisorName: String,
    val type: String,
)
