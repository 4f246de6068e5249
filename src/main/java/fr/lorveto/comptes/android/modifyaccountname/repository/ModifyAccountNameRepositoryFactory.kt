/*
 * Builds a ModifyAccountNameRepository whose data source depends on the factory's enabled flag.
 * When the flag is set, a MockDataSource for the MODIFY_ACCOUNT_NAME endpoint is used. Otherwise
 * the factory initialises a new ModifyAccountNameDataSource for that endpoint. The cache manager
 * and error reporter are passed through unchanged.
 */
package fr.lorveto.comptes.android.modifyaccountname.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ModifyAccountNameRepositoryFactory {

    fun createRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ) : ModifyAccountNameRepository {
        val isMockEnabled = factory.enabled
        val modifyAccountNameDataSource = ModifyAccountNameDataSource()
        val endpoint = ServiceEndpoint.MODIFY_ACCOUNT_NAME
        val initializedDataSource = if (isMockEnabled) {
            // Mock branch: the Unit class is passed as the response type, matching the real
            // source's Unit result.
            MockDataSource.forVersion<JsonModifyAccountNameRequest, Unit>(endpoint, Unit::class.java)
        } else {
            // Real branch: the factory receives the new data source and the endpoint, and the
            // repository gets whatever it returns.
            factory.initForEndpoint(modifyAccountNameDataSource, endpoint)
        }
        return ModifyAccountNameRepository(initializedDataSource, cacheManager, exceptionLogger)
    }
}
