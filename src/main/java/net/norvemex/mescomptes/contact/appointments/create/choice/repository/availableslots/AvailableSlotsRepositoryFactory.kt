/*
 * Builds an AvailableSlotsRepository for the advisor-slots availability endpoint and picks its
 * data source from factory.isEnabled. When the flag is true, a file-backed source for that
 * endpoint is used. Otherwise the remote AvailableSlotsDataSource is set up through
 * factory.initForEndpoint. The cache manager, error reporter and date formatter are passed through
 * unchanged.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.FileDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AvailableSlotsRepositoryFactory {
    
    fun createRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter, dateFormatter: DateFormatter): AvailableSlotsRepository {
        val useFileDataSource = factory.isEnabled
        // The remote data source is built even when the file data source is used
        val remoteDataSource = AvailableSlotsDataSource()
        return AvailableSlotsRepository(
            dataSource = if(useFileDataSource) {
                FileDataSource.forVersion(ServiceEndpoint.GET_ADVISOR_SLOTS_AVAILABILITY, AvailableSlotsResponse::class.java)

            } else {
                // Both branches name the same ServiceEndpoint, so file and remote modes serve the
                // same service key.
                factory.initForEndpoint(remoteDataSource, ServiceEndpoint.GET_ADVISOR_SLOTS_AVAILABILITY)
            },
            cacheManager = cacheManager, exceptionLogger = exceptionLogger, dateFormatter = dateFormatter)
    }
}
