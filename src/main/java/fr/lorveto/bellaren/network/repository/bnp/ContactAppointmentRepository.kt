/*
 * Creates an appointment by passing an AppointmentsCreateConfiguration to the inherited load, with
 * caching off and the reply discarded. Before sending, updateContact removes cached appointment
 * entries so that later reads do not reuse entries stored before the creation.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.contact.AppointmentsCreateConfiguration
import fr.lorveto.core.repository.contact.ContactUpdateRepository
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.create.AppointmentsCreateResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ContactAppointmentRepository(
        dataSource: DataSource<AppointmentsCreateConfiguration, AppointmentsCreateResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : ResponseRepository<AppointmentsCreateConfiguration, AppointmentsCreateResponse, Unit>(dataSource, cacheManager, exceptionLogger),
        ContactUpdateRepository {

    override fun updateContact(param: AppointmentsCreateConfiguration) {
        // Both removals run before load, so the entries are dropped even when the request then
        // throws. The second key is built from the new appointment's date and type, so only the
        // entry for that date and type is cleared.
        cacheManager.remove(AppointmentRepository2.cacheKey)
        cacheManager.remove(AppointmentRepository.buildKey(param.date, param.type))
        load(param)
    }

    override fun buildCacheKey(param: AppointmentsCreateConfiguration): String? {
        return null
    }

    @Throws(BnpNetworkException::class)
    override fun transformResponse(response: AppointmentsCreateResponse) {
    }
}
