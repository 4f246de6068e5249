/*
 * Builds an AvailableAdvisorsRepository whose data source depends on the factory's isEnabled flag.
 * When the flag is set, responses come from a FileDataSource for the available-advisors endpoint
 * and are parsed as AvailableAdvisorsResponse. Otherwise the factory binds the remote source to
 * that endpoint.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.FileDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AvailableAdvisorsRepositoryFactory  {

    fun createRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        dateFormatter: DateFormatter
    ): AvailableAdvisorsRepository {
        val isMock = factory.isEnabled

        val remoteSource = AvailableAdvisorsRemoteSource()
        val endpoint = ServiceEndpoint.GET_AVAILABLE_ADVISORS

        val dataSource = if (isMock) {
            FileDataSource.forVersion<JsonGetAvailableAdvisorsRequest, AvailableAdvisorsResponse>(
                endpoint,
                AvailableAdvisorsResponse::class.java
            )
        } else {
            factory.initForEndpoint(remoteSource, endpoint)
        }

        // The cache manager, error reporter and date formatter pass straight through to the
        // repository.
        return AvailableAdvisorsRepository(dataSource, cacheManager, exceptionLogger, dateFormatter)
    }
}
