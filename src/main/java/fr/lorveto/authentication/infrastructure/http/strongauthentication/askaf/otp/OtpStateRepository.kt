/*
 * Fetches the strong-authentication trigger reply through the shared CachedRepository under the
 * AskAFCache key and converts it into an OtpState. A BnpNetworkException thrown while fetching
 * becomes Failure, while other exceptions reach the caller.
 */
package fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp

import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.AskAFCache
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.JsonAskAuthentForteResponseFromDatasource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class OtpStateRepository(
    dataSource: DataSource<Unit, JsonAskAuthentForteResponseFromDatasource>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : CachedRepository<Unit, JsonAskAuthentForteResponseFromDatasource>(
    dataSource,
    cacheManager,
    exceptionLogger,
), OtpStateLoader {
    override fun load() =
        try {
            fetchAndTransform(
                param = Unit,
                cacheKey = AskAFCache.CACHE_KEY,
            ) { response -> mapResponse(response) }
        } catch (e: BnpNetworkException) {
            OtpState.Failure
        }

    /**
     * Return code 0 gives Success only when a phone number is present, with a null stopSMS read as
     * false. For example, code 0, a number and no stopSMS give Success(number, false). Code 0
     * without a number gives Failure, -14 gives Blocked, and any other code gives Failure.
     */
    private fun mapResponse(response: JsonAskAuthentForteResponseFromDatasource): OtpState {
        return when (response.codeRetour) {
            0 -> {
                val responseData = response.jsonAskAFResponseData
                val infoDeclenchementAF = responseData.infosDeclenchementAF
                val numTel = infoDeclenchementAF?.numTel
                if (numTel != null) {
                    OtpState.Success(numTel, responseData.stopSMS ?: false)
                } else {
                    OtpState.Failure
                }
            }
            -14 -> OtpState.Blocked
            else -> OtpState.Failure
        }
    }
}
