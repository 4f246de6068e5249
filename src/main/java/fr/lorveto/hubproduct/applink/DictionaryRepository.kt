/*
 * Loads the dictionary through the CachedRepository base under the WS_HUB_DICTIONARY_PART key and
 * maps the JSON with DictionaryMapper into DictionaryState.Success. A BnpNetworkException becomes
 * DictionaryState.Failure, and on that state ApplinkInteractor opens the URL externally.
 */
package fr.lorveto.hubproduct.applink

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class DictionaryRepository(dataSource: DataSource<Unit, DictionaryJsonResponse>,
                           cacheManager: CacheManager,
                           exceptionLogger: ErrorReporter,
                           private val builder: DictionaryMapper
) : CachedRepository<Unit, DictionaryJsonResponse>(dataSource, cacheManager, exceptionLogger) {

    fun loadDictionary(): DictionaryState {
        return try {
            fetchAndTransform(Unit, ServiceEndpoint.WS_HUB_DICTIONARY_PART.key) {
                DictionaryState.Success(builder.mapToItems(it))
            }
        } catch (exception: BnpNetworkException) {
            return DictionaryState.Failure
        }
    }

    companion object
}
