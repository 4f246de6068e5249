/*
 * Fetches an alias for an id through the cached repository base class and maps it to a
 * NextStepTarget with the injected mapper. Only BnpNetworkException failures are absorbed, and
 * they yield NextStepTarget.None; any other throwable reaches the caller.
 */
package fr.lorveto.hubproduct.nextstep.eermineur

import fr.lorveto.hubproduct.card.repository.NextStepMapper
import fr.lorveto.hubproduct.card.repository.NextStepTarget
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class AliasRepository(
    dataSource: DataSource<String, JsonAliasAction>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val nextStepActionParser: NextStepMapper
) : CachedRepository<String, JsonAliasAction>(dataSource, cacheManager, exceptionLogger) {
    fun fetchAlias(id: String): NextStepTarget = runCatching {
        fetchAndTransform(id, ServiceEndpoint.URL_EERMINEUR_ALIAS.key) {
            nextStepActionParser.mapAliasAction(it)
        }
    }.onFailure { e ->
        if (e !is BnpNetworkException) {
            // Rethrowing inside onFailure escapes runCatching, so getOrDefault only supplies None
            // for network failures.
            throw e
        }
    }.getOrDefault(NextStepTarget.None)
}
