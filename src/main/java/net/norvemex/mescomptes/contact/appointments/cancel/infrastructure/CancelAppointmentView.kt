/*
 * Contract the cancel presenter calls to show a mapped error or remove a row.
 */
package net.norvemex.mescomptes.contact.appointments.cancel.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface CancelAppointmentView {

    fun showError(errorDisplayModel: ErrorDisplayModel)

    fun removeAppointmentAt(position: Int)

}
