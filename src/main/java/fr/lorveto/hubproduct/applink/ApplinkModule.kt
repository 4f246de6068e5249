/*
 * Builds the DictionaryRepository for the applink flow. It picks the remote data source from the
 * factory, builds a mapper bound to the server's base URL, and passes both, with the cache manager
 * and error reporter, to the repository. The view given to the constructor is held but not used by
 * createRepository.
 */
package fr.lorveto.hubproduct.applink

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ApplinkModule(val view: ApplinkView) {

    fun createRepository(cacheManager: CacheManager,
                         factory: DataSourceFactory,
                         exceptionLogger: ErrorReporter,
                         servicesCatalog: ServiceEndpoint):DictionaryRepository{
        // When enabled, data is read from the mock for the service version instead of the network,
        // and the built DictionaryDataSource goes unused.
        val isEnabled = factory.isEnabled
        val dictionaryDataSource = DictionaryDataSource()

        val dictionaryRemoteDataSource: DataSource<Unit, DictionaryJsonResponse> = if (isEnabled) factory.createVersioned(servicesCatalog, DictionaryJsonResponse::class.java)
                                                                                                             else factory.initForEndpoint(dictionaryDataSource, servicesCatalog)
        // Every template the mapper emits has this base URL joined onto it by plain string
        // concatenation, with no separator added.
        val dictionaryMapper = DictionaryMapper(factory.server.buildBaseUrl())
        return DictionaryRepository(
                dictionaryRemoteDataSource,
                cacheManager,
                exceptionLogger,
                dictionaryMapper
        )
    }
}
