/*
 * Turns the result of a cancellation into view calls. On success the view removes the row at the
 * given position. A network failure is first mapped to an error display model and then shown. The
 * presenter keeps no state of its own.
 */
package net.norvemex.mescomptes.contact.appointments.cancel.infrastructure

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.NetworkException
import net.norvemex.mescomptes.contact.common.AppointmentException

class CancelAppointmentPresenter(private val errorPresenter: ErrorProvider,
                                 private val view: CancelAppointmentView) {

    /**
     * An AppointmentException that carries a service name gets the service-specific error. An
     * AppointmentException without one, and any other NetworkException, falls back to the generic
     * conversion.
     */
    private fun mapError(error: NetworkException): ErrorDisplayModel =
            when (error) {
                is AppointmentException -> {
                    val serviceName = error.serviceName
                    if (serviceName != null) {
                        errorPresenter.serviceError(serviceName)
                    } else {
                        errorPresenter.toError(error)
                    }
                }
                else -> errorPresenter.toError(error)
            }

    fun onAppointmentCancelled(position: Int) = view.removeAppointmentAt(position)

    fun onError(error: NetworkException) = view.showError(mapError(error))

}
