/*
 * Callbacks the detail presenter drives: showAppointment receives the detail and calendar models
 * together, showError is called instead on network failure, and finish follows a successful
 * cancellation.
 */
package net.norvemex.mescomptes.contact.appointments.detail

import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentCalendarViewModel
import net.norvemex.mescomptes.contact.viewmodel.AppointmentDetail

interface AppointmentDetailView {

    fun showError(errorDisplayModel: ErrorDisplayModel)

    fun finish()

    fun showAppointment(
        detail: AppointmentDetail,
        calendarViewModel: AppointmentCalendarViewModel
    )

}
