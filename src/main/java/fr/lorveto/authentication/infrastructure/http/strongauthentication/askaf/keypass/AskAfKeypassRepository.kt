/*
 * Fetches the AskAF response through CachedRepository, passing the same AskAFCache.CACHE_KEY as
 * AskAfInitRepository, and reduces it to an AskAfKeypassState. A BnpNetworkException becomes
 * Failure instead of propagating, so load always returns a state for that error type.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.keypass

import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.AskAFCache
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.JsonAskAuthentForteResponseFromDatasource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class AskAfKeypassRepository(
    dataSource: DataSource<Unit, JsonAskAuthentForteResponseFromDatasource>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonAskAuthentForteResponseFromDatasource>(
    dataSource,
    cacheManager,
    exceptionLogger
), AskAfKeypassLoader {

    /**
     * Success needs codeRetour 0 and both transactionId and deviceName present. For example,
     * codeRetour 0 with a transactionId but no deviceName gives Failure, and codeRetour 1 gives
     * Failure whatever the data holds.
     */
    private fun JsonAskAuthentForteResponseFromDatasource.toState(): AskAfKeypassState =
        when (codeRetour) {
            0 -> {
                // With the ?. calls, a null infosDeclenchementAF yields two nulls, which then lead
                // to Failure.
                val transactionId = jsonAskAFResponseData.infosDeclenchementAF?.transactionId
                val deviceName = jsonAskAFResponseData.infosDeclenchementAF?.deviceName
                if (transactionId != null && deviceName != null) {
                    AskAfKeypassState.Success(
                        transactionId = transactionId,
                        deviceName = deviceName
                    )
                } else {
                    AskAfKeypassState.Failure
                }
            }
            else -> AskAfKeypassState.Failure
        }

    override fun load(): AskAfKeypassState {
        return try {
            fetchAndTransform(
                Unit,
                AskAFCache.CACHE_KEY,
                { response -> response.toState() }
            )
        } catch (e: BnpNetworkException) {
            // A network error gives the same Failure as a rejected or incomplete response.
            AskAfKeypassState.Failure
        }
    }
}
