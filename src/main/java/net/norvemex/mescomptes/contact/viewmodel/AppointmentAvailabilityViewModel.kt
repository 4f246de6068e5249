package net.norvemex.mescomptes.contact.viewmodel

data class AppointmentAvailabilityViewModel(
    val readableTime: String,
    val time: org.threeten.bp.g,
    val advisors: List<AppointmentAvailabilityAdvisorViewModel>
)
