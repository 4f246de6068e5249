/*
 * Creates the appointment-creation repository, choosing its data source from the factory's
 * isEnabled flag.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.repository

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CreateAppointmentRepositoryFactory {

  fun createRepository(factory: DataSourceFactory, cacheManager: CacheManager,
      exceptionLogger: ErrorReporter, dateFormatter: DateFormatter): CreateAppointmentRepository {
    val isEnabled = factory.isEnabled
    val dataSource = AppointmentCreateRemoteSource()
    val endpoint = ServiceEndpoint.CREATE_APPOINTMENT_V2

    // If isEnabled is true, MockDataSource.forVersion supplies responses for CREATE_APPOINTMENT_V2
    // typed as CreateAppointmentResponse. Otherwise the remote source is initialised for that
    // endpoint by the factory. Both branches use the same endpoint, so the response's default
    // service key matches either way.
    val dataSourceToUse = if (isEnabled) {
      MockDataSource.forVersion(endpoint, CreateAppointmentResponse::class.java)
    } else {
      factory.initForEndpoint(dataSource, endpoint)
    }

    return CreateAppointmentRepository(dataSourceToUse, cacheManager, exceptionLogger, dateFormatter)
  }
}
