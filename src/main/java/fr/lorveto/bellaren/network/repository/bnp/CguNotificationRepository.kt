/*
 * Records the user's acceptance of the CGU. acceptCgu first fetches the user's sgiCode and
 * agencyCode through CguFetcher, because the request parameter is built from them, and then sends
 * that parameter through the inherited load. The response carries no data, so only its status code
 * is checked.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.aggregation.repository.cgu.CguAcceptor
import fr.lorveto.aggregation.repository.cgu.CguFetcher
import fr.lorveto.core.repository.exception.bnpp.BnppBaseResponse
import fr.lorveto.core.repository.exception.bnpp.BnppErrorException
import fr.lorveto.bellaren.network.model.bnp.aggregation.cgu.NotifyUserParam
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class CguNotificationRepository(
    datasource: DataSource<NotifyUserParam, BnppBaseResponse>,
    cacheManager: CacheManager,
    private val userCodeRepository: CguFetcher,
    exceptionLogger: ErrorReporter
) : DataRepository<NotifyUserParam, BnppBaseResponse, Unit>(
    datasource,
    cacheManager,
    exceptionLogger
), CguAcceptor {
    override fun acceptCgu() {
        val userCodeResponse = userCodeRepository.fetchCgu()
        load(NotifyUserParam(userCodeResponse.sgiCode, userCodeResponse.agencyCode))
    }

    override fun validateResponse(response: BnppBaseResponse, param: NotifyUserParam) {
        // Any code outside 200 to 299 fails. For example, 204 passes, while 400 throws
        // BnppErrorException carrying 400.
        if (response.code !in 200..299) {
            throw BnppErrorException(response.code)
        }
    }

    /**
     * The return type is declared Nothing?, so null is the only key this repository can produce.
     */
    override fun buildCacheKey(param: NotifyUserParam): Nothing? {
        return null;
    }
    /**
     * The result type is Unit, so nothing is extracted from a response that passed validation.
     */
    override fun transformResponse(response: BnppBaseResponse) {
    }
}
