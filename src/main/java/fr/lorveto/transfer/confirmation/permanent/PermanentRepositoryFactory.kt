/*
 * Builds a RegisterRepository for the WS_ENREGISTRERAA endpoint and picks its data source from the
 * factory's enabled flag. When the flag is set, a mock source typed to
 * JsonAlimentationAutomatiqueRegisterResponse is used. Otherwise the factory wraps a new
 * RegisterRemoteDataSource for that endpoint. The cache manager, error reporter and date formatter
 * are handed to the repository as they are.
 */
package fr.lorveto.transfer.confirmation.permanent

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.JsonAlimentationAutomatiqueRegisterResponse
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.RegisterRemoteDataSource
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.RegisterRepository

class PermanentRepositoryFactory {

    fun createRepository(factory: DataSourceFactory,
                        cacheManager: CacheManager,
                        exceptionLogger: ErrorReporter,
                        dateFormatter: DateFormatter): RegisterRepository {
        // The factory's flag alone decides between mock and remote data for every repository built
        // here.
        val useFileDataSource = factory.enabled
        // The remote data source is built whichever data source is finally used
        val remoteDataSource = RegisterRemoteDataSource()
        return RegisterRepository(if (useFileDataSource) {
            // Both branches name WS_ENREGISTRERAA, so the flag changes only where the data comes
            // from, not which endpoint is addressed.
            MockDataSource.forVersion(ServiceEndpoint.WS_ENREGISTRERAA, JsonAlimentationAutomatiqueRegisterResponse::class.java)
        } else factory.initForEndpoint(remoteDataSource ,ServiceEndpoint.WS_ENREGISTRERAA), cacheManager,
                exceptionLogger , dateFormatter)
    }
}
