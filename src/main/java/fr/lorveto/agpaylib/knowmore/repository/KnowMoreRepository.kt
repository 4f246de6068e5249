/*
 * Wraps the know-more data source in the shared DataRepository, giving it a fixed cache key and
 * turning the parsed reply into one string made of the text blocks.
 */
package fr.lorveto.agpaylib.knowmore.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class KnowMoreRepository(
    dataSource: DataSource<Unit, JsonKnowMoreResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonKnowMoreResponse, String>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    companion object {}

    /**
     * The key never changes, so every load uses one cache entry; that fits a Unit parameter.
     */
    override fun buildCacheKey(param: Unit): String {
        return "paylibcg"
    }

    /**
     * Entry point used by the interactor: it calls the base load with Unit. Only
     * BnpNetworkException becomes null; any other exception reaches the caller.
     */
    fun loadCachedText(): String? {
        return try {
            load(Unit)
        } catch (e: BnpNetworkException) {
            null
        }
    }

    override fun transformResponse(response: JsonKnowMoreResponse): String {
        // Blocks are separated by a blank line: blocks A and B give A, two newlines, then B. An
        // empty list gives an empty string.
        return response.pageContent.joinToString("\n\n") { it.textBlock }
    }

}
