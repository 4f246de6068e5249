/*
 * Exposes only the confirm call of an AppointmentConfirmationInteractor and delegates it directly.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation.infrastructure

import net.norvemex.mescomptes.contact.appointments.create.confirmation.interactor.AppointmentConfirmationInteractor

class ConfirmationInteractorWrapper(private val interactor: AppointmentConfirmationInteractor) {
    
    fun confirm() = interactor.confirm()
}
