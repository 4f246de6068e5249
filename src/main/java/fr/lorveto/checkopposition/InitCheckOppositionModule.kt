/*
 * Builds the repository that checks whether a check opposition may start. It selects a mock source
 * typed by JsonInitCheckOppoResponse when the factory flag is set, and otherwise a factory-built
 * InitCheckOppoDataSource for WS_CHECKOPPO_INIT. Either way, the source is wrapped in
 * CheckOppositionRepository.
 */
package fr.lorveto.checkopposition

import fr.lorveto.checkopposition.domain.JsonInitCheckOppoResponse
import fr.lorveto.checkopposition.infrastructure.InitCheckOppoDataSource
import fr.lorveto.checkopposition.infrastructure.InitCheckOppoView
import fr.lorveto.checkopposition.infrastructure.CheckOppositionRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class InitCheckOppositionModule(val view: InitCheckOppoView){

    /**
     * The result is returned as InitCheckOppositionRepository, so CheckOppositionRepository must
     * implement that interface.
     */
    fun createInitRepository(cacheManager: CacheManager, factory: DataSourceFactory, exceptionLogger: ErrorReporter): InitCheckOppositionRepository{
        val isEnabled = factory.enabled
        val initDataSource = InitCheckOppoDataSource()
        val endpoint = ServiceEndpoint.WS_CHECKOPPO_INIT
        val dataSource =
                if (isEnabled) MockDataSource.forVersion(endpoint, JsonInitCheckOppoResponse::class.java)
                else factory.initForEndpoint(initDataSource, endpoint)
        return CheckOppositionRepository(dataSource, cacheManager, exceptionLogger)
    }
}
