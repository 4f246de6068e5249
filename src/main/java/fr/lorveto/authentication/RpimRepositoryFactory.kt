/*
 * Builds the RPIM init repository. Unlike the other factories here, the mock choice comes from the
 * isMocked argument, not from factory.enabled. Both paths end in the same RpimInitRepository,
 * which gets a new SoundListParser.
 */
package fr.lorveto.authentication

import fr.lorveto.authentication.rpim.RpimInitDataSource as MockRpimInitDataSource
import fr.lorveto.authentication.rpim.repository.init.RpimInitDataSource
import fr.lorveto.authentication.rpim.repository.init.RpimInitRepository
import fr.lorveto.authentication.rpim.repository.init.SoundListParser
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class RpimRepositoryFactory  {

    fun createRpimInitRepository(isMocked: Boolean, factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): RpimInitRepository {
        // The mocked path uses the rpim package's RpimInitDataSource, imported under an alias, and
        // never touches the factory.
        val dataSource = if (isMocked)
            MockRpimInitDataSource()
        else
            factory.initForEndpoint(RpimInitDataSource(), ServiceEndpoint.WS_RPIM_INIT)

        // Only the data source depends on isMocked; the cache, reporter and parser are the same on
        // both paths.
        return RpimInitRepository(dataSource, cacheManager, exceptionLogger, SoundListParser())
    }

}
