/*
 * Cancels an appointment and then keeps the cached appointment list in step with it. submitEvent
 * sends the request through load from the ResponseRepository base, then edits the AppointmentData
 * stored under AppointmentRepository2.cacheKey. The response maps to Unit, so callers get nothing
 * back from a cancellation.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.contact.AppointmentData
import fr.lorveto.core.entity.contact.AppointmentToCancel
import fr.lorveto.core.repository.contact.ContactEventRepository
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.CancelAppointmentResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository

class AppointmentCancelRepository(
    dataSource: DataSource<AppointmentToCancel, CancelAppointmentResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<AppointmentToCancel, CancelAppointmentResponse, Unit>(dataSource, cacheManager, exceptionLogger), ContactEventRepository {
    override fun buildCacheKey(param: AppointmentToCancel): String? = null

    override fun submitEvent(appointmentToCancel: AppointmentToCancel) {
        // Runs before the cache edit, so if load throws, the cached list is left unchanged. The
        // edit also resets isMaxAppointmentsReached to false, whatever its previous value was.
        load(appointmentToCancel)
        // Drop the cancelled appointment from the cached list
        cacheManager.transform(AppointmentRepository2.cacheKey) { appointments: AppointmentData ->
            appointments.copy(
                isMaxAppointmentsReached = false,
                appointments = appointments.appointments.filter { it.id != appointmentToCancel.id }
            )
        }
    }

    override fun transformResponse(response: CancelAppointmentResponse): Unit =
        handleCancelResponse(response)

    fun handleCancelResponse(response: CancelAppointmentResponse) {
        return
    }
}
