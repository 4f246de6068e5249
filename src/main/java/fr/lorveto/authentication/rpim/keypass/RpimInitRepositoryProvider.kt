/*
 * Builds an RpimInitRepository whose data source depends on isMocked. When mocked, it creates
 * fr.lorveto.authentication.rpim.RpimInitDataSource directly. Otherwise the factory sets up the
 * keypass-package RpimInitDataSource for the WS_RPIM_CD_INIT endpoint. Both cases share the same
 * cache manager, error reporter and a new SoundListParser.
 */
package fr.lorveto.authentication.rpim.keypass

import fr.lorveto.authentication.rpim.keypass.repository.RpimInitDataSource
import fr.lorveto.authentication.rpim.repository.init.RpimInitRepository
import fr.lorveto.authentication.rpim.repository.init.SoundListParser
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class RpimInitRepositoryProvider {

    fun createInitRepository(isMocked: Boolean,
                             factory: DataSourceFactory,
                             cacheManager: CacheManager,
                             exceptionLogger: ErrorReporter
    ): RpimInitRepository {
        // The two branches use different classes that share the simple name RpimInitDataSource;
        // the mocked one is fully qualified.
        val dataSource =
            if (isMocked) fr.lorveto.authentication.rpim.RpimInitDataSource()
            else factory.initForEndpoint(RpimInitDataSource(), ServiceEndpoint.WS_RPIM_CD_INIT)

        return RpimInitRepository(dataSource, cacheManager, exceptionLogger, SoundListParser())
    }
}
