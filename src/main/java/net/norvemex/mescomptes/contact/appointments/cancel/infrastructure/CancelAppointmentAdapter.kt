/*
 * Hands a cancel request to the cancel interactor, passing the appointment id and list position
 * through unchanged.
 */
package net.norvemex.mescomptes.contact.appointments.cancel.infrastructure

import net.norvemex.mescomptes.contact.appointments.cancel.interactor.CancelAppointmentInteractor

class CancelAppointmentAdapter(private val interactor: CancelAppointmentInteractor) {

    fun cancel(appointmentId: String, indexPosition: Int) {
        interactor.cancel(appointmentId, indexPosition)
    }

}
