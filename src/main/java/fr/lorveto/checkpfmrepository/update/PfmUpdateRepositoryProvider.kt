/*
 * Builds a PfmUpdateRepository for the automatic PFM category update endpoint. The factory's
 * enabled flag chooses the data source, and the cache manager and error reporter are passed
 * through unchanged.
 */
package fr.lorveto.checkpfmrepository.update

import fr.lorveto.checkpfmrepository.update.repository.JsonRestitCategAutoPfmUpdateResponse
import fr.lorveto.checkpfmrepository.update.repository.PfmUpdateDataSource
import fr.lorveto.checkpfmrepository.update.repository.PfmUpdateRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class PfmUpdateRepositoryProvider {

    fun createRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager
    ): PfmUpdateRepository {

        val isEnabled = factory.enabled
        val pfmUpdateDataSource = PfmUpdateDataSource()
        // When factory.enabled is true, a MockDataSource is built from the endpoint and the
        // response class. Otherwise the factory initialises the real PfmUpdateDataSource for the
        // same endpoint.
        val dataSource = if (isEnabled) {
            MockDataSource.forVersion(ServiceEndpoint.WS_PFM_CATEG_AUTO_UPDATE, JsonRestitCategAutoPfmUpdateResponse::class.java)
        } else {
            factory.initForEndpoint(
                pfmUpdateDataSource,
                ServiceEndpoint.WS_PFM_CATEG_AUTO_UPDATE
            )
        }
        return PfmUpdateRepository(
            dataSource,
            cacheManager,
            exceptionLogger
        )
    }
}
