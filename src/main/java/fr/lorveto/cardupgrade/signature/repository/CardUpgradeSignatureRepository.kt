/*
 * Fetches a journey's signature status through the inherited cached fetch and reduces it to a
 * CardUpgradeSignatureResponse. The JSON status maps to done or failure. The two caught network
 * exception types become timeout or failure, so callers get a value instead of an exception for
 * them.
 */
package fr.lorveto.cardupgrade.signature.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

class CardUpgradeSignatureRepository(
    dataSource: DataSource<JsonCardUpgradeSignatureRequest, JsonCardUpgradeSignatureResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<JsonCardUpgradeSignatureRequest, JsonCardUpgradeSignatureResponse>(dataSource, cacheManager, exceptionLogger) {

    companion object {}



    /**
     * Only the exact, case-sensitive status "DONE" yields ValidationDone, which carries idGcc even
     * when it is null. Any other status, e.g. "PENDING", becomes Failure.
     */
    private fun transform(jsonResponse: JsonCardUpgradeSignatureResponse): CardUpgradeSignatureResponse =
        when (jsonResponse.status) {
            "DONE" -> CardUpgradeSignatureResponse.ValidationDone(jsonResponse.idGcc)
            else -> CardUpgradeSignatureResponse.Failure
        }

    fun fetchSignatureStatus(idJourney: String): CardUpgradeSignatureResponse {
        return try {
            fetchAndTransform(
                JsonCardUpgradeSignatureRequest(idJourney),
                null,
                ::transform
            )
        } catch (e: SimpleNetworkException) {
            val cause = e.cause
            // A timeout from the data source arrives as the cause of the caught exception, and
            // only that cause yields Timeout. Every other cause becomes Failure.
            when (cause) {
                is DataSource.NetworkTimeoutException -> CardUpgradeSignatureResponse.Timeout
                else -> CardUpgradeSignatureResponse.Failure
            }
        } catch (e: BnpNetworkException) {
            CardUpgradeSignatureResponse.Failure
        }
    }
}
