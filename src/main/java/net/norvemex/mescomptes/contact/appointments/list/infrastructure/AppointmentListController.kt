/*
 * Forwards each refresh straight to the list interactor's loadAppointments and keeps no state or
 * result of its own.
 */
package net.norvemex.mescomptes.contact.appointments.list.infrastructure

import net.norvemex.mescomptes.contact.appointments.list.interactor.AppointmentListInteractor

class AppointmentListController(
    private val interactor: AppointmentListInteractor) {

    fun refresh() {
        interactor.loadAppointments()
    }
}
