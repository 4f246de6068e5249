/*
 * Display contract that the list formatter calls into, with one method for each outcome:
 * appointments, an empty state, an error together with the segment's call-advisor panel, or the
 * panel alone. Each method receives ready-built view models, so implementations only render them.
 */
package net.norvemex.mescomptes.contact.appointments.list.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentViewModel
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.CallAdvisorViewModel

interface AppointmentListView {

    fun showEmptyState()

    fun showErrorWithSegment(
        errorDisplayModel: ErrorDisplayModel,
        segmentModel: CallAdvisorViewModel
    )

    fun showAppointments(appointments: List<AppointmentViewModel>)

    fun showSegmentPanel(segmentModel: CallAdvisorViewModel)
}
